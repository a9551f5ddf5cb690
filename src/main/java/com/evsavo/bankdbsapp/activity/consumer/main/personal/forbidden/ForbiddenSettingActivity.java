/*
 * Screen hooked into BaseActivity's template, giving a layout id of 0 and an init step with no
 * body.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.forbidden;

import com.evsavo.bankdbsapp.base.BaseActivity;

public class ForbiddenSettingActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void init() {

    }
}
