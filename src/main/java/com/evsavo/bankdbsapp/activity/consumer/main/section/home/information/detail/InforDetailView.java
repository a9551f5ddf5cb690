/*
 * Fills the news detail layout from a NewsBean: the title, a fixed prefix before the formatted
 * creation time, and the rich-text content. Its view fields are assigned by
 * InforDetailView_ViewBinding.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.detail;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.util.Utils;
import com.evsavo.bankdbsapp.weight.RichText;

import mvp.view.BaseView;

public class InforDetailView extends BaseView {

    @BindView(R.id.infor_detail_title)
    TextView infor_detail_title;
    @BindView(R.id.infor_detail_time)
    TextView infor_detail_time;
    @BindView(R.id.infor_detail_from)
    TextView infor_detail_from;
    @BindView(R.id.infor_detail_content)
    RichText infor_detail_content;
    @BindView(R.id.infor_detail_from_ly)
    LinearLayout infor_detail_from_ly;


    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
    }

    /**
     * The from argument, the source text and the source row are not set here.
     */
    public void setData(NewsBean bean, String from) {
        infor_detail_title.setText(bean.getTitle());
        // The creation value is formatted by Utils.forbiddenTimeTrun before the prefix is added.
        infor_detail_time.setText("发布于 " + Utils.forbiddenTimeTrun(bean.getCreated()));
        infor_detail_content.setRichText(bean.getContent());
    }
}
