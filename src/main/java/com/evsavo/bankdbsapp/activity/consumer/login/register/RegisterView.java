/*
 * Register form built on CaptchaView. BtnLinkage ties the register button to the mobile, code and
 * both password fields, and the code button to the mobile field alone. Only the code button's
 * linkage has an intercept, which holds it back while the countdown runs. onTimerCountFinish
 * re-runs that linkage when the countdown ends.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.register;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.CaptchaView;
import com.evsavo.bankdbsapp.util.BtnLinkage;

public class RegisterView extends CaptchaView {


    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.et_pass_again)
    EditText et_pass_again;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.btn_register)
    Button btn_register;

    private BtnLinkage submitLinkage;
    private BtnLinkage captchaLinkage;

    @Override
    public void onAttach(Activity activity, View v) {
        super.onAttach(activity, v);
        btn_register.setEnabled(false);
        // Unlike the reset form, no intercept is attached here, so nothing in this class ties the
        // register button to a code having been sent.
        submitLinkage = BtnLinkage.bindBtnAndTexts(btn_register, et_user, et_captcha, et_pass_again, et_pass);
        captchaLinkage = BtnLinkage.bindBtnAndTexts(btnCaptcha, et_user);
        captchaLinkage.setIntercept(new BtnLinkage.Intercept() {
            @Override
            public boolean onIntercept() {
                if (isTimerRun()) { // 当倒计时启动时拦截captchaLinkage
                    return true;
                }
                return false;
            }
        });
    }

    public String getMobile() {
        return getText(et_user);
    }

    public String getCaptcha() {
        return getText(et_captcha);
    }

    public String getPass() {
        return getText(et_pass);
    }

    public String getPassAgain() {
        return getText(et_pass_again);
    }

    @Override
    public void onTimerCountFinish() {
        super.onTimerCountFinish();
        // Re-checked after the base class ends the countdown, so the isTimerRun intercept is
        // checked again.
        captchaLinkage.linkage();
    }
}
