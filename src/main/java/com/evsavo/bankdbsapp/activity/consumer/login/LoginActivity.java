/*
 * Handles phone-and-password login, plus WeChat and QQ sign-in, and links to registration and
 * password recovery. On start it fetches system settings that decide whether the register button
 * may proceed. A password login and a platform authorization both lead to a server request that
 * returns a user. That user's IM account and signature are then logged into TUIKit, and the screen
 * closes only when that succeeds. When a platform login returns no user, the platform data moves
 * on to LoginOthersActivity so the user can bind or register.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.login.forgot.ForgotActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.register.RegisterActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.SystemBean;
import com.evsavo.bankdbsapp.bean.SystemValueBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.Map;

import ww.com.core.Debug;

public class LoginActivity extends BaseActivity<LoginView, LoginModel> {
    /**
     * Starts true, so registration stays allowed until a type "3" setting arrives, and also if the
     * settings never arrive or lack that type.
     */
    boolean isCanReg = true;

    public static final void start(Activity c) {
        c.startActivity(new Intent(c, LoginActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // The share API is fetched before any tap can reach onClick, because the WeChat and QQ
        // branches call getPlatformInfo on it.
        mShareAPI = UMShareAPI.get(this);
        // Requested at once so isCanReg is usually settled before the register button is tapped.
        getSystemSet();
    }

    @OnClick({R.id.btn_exit, R.id.btn_register, R.id.btn_login, R.id.btn_forget_pass, R.id.weixin, R.id.qq})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                finish();
                break;
            case R.id.btn_register:
                // A tap made before the settings response arrives still opens registration,
                // because of the true default.
                if (!isCanReg) {
                    ToastUtil.showToast("系统禁止注册");
                    return;
                }
                RegisterActivity.start(this);
                break;
            case R.id.btn_login:
                onRequestLogin();
                break;
            case R.id.btn_forget_pass:
                ForgotActivity.start(this);
                break;
            case R.id.weixin://微信
                // getPlatformInfo starts the platform's authorization; the result comes back
                // through authListener, which calls loginRegedOthers.
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.qq://QQ
                mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    private void onRequestLogin() {
        // bindUntilEvent(DESTROY) drops the subscription when this activity is destroyed, so a
        // late response cannot act on a dead screen.
        m.login(v.getMobile(), v.getPass(), this.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<UserBean>(this, true) {
            @Override
            public void onNext(final UserBean bean) {
                TUIKit.login(bean.getIm_account(), bean.getIm_sign(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {
                        // runOnUiThread shows the toast from the UI thread, whichever thread
                        // TUIKit reports the error on.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                            }
                        });
                        Debug.i("json", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录成功");
                        finish();
                    }
                });

            }

        });
    }

    /**
     * 获取系统设置
     */
    public void getSystemSet() {
        m.getSystemSet(this.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<SystemBean>(this, true) {

            @Override
            public void onNext(SystemBean bean) {
                // Each type "3" entry overwrites isCanReg, so if several arrive the last one
                // decides; entries of every other type are ignored.
                for (SystemValueBean valueBean : bean.getSystem_set()) {
                    switch (valueBean.getType()) {
                        // 类型3：注册开关，值为"1"时禁止注册
                        case "3":
                            isCanReg = !"1".equals(valueBean.getValue());
                            break;
                    }
                }
            }
        });

    }

    UMShareAPI mShareAPI;
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only the key set of data is logged, not its values.
            Debug.i("json", "onComplete-->" + JSONObject.toJSONString(data == null ? null : data.keySet()));
            Debug.i("json", "SHARE_MEDIA-->" + platform + "     " + action);
            if (platform == SHARE_MEDIA.WEIXIN) {
                loginRegedOthers("2", data.get("access_token"), data.get("refreshToken"), data.get("openid"), data.get("name"), data.get("profile_image_url"));
            } else if (platform == SHARE_MEDIA.QQ) {
                loginRegedOthers("1", data.get("access_token"), null, data.get("openid"), data.get("name"), data.get("profile_image_url"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Debug.i("json", action + "-->" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result of the platform's authorization screen to the share SDK, which needs
        // it to finish the flow and report back through authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void loginRegedOthers(String app_type, String access_token, String refresh_token, String openid, String nick, String avatar) {
        m.loginRegedOthers(app_type, access_token, refresh_token, openid, nick, avatar, this.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<UserBean>(this, true) {

            @Override
            public void onNext(UserBean bean) {
                // A non-null user gets the same IM login as the password path. A null user sends
                // the six platform values, unchanged, to LoginOthersActivity for binding or
                // registration.
                if (bean != null) {
                    //登录IM
                    TUIKit.login(bean.getIm_account(), bean.getIm_sign(), new IUIKitCallBack() {
                        @Override
                        public void onError(final String module, final int errCode, final String errMsg) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                                }
                            });
                            Debug.i("json", "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            com.tencent.qcloud.tim.uikit.utils.ToastUtil.toastLongMessage("登录成功");
                            finish();
                        }
                    });
                } else {
                    LoginOthersActivity.start(LoginActivity.this, app_type, access_token, refresh_token, openid, nick, avatar);
                }
            }
        });
    }

}
