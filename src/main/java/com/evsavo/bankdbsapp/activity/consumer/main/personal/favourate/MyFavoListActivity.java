/*
 * Shows the user's saved posts and topics as two tabs. init passes the fragment manager to the
 * view, which builds the tabs, and setTitle lets a child fragment change a tab label through that
 * view.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.base.BaseModel;

public class MyFavoListActivity extends BaseActivity<MyFavoListView, BaseModel> {

    public static final void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyFavoListActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_favo;
    }

    @Override
    protected void init() {
        v.setTab(getSupportFragmentManager());
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    public void setTitle(int index, String name) {
        v.setTitle(index, name);
    }
}
