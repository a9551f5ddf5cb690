/*
 * Displays a single notice: start packs the NoticeBean into the launch Intent, and init reads it
 * back and hands it to the view, so the screen must be opened through start or with the same
 * extra.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.detail;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;

public class NoticeDetailActivity extends BaseActivity<NoticeDetailView,SectionModel> {
    public static final void start(Activity context, NoticeBean bean){
        Intent intent =new Intent(context,NoticeDetailActivity.class);
        // The key "bean" must match the one init reads back with getSerializableExtra.
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }

    NoticeBean bean;
    @Override
    protected int getLayoutResId() {
        return  R.layout.activity_notice_detail;
    }

    @Override
    protected void init() {
        bean = (NoticeBean) getIntent().getSerializableExtra("bean");
        v.setData(bean);
    }

    @OnClick(R.id.btn_back)
    public void back(){
        onBackPressed();
    }

}
