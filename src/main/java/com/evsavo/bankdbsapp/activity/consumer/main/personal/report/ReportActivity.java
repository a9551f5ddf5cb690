/*
 * An activity that supplies layout resource id 0 and does no setup in init.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.report;

import com.evsavo.bankdbsapp.base.BaseActivity;

public class ReportActivity extends BaseActivity {
    @Override protected int getLayoutResId() {
        return 0;
    }

    @Override protected void init() {

    }
}
