/*
 * Hosts the audit screen for one id. start launches it with the id as an intent extra, init reads
 * the id back and passes it to the view to build the tab pages, and setTitle lets a child page
 * rename one of the tabs.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.base.BaseActivity;

public class NoticeAuditActivity extends BaseActivity<NoticeAuditView, SectionModel> {

    String id;

    public static final void start(Activity context, String id) {
        Intent intent = new Intent(context, NoticeAuditActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        v.setTab(getSupportFragmentManager(), id);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audit;
    }

    /**
     * The news page calls this after each first-page load, with index 1, to show its total on the
     * news tab.
     */
    public void setTitle(int i, String s) {
        v.setTitle(i, s);
    }
}
