/*
 * Runs the screen where the user confirms an unbind with a code sent to the stored mobile number.
 * start passes the type extra, and init reads it back and shows the number's tail in the view. The
 * captcha button opens a CaptchaDialog, and the dialog's submit calls onRequestCaptcha, which
 * requests the code. The unbind button sends the type and the entered code. The dialog field links
 * the dialog that opens the request to the callback that closes it. Both requests are unsubscribed
 * on DESTROY.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.unbind;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.CaptchaBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.CaptchaDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

public class UnbindActivity extends BaseActivity<UnbindView,PersonalModel> {
    /**
     * Read once in init and passed unchanged to unBind; it is null if the activity was started
     * without the extra.
     */
    String type;
    /**
     * Set by ImageCaptcha on each tap, so onNext dismisses the most recently shown dialog.
     */
    CaptchaDialog dialog;
    public static final void start(Activity activity , String type){
        Intent intent = new Intent(activity,UnbindActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        v.setData(((UserBean) getUserInfo()).getMobile());
    }

    @OnClick(R.id.btn_back)
    public void back(){
        onBackPressed();
    }

    /**
     * Sends the stored mobile, the string the dialog returns and the captcha's key. On success it
     * starts the countdown and disables the button, which stays disabled until UnbindView
     * re-enables it when the timer finishes.
     */
    private void onRequestCaptcha(CaptchaBean captchaBean, String s) {
        m.getCaptcha(((UserBean) getUserInfo()).getMobile(), s, captchaBean.getKey(), "3"
                , bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onNext(ResponseBean bean) {
                        ToastUtil.showToast("验证码已发送");
                        v.startTimerCount();
                        v.btnCaptcha.setEnabled(false);
                        dialog.dismiss();
                    }
                });
    }
    @OnClick(R.id.btn_captcha)
    public void getCaptcha(){
        ImageCaptcha();
    }


    @OnClick(R.id.unbind)
    public void unbind(){
        // An empty code is rejected locally, so no request is sent.
        if(TextUtils.isEmpty(v.getCaptcha())){
           ToastUtil.showToast("请输入验证码");
           return;
        }
        // The screen is closed only when the server returns a UserBean; on failure the user stays
        // on the screen and can retry.
        m.unBind(type, v.getCaptcha(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<UserBean>(this, true) {
            @Override
            public void onNext(UserBean bean) {
                finish();
                ToastUtil.showToast("解除绑定成功");
            }
        });

    }
    /**
     * Builds a new dialog and listener on every tap, reusing this activity's model for the
     * dialog's own calls.
     */
    public void ImageCaptcha() {
        CaptchaDialog.OnSubClickListener mOnSubClickListener = new CaptchaDialog.OnSubClickListener() {
            @Override
            public void onBtnClick(CaptchaBean captchaBean, String s) {
                onRequestCaptcha(captchaBean,s);
            }
        };
        dialog = CaptchaDialog.newInstance(m,mOnSubClickListener);
        dialog.show(getSupportFragmentManager(), CaptchaDialog.class.getSimpleName());
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_unbind_app;
    }

}
