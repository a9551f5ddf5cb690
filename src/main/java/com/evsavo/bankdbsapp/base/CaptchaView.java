/*
 * View helper for screens with a captcha button. The button starts disabled on attach, and
 * startTimerCount runs a CaptchaTimerCount on it, calling onTimerCountFinish when the timer ends.
 * onDestroy cancels the current timer.
 */
package com.evsavo.bankdbsapp.base;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.util.CaptchaTimerCount;

import mvp.view.BaseView;

public class CaptchaView extends BaseView {
    @BindView(R.id.btn_captcha)
    public Button btnCaptcha;

    private CaptchaTimerCount timerCount;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        if (btnCaptcha != null) btnCaptcha.setEnabled(false);
    }

    public void onTimerCountFinish() {

    }

    public void startTimerCount() {
        // Each call replaces timerCount with a new timer, so only the latest one is cancelled in
        // onDestroy.
        timerCount = new CaptchaTimerCount(btnCaptcha, getString(R.string.str_login_get_captcha_ing), "重新获取") {
            @Override
            public void onFinish() {
                super.onFinish();
                CaptchaView.this.onTimerCountFinish();
            }
        };
        timerCount.start();
    }

    public boolean isTimerRun() {
        // False before the first start.
        return timerCount != null && timerCount.isRun();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerCount != null) timerCount.cancel();
    }
}
