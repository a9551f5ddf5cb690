/*
 * Password-reset form built on CaptchaView. Two BtnLinkage objects tie the confirm button to all
 * four fields and the code button to the mobile field. Each has an intercept: the confirm linkage
 * is held back until the activity sets isCaptchaHas, and the code button's linkage while the
 * countdown runs. setCaptchaHas and onTimerCountFinish re-run the matching linkage after their
 * state changes.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.forgot;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.CaptchaView;
import com.evsavo.bankdbsapp.util.BtnLinkage;

public class ForgotView extends CaptchaView {

    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.et_pass_again)
    EditText et_pass_again;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    private BtnLinkage submitLinkage;
    private BtnLinkage captchaLinkage;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        btn_sure.setEnabled(false);
        submitLinkage = BtnLinkage.bindBtnAndTexts(btn_sure, et_user, et_captcha, et_pass_again, et_pass);
        submitLinkage.setIntercept(new BtnLinkage.Intercept() {
            @Override
            public boolean onIntercept() {
                if (!isCaptchaHas) { // 当没有发送验证码之前拦截submitLinkage
                    return true;
                }
                return false;
            }
        });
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

    /**
     * Starts false and changes only through setCaptchaHas, which the activity calls with true
     * after a code request succeeds.
     */
    boolean isCaptchaHas = false; // 记录是否已发送过验证码

    public void setCaptchaHas(boolean isCaptchaHas) {
        this.isCaptchaHas = isCaptchaHas;
        // Changing the flag does nothing to the button by itself, so the linkage is run again and
        // its intercept sees the new value.
        submitLinkage.linkage();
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
        // Runs after the base class has finished the countdown, so the isTimerRun intercept is
        // checked again on this pass.
        captchaLinkage.linkage();
    }
}
