/*
 * Password-reset screen: the activity reacts to clicks, ForgotView holds the form and LoginModel
 * sends the requests. The code button opens a CaptchaDialog, and its submit calls
 * onRequestCaptcha. On success that asks for a verification code for the typed mobile number,
 * closes the dialog, marks the code as received and starts the countdown. Confirm checks the two
 * passwords locally, then calls resetPass and closes the screen when it succeeds.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.forgot;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.CaptchaBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.dialog.CaptchaDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.util.Utils;

public class ForgotActivity extends BaseActivity<ForgotView, LoginModel> {

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, ForgotActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgot;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_captcha)
    public void getCaptcha() {
        ImageCaptcha();
    }

    @OnClick(R.id.btn_sure)
    public void sure() {
        onRequestReg();
    }

    private void onRequestCaptcha(CaptchaBean captchaBean, String code) {
        // Sends the image-code key and the typed code with the mobile number; the register screen
        // passes "1" where this passes "2". The request is bound to the DESTROY event, so it stops
        // when the activity goes away.
        m.getCaptcha(v.getMobile(), code, captchaBean.getKey(), "2", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean responseBean) {
                dialog.dismiss();
                ToastUtil.showToast("验证码已发送");
                // This is what later lets the confirm button's linkage in ForgotView pass its
                // intercept.
                v.setCaptchaHas(true); // 发送验证码后就代表验证码已收取
                v.startTimerCount();
            }
        });
    }

    private void onRequestReg() {
        // Both checks run before any request: the mismatch check first, then Utils.checkPass on
        // the first password. Either failure only shows a toast and returns.
        if (!v.getPass().equals(v.getPassAgain())) {
            ToastUtil.showToast("两次密码输入不一致");
            return;
        }
        if (!Utils.checkPass(v.getPass())) {
            ToastUtil.showToast(getString(R.string.check_password));
            return;
        }
        m.resetPass(v.getMobile(), v.getCaptcha(), v.getPass(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean responseBean) {
                ForgotActivity.this.showToast("密码修改成功");
                ForgotActivity.this.finish();
            }
        });
    }

    /**
     * Set by ImageCaptcha and dismissed when a code request succeeds; each tap on the code button
     * replaces it with a new dialog.
     */
    CaptchaDialog dialog;

    public void ImageCaptcha() {
        CaptchaDialog.OnSubClickListener listener = new CaptchaDialog.OnSubClickListener() {
            @Override
            public void onBtnClick(CaptchaBean captchaBean, String code) {
                onRequestCaptcha(captchaBean, code);
            }
        };
        dialog = CaptchaDialog.newInstance(m, listener);
        dialog.show(getSupportFragmentManager(), CaptchaDialog.class.getSimpleName());
    }
}
