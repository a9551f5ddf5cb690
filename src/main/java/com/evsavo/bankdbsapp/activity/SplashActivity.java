/*
 * Start screen with two entries: the user button opens the main screen and the admin button opens
 * the admin login.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.login.AdminLoginActivity;
import com.evsavo.bankdbsapp.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Both buttons share one handler, which switches on the clicked view's id. This screen is not
     * finished, so it stays beneath the new one.
     */
    @OnClick({R.id.btn_user, R.id.btn_admin})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user:
                // 进入前台主界面
                MainActivity.start(this);
                break;
            case R.id.btn_admin:
                // 进入后台登陆界面
                AdminLoginActivity.start(this);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {

    }
}
