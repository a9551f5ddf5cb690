/*
 * Holds the notice text field, which the activity fills from an existing notice and reads back
 * when sending.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.send;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;

import mvp.view.BaseView;

public class NoticeSendView extends BaseView {

    @BindView(R.id.notice_edt)
    EditText notice_edt;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
    }

    /**
     * The bean must be non-null; the activity calls this only when the intent carried one.
     */
    public void setData(NoticeBean bean) {
        notice_edt.setText(bean.getContent());
    }

    /**
     * Reads the field's text through the base view's getText helper.
     */
    public String getContent() {
        return getText(notice_edt);
    }
}
