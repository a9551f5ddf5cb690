/*
 * Holds the three setting switches and turns the server's list of type/value entries into their
 * checked states.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.system;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.SystemValueBean;

import java.util.List;

import mvp.view.BaseView;

public class SystemView extends BaseView {


    @BindView(R.id.sw_user_reg)
    Switch sw_user_reg;
    @BindView(R.id.sw_user_chat)
    Switch sw_user_chat;
    @BindView(R.id.sw_user_sys)
    Switch sw_user_sys;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
    }

    public void setData(List<SystemValueBean> list) {
        // Entries are applied in order, so a repeated type ends with its last value. Types other
        // than "0", "3" and "4" are skipped, and an empty list leaves every switch as it was. A
        // null list or a null type throws NullPointerException. Example: type "3" with value "1"
        // unchecks registration; value "0" checks it.
        for (SystemValueBean bean : list) {
            switch (bean.getType()) {
                case "0":
                    //系统通知  1开 0关
                    sw_user_sys.setChecked("1".equals(bean.getValue()));
                    break;
                case "3":
                    //用戶注冊	1关闭 0 开启
                    sw_user_reg.setChecked(!"1".equals(bean.getValue()));
                    break;
                case "4":
                    //用戶聊天	1关闭 0 开启
                    sw_user_chat.setChecked(!"1".equals(bean.getValue()));
                    break;
            }
        }
    }
}
