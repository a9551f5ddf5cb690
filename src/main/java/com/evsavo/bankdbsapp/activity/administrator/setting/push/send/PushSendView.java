/*
 * Holds the notice text box and the header title for the publish screen. The activity fills the
 * box from an existing notice and reads back what was typed.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.push.send;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;

import mvp.view.BaseView;

public class PushSendView extends BaseView {


    @BindView(R.id.notice_edt)
    EditText notice_edt;
    @BindView(R.id.title)
    TextView title;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // The header text is set here, each time the view is attached.
        title.setText("通知");

    }

    public void setData(NoticeSysBean bean) {
        notice_edt.setText(bean.getContent());
    }

    public String getContent() {
        // getText comes from BaseView; getContent passes on whatever it returns for the box.
        return getText(notice_edt);
    }


}
