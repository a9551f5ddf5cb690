/*
 * Handles the second step of a WeChat or QQ login when the server returned no user for the
 * platform account. It receives the platform's tokens, openid, nickname and avatar as Intent
 * extras and shows the platform and nickname in the intro text. The user can then log in with
 * phone and password to bind them, or go to registration carrying the same data. A successful bind
 * is followed by a TUIKit IM login, after which MainActivity opens and this screen closes. Like
 * the main login screen, it fetches system settings that decide whether registration is allowed.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.register.RegisterActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.SystemBean;
import com.evsavo.bankdbsapp.bean.SystemValueBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

import ww.com.core.Debug;

public class LoginOthersActivity extends BaseActivity<LoginOthersView, LoginModel> {
    /**
     * Allows registration until a type "3" setting says otherwise.
     */
    boolean isCanReg = true;


    /**
     * These keys must match those read in init; any value may be null, for example refresh_token
     * for QQ.
     */
    public static final void start(Activity c, String app_type, String access_token, String refresh_token, String openid, String nick, String avatar) {
        Intent intent = new Intent(c, LoginOthersActivity.class);
        intent.putExtra("app_type", app_type);
        intent.putExtra("access_token", access_token);
        intent.putExtra("refresh_token", refresh_token);
        intent.putExtra("openid", openid);
        intent.putExtra("nick", nick);
        intent.putExtra("avatar", avatar);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_others_login;
    }

    String app_type;
    String access_token;
    String refresh_token;
    String openid;
    String nick;
    String avatar;

    @Override
    protected void init() {
        // The restored fields are reused unchanged by both the bind login and the register path.
        app_type = getIntent().getStringExtra("app_type");
        access_token = getIntent().getStringExtra("access_token");
        refresh_token = getIntent().getStringExtra("refresh_token");
        openid = getIntent().getStringExtra("openid");
        nick = getIntent().getStringExtra("nick");
        avatar = getIntent().getStringExtra("avatar");
        // Runs after the extras are read, because the intro text needs app_type and nick.
        v.setInfor(app_type, nick);
        getSystemSet();
    }

    @OnClick({R.id.btn_exit, R.id.btn_register, R.id.btn_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                finish();
                break;
            case R.id.btn_register:
                if (!isCanReg) {
                    ToastUtil.showToast("系统禁止注册");
                    return;
                }
                // Unlike LoginActivity, this passes all six platform fields on to
                // RegisterActivity.
                RegisterActivity.start(this, app_type, access_token, refresh_token, openid, nick, avatar);
                break;
            case R.id.btn_login:
                onRequestLogin();
                break;
        }
    }

    private void onRequestLogin() {
        // The typed phone and password travel with the stored platform fields; the request is
        // dropped if this screen is destroyed.
        m.loginBandOthers(v.getMobile(), v.getPass(), app_type, access_token, refresh_token, openid, nick, avatar, this.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<UserBean>(this, true) {
            @Override
            public void onNext(final UserBean bean) {
                // A null user means the server's status was not "1", so nothing was logged in.
                if (bean == null) {
                    ToastUtil.showToast("登录失败");
                    return;
                }
                //登录IM
                TUIKit.login(bean.getIm_account(), bean.getIm_sign(), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {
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
                        // MainActivity opens with "register" before this screen finishes, and only
                        // after the IM login succeeds.
                        MainActivity.start(LoginOthersActivity.this, "register");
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
                // Same rule as in LoginActivity: the last type "3" entry decides isCanReg, and
                // other types are ignored.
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


}
