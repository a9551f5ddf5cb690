/*
 * Fills the notice detail layout from a NoticeBean: the content goes into the RichText view, and
 * the creation time goes into the time label after passing through Utils.forbiddenTimeTrun.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.detail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;
import com.evsavo.bankdbsapp.util.Utils;
import com.evsavo.bankdbsapp.weight.RichText;

import mvp.view.BaseView;

public class NoticeDetailView extends BaseView {
    @BindView(R.id.notice_detail_content)
    RichText notice_detail_content;

    @BindView(R.id.notice_detail_time)
    TextView notice_detail_time;



    @Override
    public void onAttach(Activity context, View rootView) {
        super.onAttach(context, rootView);
    }

    /**
     * Needs a non-null bean and views that are already bound, because both fields come from the
     * layout binding.
     */
    public void setData(NoticeBean bean){
        notice_detail_content.setText(bean.getContent());
        notice_detail_time.setText(Utils.forbiddenTimeTrun(bean.getCreated()));
    }



}
