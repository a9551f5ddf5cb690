/*
 * Administrator settings screen. All six setting buttons go through one click handler. That
 * handler opens the matching settings activity, or for logout shows a confirmation dialog first.
 * Logging out clears the admin login token held by the application object and then finishes the
 * hosting activity, so the token is gone before the screen closes. The layout reaches the base
 * fragment through getLayoutResId, and init adds no setup of its own.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting;

import android.view.View;

import butterknife.OnClick;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.account.AccountActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.banner.BannerActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.bbs.BBSActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.push.PushActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.system.SystemActivity;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;

public class AdminSettingFragment extends BaseFragment {

    @OnClick({R.id.btn_set_bbs, R.id.btn_logout, R.id.btn_set_account,
            R.id.btn_set_system, R.id.btn_set_banner, R.id.btn_set_push})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_set_bbs:
                BBSActivity.start(getActivity());
                break;
            case R.id.btn_set_banner:
                BannerActivity.start(getActivity());
                break;
            case R.id.btn_set_account:
                AccountActivity.start(getActivity());
                break;
            case R.id.btn_set_push:
                PushActivity.start(getActivity());
                break;
            case R.id.btn_set_system:
                SystemActivity.start(getActivity());
                break;
            case R.id.btn_logout:
                // Logout runs only from the dialog's confirm callback, so dismissing the dialog
                // leaves the session as it was.
                ConfirmMessageDialog.newInstance("确定要退出登录吗？", () -> logout()).show(getFragmentManager(), "_setManager");
                break;
        }
    }

    public void logout() {
        BaseApplication.getInstance().setAdminLoginToken(null);
        getActivity().finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_admin_setting_manager;
    }

    @Override
    protected void init() {

    }
}
