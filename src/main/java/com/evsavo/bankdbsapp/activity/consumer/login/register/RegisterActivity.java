/*
 * Registration screen for plain sign-up and for sign-up after a third-party login. The start
 * overload with extras carries the third-party tokens and profile; init reads them and picks the
 * third-party path when app_type is present. The code button opens a CaptchaDialog, whose submit
 * asks LoginModel for a code and starts RegisterView's countdown. Register checks the passwords
 * and sends either register or loginOthers. It then logs in to TUIKit with the returned IM account
 * and signature, and only when that succeeds opens MainActivity and finishes.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.register;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.CaptchaBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.CaptchaDialog;
import com.evsavo.bankdbsapp.dialog.PrivacyRegDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.util.Utils;

import ww.com.core.Debug;

public class RegisterActivity extends BaseActivity<RegisterView, LoginModel> {

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    /**
     * init reads these extras back under the same keys; a non-null app_type is what selects the
     * third-party path.
     */
    public static final void start(Activity activity, String app_type, String access_token, String refresh_token, String openid, String nick, String avatar) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("app_type", app_type);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("openid", openid);
        intent.putExtra("nick", nick);
        intent.putExtra("avatar", avatar);
        activity.startActivity(intent);
    }

    /**
     * Stays false after the plain start(Activity) call, because no app_type extra is set then.
     */
    boolean isOthersReg = false;

    String app_type;
    String access_token;
    String refresh_token;
    String openid;
    String nick;
    String avatar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        app_type = getIntent().getStringExtra("app_type"); // 是否是由第三方登录跳转过来
        access_token = getIntent().getStringExtra("access_token");
        refresh_token = getIntent().getStringExtra("refresh_token");
        openid = getIntent().getStringExtra("openid");
        nick = getIntent().getStringExtra("nick");
        avatar = getIntent().getStringExtra("avatar");
        // Only app_type decides the mode; the other extras may be null and are passed to
        // loginOthers as read.
        isOthersReg = (app_type != null);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_captcha)
    public void getCaptcha() {
        ImageCaptcha();
    }

    @OnClick(R.id.btn_register)
    public void regist() {
        // The request is chosen on each click from the flag set in init.
        if (isOthersReg) {
            onOthersRequestReg();
        } else {
            onRequestReg();
        }
    }

    private void onRequestCaptcha(CaptchaBean captchaBean, String code) {
        // Same flow as the password-reset screen, but with "1" as the fourth argument; the request
        // is dropped when the activity is destroyed.
        m.getCaptcha(v.getMobile(), code, captchaBean.getKey(), "1", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean responseBean) {
                ToastUtil.showToast("验证码已发送");
                v.startTimerCount();
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_permission)
    public void goToPermission() {
        privacy();
    }

    private void onRequestReg() {
        // Same checks as the password-reset screen: the mismatch first, then Utils.checkPass. A
        // failure shows a toast and sends nothing.
        if (!v.getPass().equals(v.getPassAgain())) {
            ToastUtil.showToast("两次输入密码不一致！");
            return;
        }
        if (!Utils.checkPass(v.getPass())) {
            ToastUtil.showToast(getString(R.string.check_password));
            return;
        }
        // Server registration is the first step; the IM account and signature in the returned
        // UserBean are then used for the TUIKit login below.
        m.register(v.getMobile(), v.getCaptcha(), v.getPass(), bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<UserBean>(this, true) {
                    @Override
                    public void onNext(UserBean register) {
                        TUIKit.login(register.getIm_account(), register.getIm_sign(), new IUIKitCallBack() {
                            @Override
                            public void onError(String module, final int code, final String desc) {
                                // The toast goes through runOnUiThread so it shows on the main
                                // thread whichever thread delivers the callback; the error code
                                // and text are also logged.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录失败, errCode = " + code + ", errInfo = " + desc);
                                    }
                                });
                                Debug.i("json", "imLogin errorCode = " + code + ", errorInfo = " + desc);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // Reached only when the IM login succeeds; if it fails the user
                                // stays on this screen, even though the register request itself
                                // has already succeeded.
                                MainActivity.start(RegisterActivity.this, "register");
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Third-party version of onRequestReg: the same password checks, but the returned user is also
     * checked for null before the IM login.
     */
    private void onOthersRequestReg() {
        if (!v.getPass().equals(v.getPassAgain())) {
            ToastUtil.showToast("两次输入密码不一致！");
            return;
        }
        if (!Utils.checkPass(v.getPass())) {
            ToastUtil.showToast(getString(R.string.check_password));
            return;
        }
        // Sends the form fields together with the app type, tokens, openid, nick and avatar read
        // in init.
        m.loginOthers("3", v.getMobile(), v.getCaptcha(), v.getPass(), app_type, access_token, refresh_token, openid, nick, avatar,
                bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<UserBean>(this, true) {
                    @Override
                    public void onNext(UserBean register) {
                        // A null user means the server's status was not "1", so nothing was registered.
                        if (register == null) {
                            ToastUtil.showToast("注册失败");
                            return;
                        }
                        // From here on the flow matches the plain register path.
                        TUIKit.login(register.getIm_account(), register.getIm_sign(), new IUIKitCallBack() {
                            @Override
                            public void onError(String module, final int code, final String desc) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录失败, errCode = " + code + ", errInfo = " + desc);
                                    }
                                });
                                Debug.i("json", "imLogin errorCode = " + code + ", errorInfo = " + desc);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                MainActivity.start(RegisterActivity.this, "register");
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Replaced on every tap of the code button; onRequestCaptcha dismisses whichever dialog is
     * current when its request succeeds.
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

    /**
     * Only shows the privacy dialog; nothing from it is read back here.
     */
    private void privacy() {
        PrivacyRegDialog privacyRegDialog = PrivacyRegDialog.newInstance();
        privacyRegDialog.show(getSupportFragmentManager(), PrivacyRegDialog.class.getSimpleName());
    }
}
