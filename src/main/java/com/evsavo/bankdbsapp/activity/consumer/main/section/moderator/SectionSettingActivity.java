/*
 * Shows the settings menu for one block, received from the intent in the same two-level "data"
 * bundle as the edit screen. Each button forwards to a different screen: the edit screen gets the
 * whole bean, while the forbidden-list and notice-audit screens get only the block id. The caller
 * must be an Activity, because start launches this screen for a result.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.moderator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.ForbiddenListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.NoticeAuditActivity;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;

public class SectionSettingActivity extends BaseActivity {
    /**
     * This is the request code that callers match in onActivityResult when this screen closes.
     */
    public static final int ACTION_SECTION_SETTING = 10004;
    private BlockDetailBean detailBean;

    public static void start(Context context, BlockDetailBean bean) {
        Intent intent = new Intent(context, SectionSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtra("data", bundle);
        ((Activity) context).startActivityForResult(intent, ACTION_SECTION_SETTING);
    }

    @Override
    protected void init() {
        detailBean = (BlockDetailBean) getIntent().getBundleExtra("data").getSerializable("data");
    }

    @OnClick({R.id.btn_back, R.id.btn_set_edit, R.id.btn_set_forbidden, R.id.btn_set_manager})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_set_edit:
                // The edit screen is started with plain startActivity, so no result from it
                // returns here.
                SectionInfoEditActivity.start(this, detailBean);
                break;
            case R.id.btn_set_forbidden:
                ForbiddenListActivity.start(this, detailBean.getId());
                break;
            case R.id.btn_set_manager:
                NoticeAuditActivity.start(this, detailBean.getId());
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_section_setting;
    }
}
