/*
 * Shows the unbind prompt with the mobile number's last four digits and supplies the typed code to
 * the activity. It keeps the inherited captcha button enabled on attach and again when the
 * countdown finishes, while the activity disables it after a successful send.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.unbind;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.CaptchaView;

public class UnbindView extends CaptchaView{
    @BindView(R.id.et_captcha)
    EditText et_captcha;

    @BindView(R.id.unbind_content)
    TextView unbind_content;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        btnCaptcha.setEnabled(true);
    }
    public String getCaptcha(){
        return getText(et_captcha);
    }

    /**
     * For "12345678901" this shows "8901". A null number throws NullPointerException and one
     * shorter than four characters gives a negative index, and both fall into the catch, which
     * shows the masked text.
     */
    public void setData(String mobile) {
        try{
            String phoneNum = mobile.substring(mobile.length()-4);
            unbind_content.setText("为了保证你的帐号安全，请通过尾号 " + phoneNum +" 的手机号验证身份。");
        }catch (Exception e){
            unbind_content.setText("为了保证你的帐号安全，请通过尾号 xxxx 的手机号验证身份。");

        }
    }

    @Override
    public void onTimerCountFinish() {
        super.onTimerCountFinish();
        btnCaptcha.setEnabled(true);
    }
}
