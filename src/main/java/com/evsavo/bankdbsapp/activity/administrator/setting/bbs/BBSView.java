/*
 * Holds the two forum-setting switches and sets their checked states from a list of type/value
 * settings.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.bbs;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.SystemValueBean;

import java.util.List;

import mvp.view.BaseView;

public class BBSView extends BaseView {

    @BindView(R.id.sw_post)
    Switch sw_post;
    @BindView(R.id.sw_comment)
    Switch sw_comment;


    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);

    }

    /**
     * Type "1" drives sw_post and type "2" drives sw_comment; other types are skipped. A value of
     * "1" leaves the switch unchecked, and any other value, null included, checks it. For example,
     * value "0" gives checked. A null list throws.
     */
    public void setData(List<SystemValueBean> systemBeanList) {
        for (SystemValueBean systemValueBean : systemBeanList) {
            switch (systemValueBean.getType()) {
                case "1":
                    sw_post.setChecked(!"1".equals(systemValueBean.getValue()));
                    break;
                case "2":
                    sw_comment.setChecked(!"1".equals(systemValueBean.getValue()));
                    break;
            }
        }
    }



}
