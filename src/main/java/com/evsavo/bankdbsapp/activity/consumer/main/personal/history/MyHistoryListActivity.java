/*
 * Hosts the user's history screen. init passes the support fragment manager to the bound
 * MyHistoryListView, which builds the posts and topics tabs. Child fragments call setTitle here to
 * relabel a tab once their totals load.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.base.BaseModel;

public class MyHistoryListActivity extends BaseActivity<MyHistoryListView, BaseModel> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_history;
    }

    /**
     * 启动该activity
     *
     * @param activity
     */
    public static final void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyHistoryListActivity.class));
    }

    @Override
    protected void init() {
        // Must run before any setTitle call, because setTab creates the adapter that setTitle
        // writes to.
        v.setTab(getSupportFragmentManager());

    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Index 0 is the posts tab and 1 the topics tab, the order in which setTab adds the fragments.
     */
    public void setTitle(int postion, String title) {
        v.setTitle(postion, title);
    }

}
