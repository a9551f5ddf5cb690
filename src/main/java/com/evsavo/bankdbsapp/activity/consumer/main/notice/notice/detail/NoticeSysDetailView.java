/*
 * Holds the two widgets of the notice detail layout, which its binding class injects, and fills
 * them from a NoticeSysBean: the content goes into the RichText, and the creation time passes
 * through Utils.forbiddenTimeTrun before it is shown.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.detail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;
import com.evsavo.bankdbsapp.util.Utils;
import com.evsavo.bankdbsapp.weight.RichText;

import mvp.view.BaseView;

public class NoticeSysDetailView extends BaseView {
    @BindView(R.id.notice_detail_content)
    RichText notice_detail_content;
    @BindView(R.id.notice_detail_time)
    TextView notice_detail_time;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
    }

    public void setData(NoticeSysBean bean) {
        notice_detail_content.setText(bean.getContent());
        notice_detail_time.setText(Utils.forbiddenTimeTrun(bean.getCreated()));
    }
}
