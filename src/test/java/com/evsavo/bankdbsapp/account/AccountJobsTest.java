/*
 * Robolectric tests that drive the consumer account screens end to end against the local server
 * that AppDriver.server() provides: phone login, registration with image captcha and SMS code,
 * third-party (WeChat/QQ) login and binding, password reset and change, logout and forced logout.
 * Each test builds its state through API calls or AppDriver helpers, taps real views, then checks
 * toasts, started intents, the user stored in BaseApplication and the IM profile. Shared helpers
 * navigate from MainActivity to the login, register and settings screens and fill forms in the
 * order the screens need. One static counter produces fresh phone numbers for registration, and
 * administrator system settings are changed through the manager API and reset after every test.
 */
package com.evsavo.bankdbsapp.account;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginOthersActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.forgot.ForgotActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.register.RegisterActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.SettingActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.changepw.ChangePWActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.unbind.UnbindActivity;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.CommonApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.CaptchaDialog;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.dialog.PrivacyRegDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static com.evsavo.bankdbsapp.testing.AppDriver.text;
import static com.evsavo.bankdbsapp.testing.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering, passwords, logging out, WeChat/QQ login, binding and unbinding. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Counter behind generated phone numbers; it is pre-incremented at each use, so the first
     * number made is "138" followed by eight digits, 13800000001.
     */
    private static int phones;

    /**
     * Each test first asks AppDriver for its server so requests have somewhere to go before any
     * screen starts.
     */
    @Before
    public void startServer() {
        AppDriver.server();
    }

    /**
     * Runs after every test, pass or fail, to put system setting "3" back to "0", undoing what
     * theSystemSwitchForbidsRegistration sets so later tests can register.
     */
    @After
    public void openRegistration() {
        adminSets("3", "0");
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        UserBean user = AppDriver.newUser("Abc12345");
        LoginActivity login = openLogin(AppDriver.startToMain());
        type(login, R.id.et_user, user.getMobile());
        type(login, R.id.et_pass, "Abc12345");
        AppDriver.click(login.findViewById(R.id.btn_login));
        // Login runs asynchronously, so the toast and the stored user are checked only after the
        // login screen has started finishing.
        AppDriver.waitUntil("login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(user.getId(), stored().getId());
        // The IM SDK must be logged in as the account's IM identity, not only the app session.
        assertEquals(user.getIm_account(), TUIKit.getLoginUser());
    }

    @Test
    public void theSystemSwitchForbidsRegistration() {
        adminSets("3", "1");
        LoginActivity login = openLogin(AppDriver.startToMain());
        // The register button's check depends on the system settings the screen fetches on its
        // own; reading the private isCanReg field waits until that answer has arrived, otherwise
        // the click could run before the setting is known.
        AppDriver.waitUntil("system settings", () -> Boolean.FALSE.equals(field(login, "isCanReg")));
        AppDriver.click(login.findViewById(R.id.btn_register));
        assertEquals("系统禁止注册", ShadowToast.getTextOfLatestToast());
        // No activity may be started, proving the refusal stopped navigation rather than only
        // showing a toast.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatLogsAKnownIdentityStraightIn() {
        UserBean user = AppDriver.newUser("Abc12345");
        MainActivity main = AppDriver.startAs(user);
        // Reads the identity this device's Umeng SDK returns for WeChat, so the binding below uses
        // exactly the values the login button will later present.
        Map<String, String> me = identity(main, SHARE_MEDIA.WEIXIN);
        // The bind call is made with the session of the user started above, linking that WeChat
        // identity to this account on the server.
        AppDriver.call(UserApi.bind("2", me.get("access_token"), me.get("refreshToken"), me.get("openid"), me.get("name"), ""));
        // Clears the local session so the personal tab leads to the login screen instead of the
        // logged-in page.
        BaseApplication.getInstance().saveUserInfo(null);
        LoginActivity login = openLogin(main);
        AppDriver.click(login.findViewById(R.id.weixin));
        AppDriver.waitUntil("login", login::isFinishing);
        assertEquals(user.getId(), stored().getId());
        assertEquals(user.getIm_account(), TUIKit.getLoginUser());
    }

    @Test
    public void anUnknownQQIdentityIsLinkedToAPhoneAccount() {
        UserBean user = AppDriver.newUser("Abc12345");
        MainActivity main = AppDriver.startToMain();
        LoginActivity login = openLogin(main);
        AppDriver.click(login.findViewById(R.id.qq));
        // A QQ identity the server does not know leads to LoginOthersActivity, where it is linked
        // to an existing phone account.
        LoginOthersActivity others = AppDriver.next(login, LoginOthersActivity.class);
        assertTrue(text(others, R.id.login_intro).startsWith("你的QQ帐号“QQ用户"));
        type(others, R.id.et_user, user.getMobile());
        type(others, R.id.et_pass, "Abc12345");
        AppDriver.click(others.findViewById(R.id.btn_login));
        // Logging in here links QQ and then restarts through MainActivity with type "register", so
        // the IM nickname is set there.
        restartsAsRegistered(others, main);
        assertEquals(user.getId(), stored().getId());
        assertEquals("1", stored().getIs_bind_qq());
        // The IM nickname of the linked account must equal the account's nick, read from the IM
        // profile map.
        assertEquals(user.getNick(), imNick(user.getIm_account()));
    }

    @Test
    public void registersWithImageCaptchaAndSmsCode() {
        MainActivity main = AppDriver.startToMain();
        RegisterActivity register = openRegister(openLogin(main));
        AppDriver.click(register.findViewById(R.id.btn_permission));
        PrivacyRegDialog privacy = AppDriver.dialog(register, PrivacyRegDialog.class);
        // The privacy text in the dialog must match the privacy_text field of the server's config
        // exactly.
        assertEquals(AppDriver.call(CommonApi.config()).getString("privacy_text"), ((TextView) privacy.getDialog().findViewById(R.id.txt)).getText().toString());
        String mobile = fillRegistration(register, "Abc12345", "Abc12345");
        AppDriver.click(register.findViewById(R.id.btn_register));
        restartsAsRegistered(register, main);
        UserBean user = stored();
        assertEquals(mobile, user.getMobile());
        assertEquals(user.getIm_account(), TUIKit.getLoginUser());
        // A phone-registered account gets an IM nick of the fixed prefix plus the number's last
        // four digits; for 13800000001, substring(7) gives "0001".
        assertEquals("用户" + mobile.substring(7), imNick(user.getIm_account()));
        // Logging in again through the API with the new password must return the same user id that
        // was stored locally.
        assertEquals(user.getId(), AppDriver.call(UserApi.login(mobile, "Abc12345")).getJSONObject("user").getString("id"));
    }

    @Test
    public void theImageCaptchaStillLoadsAfterTheScreenTurns() {
        RegisterActivity register = openRegister(openLogin(AppDriver.startToMain()));
        // Uses a fresh number so the captcha request is for a phone not yet seen by the server.
        type(register, R.id.et_user, String.format("138%08d", ++phones));
        AppDriver.click(register.findViewById(R.id.btn_captcha));
        AppDriver.dialog(register, CaptchaDialog.class);
        // AppDriver.turn hands back the recreated activity; the captcha dialog must be found again
        // on that new instance and its image must still arrive.
        RegisterActivity turned = AppDriver.turn(register);
        android.widget.ImageView image = AppDriver.dialog(turned, CaptchaDialog.class).getDialog().findViewById(R.id.captcha_img);
        AppDriver.waitUntil("captcha image", () -> image.getDrawable() != null);
    }

    @Test
    public void registersAPhoneAccountForAWeChatIdentity() {
        MainActivity main = AppDriver.startToMain();
        LoginActivity login = openLogin(main);
        AppDriver.click(login.findViewById(R.id.weixin));
        LoginOthersActivity others = AppDriver.next(login, LoginOthersActivity.class);
        // The register button on the third-party screen opens RegisterActivity, which carries the
        // WeChat identity into registration.
        AppDriver.click(others.findViewById(R.id.btn_register));
        RegisterActivity register = AppDriver.next(others, RegisterActivity.class);
        fillRegistration(register, "Abc12345", "Abc12345");
        AppDriver.click(register.findViewById(R.id.btn_register));
        restartsAsRegistered(register, main);
        assertEquals("1", stored().getIs_bind_wechat());
        // Accounts registered for a WeChat identity take a nick starting with the WeChat user
        // prefix rather than the phone-based one.
        assertTrue(stored().getNick().startsWith("微信用户"));
        assertEquals(stored().getNick(), imNick(stored().getIm_account()));
    }

    @Test
    public void resetsAForgottenPasswordBySmsCode() {
        UserBean user = AppDriver.newUser("Abc12345");
        LoginActivity login = openLogin(AppDriver.startToMain());
        AppDriver.click(login.findViewById(R.id.btn_forget_pass));
        ForgotActivity forgot = AppDriver.next(login, ForgotActivity.class);
        type(forgot, R.id.et_user, user.getMobile());
        type(forgot, R.id.et_pass, "Xyz98765");
        type(forgot, R.id.et_pass_again, "Xyz98765");
        // With every field filled but no SMS code requested yet, the confirm button must stay
        // disabled.
        type(forgot, R.id.et_captcha, "000000");
        assertFalse(forgot.findViewById(R.id.btn_sure).isEnabled());
        requestSms(forgot);
        // The real code is the last one the server sent to this number, read after requestSms has
        // triggered sending.
        type(forgot, R.id.et_captcha, AppDriver.server().lastSmsCode(user.getMobile()));
        AppDriver.click(forgot.findViewById(R.id.btn_sure));
        AppDriver.waitUntil("reset", forgot::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The new password must work through the API, proving the reset reached the server.
        assertEquals(user.getId(), AppDriver.call(UserApi.login(user.getMobile(), "Xyz98765")).getJSONObject("user").getString("id"));
    }

    @Test
    public void changesMyPassword() {
        UserBean user = AppDriver.newUser("Abc12345");
        SettingActivity setting = openSettings(AppDriver.startAs(user));
        AppDriver.click(setting.findViewById(R.id.setting_pw));
        ChangePWActivity change = AppDriver.next(setting, ChangePWActivity.class);
        // First attempt uses a wrong old password so the server's refusal toast is checked before
        // the real change.
        type(change, R.id.changePW_old, "Wrong123");
        type(change, R.id.changePW_new, "Xyz98765");
        type(change, R.id.changePW_new_again, "Xyz98765");
        AppDriver.click(change.findViewById(R.id.btn_sure));
        toast("原密码错误");
        type(change, R.id.changePW_old, "Abc12345");
        AppDriver.click(change.findViewById(R.id.btn_sure));
        toast("修改成功");
        // After a successful change the screen starts the next activity with type "none".
        assertEquals("none", shadowOf(change).getNextStartedActivity().getStringExtra("type"));
        assertEquals(user.getId(), AppDriver.call(UserApi.login(user.getMobile(), "Xyz98765")).getJSONObject("user").getString("id"));
    }

    @Test
    public void logsOutAfterConfirming() throws Exception {
        UserBean user = AppDriver.newUser("Abc12345");
        SettingActivity setting = openSettings(AppDriver.startAs(user));
        AppDriver.click(setting.findViewById(R.id.logout));
        ConfirmMessageDialog confirm = AppDriver.dialog(setting, ConfirmMessageDialog.class);
        assertEquals("确定要退出登录吗？", ((TextView) confirm.getDialog().findViewById(R.id.tv_confirm_msg)).getText().toString());
        AppDriver.click(confirm.getDialog().findViewById(R.id.btn_confirm));
        AppDriver.next(setting, MainActivity.class);
        assertFalse(BaseApplication.getInstance().isLogin());
        // Restores the old user locally only so the next request carries the old token.
        BaseApplication.getInstance().saveUserInfo(user);
        // The server must answer status "-1" for that token, proving logout ended it on the server
        // and not only locally.
        assertEquals("-1", JSONObject.parseObject(UserApi.getUserInfo(null).toBlocking().first().string()).getString("status"));
    }

    @Test
    public void bindsWeChatThenUnbindsItWithAnSmsCode() {
        UserBean user = AppDriver.newUser("Abc12345");
        SettingActivity setting = openSettings(AppDriver.startAs(user));
        // Before binding, the WeChat row shows the unbound label.
        assertEquals("去绑定", text(setting, R.id.setting_wx_type));
        AppDriver.click(setting.findViewById(R.id.setting_wx));
        // Binding completes asynchronously; the row's label switching to the unbind text marks the
        // end.
        AppDriver.waitUntil("bound", () -> "解除绑定".equals(text(setting, R.id.setting_wx_type)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        AppDriver.click(setting.findViewById(R.id.setting_wx));
        UnbindActivity unbind = AppDriver.next(setting, UnbindActivity.class);
        // The unbind screen names the phone by its last four digits, surrounded by spaces.
        assertTrue(text(unbind, R.id.unbind_content).contains("尾号 " + user.getMobile().substring(7) + " "));
        requestSms(unbind);
        type(unbind, R.id.et_captcha, AppDriver.server().lastSmsCode(user.getMobile()));
        AppDriver.click(unbind.findViewById(R.id.unbind));
        AppDriver.waitUntil("unbound", unbind::isFinishing);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", stored().getIs_bind_wechat());
    }

    @Test
    public void loginAndRegisterCheckTheirFields() {
        UserBean user = AppDriver.newUser("Abc12345");
        LoginActivity login = openLogin(AppDriver.startToMain());
        type(login, R.id.et_user, user.getMobile());
        // With only the phone typed, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // Nine characters instead of the eight the account uses, so the server rejects the pair.
        type(login, R.id.et_pass, "Abc123456");
        AppDriver.click(login.findViewById(R.id.btn_login));
        toast("手机号或密码错误");

        RegisterActivity register = openRegister(login);
        // Mismatched passwords are checked first; the SMS code typed by fillRegistration is
        // correct, so only the password rule can fail.
        String mobile = fillRegistration(register, "Abc12345", "Abc12346");
        AppDriver.click(register.findViewById(R.id.btn_register));
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());
        // All-lowercase passwords must fail the local strength check, whose message is the
        // check_password string resource.
        type(register, R.id.et_pass, "abc12345");
        type(register, R.id.et_pass_again, "abc12345");
        AppDriver.click(register.findViewById(R.id.btn_register));
        assertEquals(register.getString(R.string.check_password), ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_pass, "Abc12345");
        type(register, R.id.et_pass_again, "Abc12345");
        // The leading "x" makes the SMS code wrong while every other field is valid.
        type(register, R.id.et_captcha, "x" + AppDriver.server().lastSmsCode(mobile));
        AppDriver.click(register.findViewById(R.id.btn_register));
        toast("短信验证码错误");
        // None of the failed attempts may leave a session behind.
        assertFalse(BaseApplication.getInstance().isLogin());
    }

    @Test
    public void aTokenEndedOnTheServerForcesALogout() {
        UserBean user = AppDriver.newUser("Abc12345");
        MainActivity main = AppDriver.startAs(user);
        // Ends the token on the server while the app still holds it locally.
        AppDriver.call(UserApi.logout());
        AppDriver.click(main.findViewById(R.id.ll_personal));
        // Delivers the intent MainActivity started for itself back to it, where the token failure
        // is handled and the session cleared.
        AppDriver.deliver(main, main);
        assertFalse(BaseApplication.getInstance().isLogin());
    }

    /** Hands MainActivity its "register" intent; it sets the IM nickname, then restarts. */
    private static void restartsAsRegistered(Activity from, MainActivity main) {
        // Uses peek so the intent stays queued for AppDriver.deliver below, which would otherwise
        // find nothing.
        AppDriver.waitUntil("MainActivity started", () -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals("register", shadowOf(from).peekNextStartedActivity().getStringExtra("type"));
        AppDriver.deliver(from, main);
        // MainActivity finishing shows it has handled the "register" intent and restarted.
        AppDriver.waitUntil("main restarted", main::isFinishing);
    }

    private static LoginActivity openLogin(MainActivity main) {
        // The personal tab opens the login screen only when no user is stored.
        AppDriver.click(main.findViewById(R.id.ll_personal));
        return AppDriver.next(main, LoginActivity.class);
    }

    private static RegisterActivity openRegister(LoginActivity login) {
        AppDriver.click(login.findViewById(R.id.btn_register));
        return AppDriver.next(login, RegisterActivity.class);
    }

    private static SettingActivity openSettings(MainActivity main) {
        AppDriver.click(main.findViewById(R.id.ll_personal));
        // The personal tab must be shown first so the settings entry on it can be clicked.
        AppDriver.click(main.findViewById(R.id.person_setting));
        return AppDriver.next(main, SettingActivity.class);
    }

    /** Types a new phone, reads the code the stand-in sent to it and the two passwords; answers the phone. */
    private static String fillRegistration(RegisterActivity register, String pass, String again) {
        // Each call draws a new number from phones, so no two registrations in this run reuse a
        // phone.
        String mobile = String.format("138%08d", ++phones);
        type(register, R.id.et_user, mobile);
        // The SMS code must be requested before it can be read, and reading it straight after
        // gives the code just sent.
        requestSms(register);
        type(register, R.id.et_captcha, AppDriver.server().lastSmsCode(mobile));
        type(register, R.id.et_pass, pass);
        type(register, R.id.et_pass_again, again);
        return mobile;
    }

    /** Opens the image captcha, types what the image shows and waits for the SMS code to be sent. */
    private static void requestSms(androidx.fragment.app.FragmentActivity screen) {
        AppDriver.click(screen.findViewById(R.id.btn_captcha));
        CaptchaDialog dialog = AppDriver.dialog(screen, CaptchaDialog.class);
        // The image arrives asynchronously; typing before it is shown would race the captcha the
        // server issues with it.
        android.widget.ImageView image = dialog.getDialog().findViewById(R.id.captcha_img);
        AppDriver.waitUntil("captcha image", () -> image.getDrawable() != null);
        ((EditText) dialog.getDialog().findViewById(R.id.edt_captcha)).setText(AppDriver.server().lastCaptchaCode());
        // Confirming sends the captcha to the server, which then sends the SMS code and the screen
        // shows the sent toast.
        AppDriver.click(dialog.getDialog().findViewById(R.id.btn_sure));
        toast("验证码已发送");
        // The request button turns disabled once the code is sent, so a second request cannot
        // start immediately.
        assertFalse(screen.findViewById(R.id.btn_captcha).isEnabled());
    }

    private static void adminSets(String type, String value) {
        // Logs in as the administrator through the API only for this call, and the token is
        // cleared right after so later requests go out as the app's user again.
        String token = AppDriver.call(AdministratorApi.managerLogin("admin", "Admin123")).getJSONObject("manager").getString("api_token");
        BaseApplication.getInstance().setAdminLoginToken(token);
        AppDriver.call(ManagerApi.systemSet(type, value));
        BaseApplication.getInstance().setAdminLoginToken(null);
    }

    /** The identity the Umeng stand-in gives this device for the platform. */
    private static Map<String, String> identity(Activity activity, SHARE_MEDIA platform) {
        Map<String, String> out = new HashMap<>();
        // Asks Umeng for the platform's user info; the callback fills the map, which this method
        // then returns.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            public void onStart(SHARE_MEDIA p) {
            }

            public void onComplete(SHARE_MEDIA p, int action, Map<String, String> data) {
                out.putAll(data);
            }

            public void onError(SHARE_MEDIA p, int action, Throwable t) {
            }

            public void onCancel(SHARE_MEDIA p, int action) {
            }
        });
        // onError and onCancel leave the map empty, so the wait ends only once onComplete has put
        // in at least one entry.
        AppDriver.waitUntil("authorization", () -> !out.isEmpty());
        return out;
    }

    /** The nickname the IM stand-in keeps for the account. */
    @SuppressWarnings("unchecked")
    private static Object imNick(String account) {
        // Reads the private profiles map of the IM friendship manager and the nick field kept for
        // this account; an account with no profile there makes get(account) null and the call
        // fails.
        return ((Map<String, Map<String, Object>>) field(TIMFriendshipManager.getInstance(), "profiles")).get(account).get("Tag_Profile_IM_Nick");
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, not its superclasses, so
            // the field must be declared there.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Turns reflection failure into a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    private static UserBean stored() {
        // The current locally stored user, or null when logged out.
        return (UserBean) BaseApplication.getInstance().getUserInfo();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
