/*
 * Lets an administrator change their own password. The back button leaves the screen. The confirm
 * button first checks that the two new-password entries match and pass Utils.checkPass, then calls
 * changeManagerPw with the old and new values. A successful reply shows a toast and closes the
 * screen, and any failure is left to HttpSubscriber.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account.changepw;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.util.Utils;

public class ManagerChangePWActivity  extends BaseActivity<ManagerChangePWView, AdminSettingModel> {

    /**
     * Starts this screen from any activity without extras, so the screen has no input besides what
     * the user types.
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, ManagerChangePWActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manager_forgot_pw;
    }

    /**
     * Nothing is prepared up front; all work starts from the two click handlers.
     */
    @Override
    protected void init() {

    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_sure)
    public void onRequestLogin() {
        // The match check runs before the strength check, so a mismatch is reported even when the
        // new password would also fail Utils.checkPass. The old password is not checked locally
        // and only goes to changeManagerPw.
        if(!v.getNew().equals(v.getNewAgain())){
            ToastUtil.showToast("两次密码输入不一致");
            return;
        }
        if (!Utils.checkPass(v.getNew())) {
            ToastUtil.showToast(getString(R.string.check_password));
            return;
        }
        // bindUntilEvent(DESTROY) drops the request once the activity is destroyed, so onNext
        // cannot toast or call finish on a screen that is already gone.
        m.changeManagerPw(v.getOld(),v.getNew(),bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<ResponseBean>(this,true) {
                    @Override
                    public void onNext(ResponseBean bean) {
                        ManagerChangePWActivity.this.showToast("修改成功");
                        ManagerChangePWActivity.this.finish();
                    }
                });
    }
}
