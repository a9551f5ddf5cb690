/*
 * Holds the two bind-status labels of the settings screen and sets each one to an unbind or a bind
 * caption from the user's flags.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import mvp.view.BaseView;

public class SettingView extends BaseView {

    @BindView(R.id.setting_qq_type)
    TextView setting_qq_type;
    @BindView(R.id.setting_wx_type)
    TextView setting_wx_type;

    @Override
    public void onAttach(Activity activity, View v) {
        super.onAttach(activity, v);
    }

    public void setType(UserBean bean){
        // Only the exact string "1" counts as bound. Null or any other value shows the bind
        // caption, and a null bean throws.
        setting_qq_type.setText("1".equals(bean.getIs_bind_qq())?"解除绑定":"去绑定");
        setting_wx_type.setText("1".equals(bean.getIs_bind_wechat())?"解除绑定":"去绑定");
    }
}
