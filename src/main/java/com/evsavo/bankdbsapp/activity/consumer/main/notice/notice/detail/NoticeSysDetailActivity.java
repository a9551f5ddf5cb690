/*
 * Shows the detail screen for one system notice: start puts the NoticeSysBean into the Intent
 * under "bean", init reads it back and hands it to setData, and the back button defers to normal
 * back navigation.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.detail;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;

public class NoticeSysDetailActivity extends BaseActivity<NoticeSysDetailView, SectionModel> {

    String id;
    NoticeSysBean bean;

    public static final void start(Activity activity, NoticeSysBean bean) {
        Intent intent = new Intent(activity, NoticeSysDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // The key must match the one start writes; a launch without it yields null here.
        bean = (NoticeSysBean) getIntent().getSerializableExtra("bean");
        v.setData(bean);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sys_notice_detail;
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }
}
