/*
 * Account settings screen that reloads the stored user on every resume and refreshes the QQ and
 * WeChat bind labels. Buttons open the password and personal-info screens and ask for confirmation
 * before logging out. Each social-account button opens the unbind screen if that account is
 * already bound; otherwise it starts authorization through UMShareAPI. A completed authorization
 * is sent to the server with m.bind, and the labels are refreshed from the returned user. Activity
 * results are forwarded to the share API so authorization can finish.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.changepw.ChangePWActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.person.PersonalInforActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.unbind.UnbindActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.Map;

import ww.com.core.Debug;

public class SettingActivity extends BaseActivity<SettingView, PersonalModel> {

    public static final void start(Activity context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * The user as last loaded in onResume. QQ and weixin read its bind flags, so it must be set
     * before those clicks arrive.
     */
    UserBean mBean;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override protected void init() {
        // Created here and used by the bind clicks to start authorization.
        mShareAPI = UMShareAPI.get(this);
    }
    @Override protected void onResume() {
        super.onResume();
        // Reloaded on each resume so the labels match whatever user info is stored when the screen
        // comes back.
        mBean=(UserBean) getUserInfo();
        v.setType(mBean);
    }
    @OnClick(R.id.setting_pw)
    public void settingPw() {
        ChangePWActivity.start(this);
    }

    @OnClick(R.id.setting_person)
    public void settingPerson() {
        PersonalInforActivity.start(this);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }


    @OnClick(R.id.logout)
    public void out() {
        // logout runs only when the dialog's confirm callback fires.
        ConfirmMessageDialog.newInstance("确定要退出登录吗？",()->{
            logout();
        }).show(getSupportFragmentManager(), "_setManager");
    }


    public void logout() {
        m.logout(bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                // Stored user info is cleared only after the server accepts the logout; then the
                // main screen is opened.
                saveUserInfo(null);
                MainActivity.start(SettingActivity.this);
            }
        });

    }

    @OnClick(R.id.setting_qq)
    public void QQ() {
        // Flag "1" means bound. QQ uses type code "1" both for UnbindActivity and for the bind
        // request; any other flag value, including null, starts authorization.
        if("1".equals(mBean.getIs_bind_qq()))
            UnbindActivity.start(this,"1");
        else
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    @OnClick(R.id.setting_wx)
    public void weixin() {
        // WeChat uses type code "2" in both places.
        if("1".equals(mBean.getIs_bind_wechat()))
            UnbindActivity.start(this,"2");
        else
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Shared by both bind buttons. onComplete picks the type code from the platform, and the other
     * three callbacks do nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Debug.i("json", "onComplete-->" + JSONObject.toJSONString(data));
            Debug.i("json", "SHARE_MEDIA-->" + platform + "     " + action);
            // WeChat sends the map value under "refreshToken" as the refresh token, while QQ sends
            // null; results for any other platform are ignored.
            if (platform == SHARE_MEDIA.WEIXIN) {
                loginRegedOthers("2", data.get("access_token"), data.get("refreshToken"), data.get("openid"),data.get("name"), data.get("profile_image_url"));
                return;
            } else if (platform == SHARE_MEDIA.QQ)
                loginRegedOthers("1", data.get("access_token"), null, data.get("openid"), data.get("name"), data.get("profile_image_url"));

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    UMShareAPI mShareAPI;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the share API so authorizations begun by getPlatformInfo can
        // deliver their outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void loginRegedOthers(String type, String access_token, String refresh_token, String openid, String name, String profile_image_url) {
        // Type is "1" for QQ or "2" for WeChat; the request is cancelled if the activity is
        // destroyed first.
        m.bind(type,access_token,refresh_token,openid,name,profile_image_url, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<UserBean>(this,true) {
            @Override
            public void onNext(UserBean bean) {
                ToastUtil.showToast("绑定成功");
                // The labels are updated from the user the server returns.
                v.setType(bean);
            }

        });
    }
}
