/*
 * Administrator account screen. On init it shows the current admin user name. Its back button
 * leaves the screen, and its other button opens ManagerChangePWActivity. BaseActivity's type
 * parameters pair it with AccountView and AdminSettingModel.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingModel;
import com.evsavo.bankdbsapp.activity.administrator.setting.account.changepw.ManagerChangePWActivity;
import com.evsavo.bankdbsapp.base.BaseActivity;

public class AccountActivity extends BaseActivity<AccountView, AdminSettingModel> {

    /**
     * Static launcher, so callers such as AdminSettingFragment only pass their activity and never
     * build the Intent themselves.
     */
    public static final void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_change_pw)
    public void forgot() {
        ManagerChangePWActivity.start(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manager_account;
    }

    @Override
    protected void init() {
        // The user name is read from the application singleton each time init runs and handed to
        // setData, which writes it into the account label.
        v.setData(BaseApplication.getInstance().getAdminUserName());
    }


}
