package com.evsavo.bankdbsapp.admin;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ForbiddenActivity;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.administrator.AdminFragmentActivity;
import com.evsavo.bankdbsapp.activity.administrator.login.AdminLoginActivity;
import com.evsavo.bankdbsapp.activity.administrator.section.administration.PlateSetModeratorActivity;
import com.evsavo.bankdbsapp.activity.administrator.section.administration.SectionManagerActivity;
import com.evsavo.bankdbsapp.activity.administrator.section.create.SectionCreateActivity;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.ForbiddenListActivity;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.UserManagerActivity;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.ResponseBody;
import rx.Observable;
import stubserver.ForumServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AD1-AD17: the administrator console, reached from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AdminJobsTest {
    private static int sections;

    @Before
    public void startServer() {
        AppDriver.server();
    }

    // ---- reaching the console ----

    /** The 3-second press on the main post button opens the admin login. */
    private static AdminLoginActivity adminLogin() {
        MainActivity main = AppDriver.startToMain();
        long t = SystemClock.uptimeMillis();
        main.findViewById(R.id.post_send).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.pass(Duration.ofSeconds(3));
        return AppDriver.next(main, AdminLoginActivity.class);
    }

    private static AdminFragmentActivity logIn(AdminLoginActivity login) {
        type(login, R.id.et_admin_user, "admin");
        type(login, R.id.et_admin_pass, "Admin123");
        AppDriver.click(login.findViewById(R.id.btn_admin_login));
        return AppDriver.next(login, AdminFragmentActivity.class);
    }

    static AdminFragmentActivity console() {
        return logIn(adminLogin());
    }

    // ---- screen helpers ----

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static TextView find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits, letting delayed refreshes and list animations run, until the condition holds. */
    private static void await(String what, BooleanSupplier condition) {
        AppDriver.waitUntil(what, () -> {
            AppDriver.pass(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The text view below the activity's window that shows s, once it does. */
    private static TextView shown(Activity a, String s) {
        await("\"" + s + "\" shown", () -> find(root(a), s) != null);
        return find(root(a), s);
    }

    private static void gone(Activity a, String s) {
        await("\"" + s + "\" gone", () -> find(root(a), s) == null);
    }

    /** The list row that shows s. */
    private static View row(Activity a, String s) {
        View v = shown(a, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void flip(View compound) {
        ((CompoundButton) compound).toggle();
        AppDriver.pass(Duration.ZERO);
    }

    private static void toast(String text) {
        AppDriver.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void confirm(FragmentActivity a) {
        AppDriver.click(AppDriver.dialog(a, ConfirmMessageDialog.class).getDialog().findViewById(R.id.btn_confirm));
    }

    /** Waits for the child to finish and hands its result to the activity that started it. */
    private static void back(Activity child, Activity parent) {
        AppDriver.waitUntil(child.getClass().getSimpleName() + " finished", child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    // ---- setup through the app's API ----

    private static JSONObject as(UserBean user, Supplier<Observable<ResponseBody>> request) {
        BaseApplication.getInstance().saveUserInfo(user);
        try {
            return AppDriver.call(request.get());
        } finally {
            BaseApplication.getInstance().saveUserInfo(null);
        }
    }

    private static String refusal(UserBean user, Supplier<Observable<ResponseBody>> request) {
        try {
            as(user, request);
        } catch (RequestException e) {
            return e.getResponseBean().getMsg();
        }
        throw new AssertionError("not refused");
    }

    /** A new section made by the administrator, by its id. */
    private static String section(String title) {
        JSONObject login = AppDriver.call(AdministratorApi.managerLogin("admin", "Admin123"));
        BaseApplication.getInstance().setAdminLoginToken(login.getJSONObject("manager").getString("api_token"));
        AppDriver.call(BlockApi.createBlock(title, false));
        JSONArray blocks = AppDriver.call(BlockApi.getBlockList("0", "10", true)).getJSONObject("block_list").getJSONArray("items");
        for (int i = 0; i < blocks.size(); i++) {
            if (title.equals(blocks.getJSONObject(i).getString("title"))) return blocks.getJSONObject(i).getString("id");
        }
        throw new AssertionError(title);
    }

    private static String newTitle(String kind) {
        return kind + "AD" + (++sections);
    }

    // ---- jobs ----

    @Test
    public void adminLogsInReachesTheFourTabsAndLogsOut() {
        AdminLoginActivity login = adminLogin();
        type(login, R.id.et_admin_user, "admin");
        assertFalse(login.findViewById(R.id.btn_admin_login).isEnabled());
        type(login, R.id.et_admin_pass, "wrong");
        AppDriver.click(login.findViewById(R.id.btn_admin_login));
        toast("账号或密码错误");
        assertFalse(login.isFinishing());

        AdminFragmentActivity admin = logIn(login);
        assertTrue(login.isFinishing());
        String[] titles = {"版块管理", "内容管理", "论坛设置", "禁言列表"};
        int[] tabs = {R.id.tab_plate, R.id.tab_content, R.id.tab_setting, R.id.tab_user};
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.click(admin.findViewById(tabs[i]));
            shown(admin, titles[i]);
        }
        AppDriver.click(admin.findViewById(R.id.tab_setting));
        AppDriver.click(admin.findViewById(R.id.btn_logout));
        confirm(admin);
        assertTrue(admin.isFinishing());
        assertNull(BaseApplication.getInstance().getAdminLoginToken());
    }

    @Test
    public void adminFindsAUserCertifiesResetsAndDeletesIt() {
        UserBean user = AppDriver.newUser("Old12345");
        AdminFragmentActivity admin = console();
        type(admin, R.id.et_search, user.getMobile());
        AppDriver.click(admin.findViewById(R.id.btn_search));
        AppDriver.click(row(admin, user.getNick()));
        UserManagerActivity manager = AppDriver.next(admin, UserManagerActivity.class);
        shown(manager, user.getNick());

        flip(manager.findViewById(R.id.sc_button));
        toast("商户认证成功");
        AppDriver.click(manager.findViewById(R.id.btn_user_reset_pass));
        confirm(manager);
        toast("用户密码重置成功");
        AppDriver.call(UserApi.login(user.getMobile(), ForumServer.RESET_PASSWORD));

        AppDriver.click(manager.findViewById(R.id.btn_user_delete));
        confirm(manager);
        toast("用户删除成功");
        back(manager, admin);
        gone(admin, user.getNick());
        assertEquals("该账号已被删除", refusal(null, () -> UserApi.login(user.getMobile(), ForumServer.RESET_PASSWORD)));
    }

    @Test
    public void adminSilencesAUserEverywhereThenLiftsItFromTheList() {
        UserBean user = AppDriver.newUser("Abc12345");
        AdminFragmentActivity admin = console();
        type(admin, R.id.et_search, user.getMobile());
        AppDriver.click(admin.findViewById(R.id.btn_search));
        AppDriver.click(row(admin, user.getNick()));
        UserManagerActivity manager = AppDriver.next(admin, UserManagerActivity.class);
        shown(manager, user.getNick());
        AppDriver.click(manager.findViewById(R.id.btn_user_forbidden));
        ForbiddenActivity forbidden = AppDriver.next(manager, ForbiddenActivity.class);
        AppDriver.click(forbidden.findViewById(R.id.forbidden_time_4));
        AppDriver.click(forbidden.findViewById(R.id.btn_ok));
        toast("禁言成功");
        assertTrue(forbidden.isFinishing());
        String block = section(newTitle("禁言"));
        as(user, () -> BlockApi.followBlock(block, "add"));
        assertEquals("您已被禁言", refusal(user, () -> com.evsavo.bankdbsapp.api.PostApi.save(block, null, "标题", "内容", "")));

        AppDriver.click(admin.findViewById(R.id.btn_forbidden_list));
        ForbiddenListActivity list = AppDriver.next(admin, ForbiddenListActivity.class);
        AppDriver.click(row(list, user.getNick()).findViewById(R.id.btn_cancel_forbidden));
        confirm(list);
        toast("取消禁言成功");
        gone(list, user.getNick());
        as(user, () -> com.evsavo.bankdbsapp.api.PostApi.save(block, null, "标题", "内容", ""));
    }
}
