/*
 * Robolectric tests of the administrator console, reached by a three-second press on the main post
 * button and an admin login, against the AppDriver server. Each test prepares users, sections,
 * posts, reports and topics through the app's API, running each request as a chosen user through
 * as() or refusal(), then works the console screens by finding visible text in the view tree and
 * waiting on AppDriver.settle and waitUntil. Server refusals are read back as messages so each
 * admin action is shown to take effect on the server. The server is shared within the JVM, so
 * titles are made unique with a counter and every system switch is reset after each test.
 */
package com.evsavo.bankdbsapp.admin;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.evsavo.bankdbsapp.activity.administrator.content.report.manager.ReportManageActivity;
import com.evsavo.bankdbsapp.activity.administrator.content.topic.manager.TopicManageActivity;
import com.evsavo.bankdbsapp.activity.administrator.login.AdminLoginActivity;
import com.evsavo.bankdbsapp.activity.administrator.section.administration.PlateSetModeratorActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.account.AccountActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.account.changepw.ManagerChangePWActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.banner.BannerActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.banner.send.BannerSendActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.bbs.BBSActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.push.PushActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.push.send.PushSendActivity;
import com.evsavo.bankdbsapp.activity.administrator.setting.system.SystemActivity;
import com.evsavo.bankdbsapp.activity.administrator.section.administration.SectionManagerActivity;
import com.evsavo.bankdbsapp.activity.administrator.section.create.SectionCreateActivity;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.ForbiddenListActivity;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.UserManagerActivity;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.BannerApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.NoticeApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.ReportApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.db.DBHelper;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.evsavo.bankdbsapp.weight.CustomProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Supplier;

import okhttp3.ResponseBody;
import rx.Observable;
import stubserver.ForumServer;

import static com.evsavo.bankdbsapp.testing.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The administrator console, reached from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AdminJobsTest {
    /**
     * Counter for unique titles; newTitle pre-increments it, so the first title made for kind "版块"
     * is "版块AD1".
     */
    private static int titles;

    /**
     * Each test first asks AppDriver for its server so requests have somewhere to go.
     */
    @Before
    public void startServer() {
        AppDriver.server();
    }

    /** The stand-in is shared by the tests of this JVM: every switch goes back to open. */
    @After
    public void reopenSwitches() {
        // Switch changes need the administrator token, so it is fetched before resetting.
        adminToken();
        // Sets switches "1" to "4" to "0" and switch "0" to "1", the values every test starts
        // from.
        for (String type : new String[]{"1", "2", "3", "4"}) AppDriver.call(ManagerApi.systemSet(type, "0"));
        AppDriver.call(ManagerApi.systemSet("0", "1"));
    }

    // ---- reaching the console ----

    /** The 3-second press on the main post button opens the admin login. */
    private static AdminLoginActivity adminLogin() {
        MainActivity main = AppDriver.startToMain();
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN with no ACTION_UP keeps the press held while time advances.
        main.findViewById(R.id.post_send).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppDriver.pass(Duration.ofSeconds(3));
        return AppDriver.next(main, AdminLoginActivity.class);
    }

    /**
     * Logs in with the fixed administrator account; changesItsPassword restores that password so
     * this keeps working.
     */
    private static AdminFragmentActivity logIn(AdminLoginActivity login) {
        type(login, R.id.et_admin_user, "admin");
        type(login, R.id.et_admin_pass, "Admin123");
        AppDriver.click(login.findViewById(R.id.btn_admin_login));
        return AppDriver.next(login, AdminFragmentActivity.class);
    }

    private static AdminFragmentActivity console() {
        return logIn(adminLogin());
    }

    // ---- screen helpers ----

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Depth-first search for the first visible TextView whose text contains s. A view that is not
     * VISIBLE is skipped with its whole subtree, and EditTexts never match, so text typed into a
     * search box is not mistaken for a result.
     */
    private static TextView find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The text view below the activity's window that shows s, once it does. */
    private static TextView shown(Activity a, String s) {
        // Waits until the text appears, then searches again to return the view itself.
        AppDriver.settle("\"" + s + "\" shown", () -> find(root(a), s) != null);
        return find(root(a), s);
    }

    private static void gone(Activity a, String s) {
        // Waits until no visible non-editable text view contains s.
        AppDriver.settle("\"" + s + "\" gone", () -> find(root(a), s) == null);
    }

    /** The list row that shows s. */
    private static View row(Activity a, String s) {
        // Climbs from the matching text up to the ancestor that is a direct child of a
        // RecyclerView, which is the clickable row.
        View v = shown(a, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Toggles the switch, which fires its change listener, then lets queued work run without
     * advancing time.
     */
    private static void flip(View compound) {
        ((CompoundButton) compound).toggle();
        AppDriver.pass(Duration.ZERO);
    }

    /** Lets the screen's delayed first load run and waits until its list stops refreshing. */
    private static void loaded(Activity a) {
        // Advances 300 ms so a screen's delayed first load begins before its progress is checked.
        AppDriver.pass(Duration.ofMillis(300));
        ViewGroup csr = a.findViewById(R.id.csr_layout);
        // Treats the second-to-last child of csr_layout turning GONE as the end of the refresh.
        AppDriver.settle("list loaded", () -> csr.getChildAt(csr.getChildCount() - 2).getVisibility() == View.GONE);
    }

    /** Waits until no request that shows a progress dialog is under way. */
    private static void settle() {
        // A visible CustomProgressDialog marks a request in progress; this waits until none is
        // shown.
        AppDriver.settle("requests done", () -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
    }

    /** Searches the list screen for one user by nick and answers that user's row. */
    private static View search(Activity a, String nick) {
        loaded(a);
        type(a, R.id.et_search, nick);
        AppDriver.click(a.findViewById(R.id.btn_search));
        RecyclerView list = a.findViewById(R.id.crv);
        // Waits until the adapter holds exactly two items and a visible row shows the nick, so the
        // row found belongs to the filtered result.
        AppDriver.settle("search " + nick, () -> list.getAdapter().getItemCount() == 2 && find(list, nick) != null);
        return row(a, nick);
    }

    /** The send buttons ignore a tap within a second (wall clock) of the last one, as a user's pace gives. */
    private static void aSecondLater() {
        // Uses System.currentTimeMillis, which Robolectric's simulated clock does not advance, so
        // the wait spans one real second; t is now plus 1000 and the wait ends once the clock is
        // past it.
        long t = System.currentTimeMillis() + 1000;
        AppDriver.waitUntil("a second", () -> System.currentTimeMillis() > t);
    }

    private static void confirm(FragmentActivity a) {
        // Taps the confirm button of the ConfirmMessageDialog the previous click opened.
        AppDriver.click(AppDriver.dialog(a, ConfirmMessageDialog.class).getDialog().findViewById(R.id.btn_confirm));
    }

    // ---- setup through the app's API ----

    private static JSONObject as(UserBean user, Supplier<Observable<ResponseBody>> request) {
        // Stores user so the request carries that user's token; a null user sends it with no user
        // stored.
        BaseApplication.getInstance().saveUserInfo(user);
        try {
            return AppDriver.call(request.get());
        } finally {
            // Clears the stored user even when the call throws, so later screens and requests
            // start logged out.
            BaseApplication.getInstance().saveUserInfo(null);
        }
    }

    /** The stand-in's message refusing the request, or null when it is done. */
    private static String refusal(UserBean user, Supplier<Observable<ResponseBody>> request) {
        // A RequestException yields the server's message; any other exception still fails the
        // test.
        try {
            as(user, request);
            return null;
        } catch (RequestException e) {
            return e.getResponseBean().getMsg();
        }
    }

    private static void adminToken() {
        JSONObject login = AppDriver.call(AdministratorApi.managerLogin("admin", "Admin123"));
        // Keeps the token in BaseApplication, where manager requests read it until it is changed
        // or cleared.
        BaseApplication.getInstance().setAdminLoginToken(login.getJSONObject("manager").getString("api_token"));
    }

    /** A new section made by the administrator, by its id. */
    private static String section(String title) {
        adminToken();
        // Creation does not hand back the id, so it is looked up by title next.
        AppDriver.call(BlockApi.createBlock(title, false));
        return blockId(title);
    }

    private static String blockId(String title) {
        // Scans the blocks returned for paging arguments "0" and "10"; a title not among them
        // fails with an AssertionError naming it.
        JSONArray blocks = AppDriver.call(BlockApi.getBlockList("0", "10", true)).getJSONObject("block_list").getJSONArray("items");
        for (int i = 0; i < blocks.size(); i++) {
            if (title.equals(blocks.getJSONObject(i).getString("title"))) return blocks.getJSONObject(i).getString("id");
        }
        throw new AssertionError(title);
    }

    private static String newTitle(String kind) {
        return kind + "AD" + (++titles);
    }

    // ---- jobs ----

    @Test
    public void adminLogsInReachesTheFourTabsAndLogsOut() {
        // Starts at the login screen so the wrong-password path can be checked before logging in.
        AdminLoginActivity login = adminLogin();
        type(login, R.id.et_admin_user, "admin");
        // With only the user name typed, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btn_admin_login).isEnabled());
        type(login, R.id.et_admin_pass, "wrong");
        AppDriver.click(login.findViewById(R.id.btn_admin_login));
        toast("账号或密码错误");
        // A failed login leaves the login screen open.
        assertFalse(login.isFinishing());

        AdminFragmentActivity admin = logIn(login);
        assertTrue(login.isFinishing());
        String[] heads = {"版块管理", "内容管理", "论坛设置", "禁言列表"};
        int[] tabs = {R.id.tab_plate, R.id.tab_content, R.id.tab_setting, R.id.tab_user};
        // Each tab must show its heading after being clicked; the heads and tabs arrays pair by
        // index.
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.click(admin.findViewById(tabs[i]));
            shown(admin, heads[i]);
        }
        AppDriver.click(admin.findViewById(R.id.tab_setting));
        AppDriver.click(admin.findViewById(R.id.btn_logout));
        confirm(admin);
        assertTrue(admin.isFinishing());
        // Logout clears the admin token, and a manager request then fails with the login-again
        // message.
        assertNull(BaseApplication.getInstance().getAdminLoginToken());
        assertEquals("请重新登录", refusal(null, BannerApi::getBannerList));
    }

    @Test
    public void adminFindsAUserCertifiesResetsAndDeletesIt() {
        UserBean user = AppDriver.newUser("Old12345");
        AdminFragmentActivity admin = console();
        AppDriver.click(search(admin, user.getNick()));
        UserManagerActivity manager = AppDriver.next(admin, UserManagerActivity.class);
        shown(manager, user.getNick());

        // The switch on the user screen grants merchant certification on toggle.
        flip(manager.findViewById(R.id.sc_button));
        toast("商户认证成功");
        AppDriver.click(manager.findViewById(R.id.btn_user_reset_pass));
        confirm(manager);
        toast("用户密码重置成功");
        // After the reset, logging in with ForumServer.RESET_PASSWORD must succeed.
        AppDriver.call(UserApi.login(user.getMobile(), ForumServer.RESET_PASSWORD));

        AppDriver.click(manager.findViewById(R.id.btn_user_delete));
        confirm(manager);
        toast("用户删除成功");
        // Returning to the console list, the deleted user's row must disappear.
        AppDriver.back(manager, admin);
        gone(admin, user.getNick());
        // The server refuses login for a deleted account with its deleted-account message.
        assertEquals("该账号已被删除", refusal(null, () -> UserApi.login(user.getMobile(), ForumServer.RESET_PASSWORD)));
    }

    @Test
    public void adminSilencesAUserEverywhereThenLiftsItFromTheList() {
        UserBean user = AppDriver.newUser("Abc12345");
        AdminFragmentActivity admin = console();
        AppDriver.click(search(admin, user.getNick()));
        UserManagerActivity manager = AppDriver.next(admin, UserManagerActivity.class);
        shown(manager, user.getNick());
        AppDriver.click(manager.findViewById(R.id.btn_user_forbidden));
        ForbiddenActivity forbidden = AppDriver.next(manager, ForbiddenActivity.class);
        // Chooses the fourth silence duration option.
        AppDriver.click(forbidden.findViewById(R.id.forbidden_time_4));
        AppDriver.click(forbidden.findViewById(R.id.btn_ok));
        toast("禁言成功");
        assertTrue(forbidden.isFinishing());
        // The section is created only after silencing; the user follows it so that posting there
        // is refused because of the silence rather than for another reason.
        String block = section(newTitle("禁言"));
        as(user, () -> BlockApi.followBlock(block, "add"));
        assertEquals("您已被禁言", refusal(user, () -> PostApi.save(block, null, "标题", "内容", "")));

        AppDriver.click(admin.findViewById(R.id.btn_forbidden_list));
        ForbiddenListActivity list = AppDriver.next(admin, ForbiddenListActivity.class);
        // Cancels the silence from the silenced-user list, reached from the console's
        // forbidden-list button.
        AppDriver.click(row(list, user.getNick()).findViewById(R.id.btn_cancel_forbidden));
        confirm(list);
        toast("取消禁言成功");
        gone(list, user.getNick());
        // as() throws on refusal, so this post passing proves the silence was lifted.
        as(user, () -> PostApi.save(block, null, "标题", "内容", ""));
    }

    @Test
    public void adminCreatesRenamesCertifiesAndDeletesASection() {
        String title = newTitle("版块"), renamed = newTitle("改名");
        AdminFragmentActivity admin = console();
        AppDriver.click(admin.findViewById(R.id.tab_plate));
        AppDriver.click(admin.findViewById(R.id.btn_create));
        SectionCreateActivity create = AppDriver.next(admin, SectionCreateActivity.class);
        type(create, R.id.et_plate_name, title);
        AppDriver.click(create.findViewById(R.id.btn_ok));
        toast("创建版块成功");
        AppDriver.back(create, admin);
        AppDriver.click(row(admin, title));

        SectionManagerActivity manager = AppDriver.next(admin, SectionManagerActivity.class);
        // A new section shows the empty placeholder on its management screen.
        shown(manager, "暂无内容");
        AppDriver.click(manager.findViewById(R.id.btn_edit));
        SectionCreateActivity edit = AppDriver.next(manager, SectionCreateActivity.class);
        type(edit, R.id.et_plate_name, renamed);
        AppDriver.click(edit.findViewById(R.id.btn_ok));
        toast("编辑版块成功");
        AppDriver.back(edit, manager);
        shown(manager, renamed);
        // Waits for the rename request to finish before looking the section up by its new title.
        settle();
        String id = blockId(renamed);
        flip(manager.findViewById(R.id.sc_button));
        // The merchant flag is polled from the section detail until it reads "1", since the
        // switch's request runs asynchronously.
        AppDriver.waitUntil("merchant section", () -> "1".equals(AppDriver.call(BlockApi.getBlockDetail(id, true)).getJSONObject("block").getString("is_merchant")));

        AppDriver.click(manager.findViewById(R.id.btn_delete_plate));
        confirm(manager);
        toast("删除版块成功");
        AppDriver.back(manager, admin);
        gone(admin, renamed);
        // After deletion the section detail is refused with the section-missing message.
        assertEquals("版块不存在", refusal(null, () -> BlockApi.getBlockDetail(id, true)));
    }

    @Test
    public void adminAppointsModeratorsUpToTheLimitAndRemovesOne() {
        // Creating the section also leaves the administrator token set for the API calls below.
        String title = newTitle("版主"), block = section(title);
        UserBean[] users = {AppDriver.newUser("Abc12345"), AppDriver.newUser("Abc12345"), AppDriver.newUser("Abc12345"), AppDriver.newUser("Abc12345")};
        AdminFragmentActivity admin = console();
        AppDriver.click(admin.findViewById(R.id.tab_plate));
        AppDriver.click(row(admin, title));
        SectionManagerActivity manager = AppDriver.next(admin, SectionManagerActivity.class);
        shown(manager, title);
        AppDriver.click(manager.findViewById(R.id.btn_set_moderator));
        PlateSetModeratorActivity set = AppDriver.next(manager, PlateSetModeratorActivity.class);
        // Appoints the first three users; for the fourth, the set button must already be disabled
        // and the loop stops there.
        for (UserBean u : users) {
            View setButton = search(set, u.getNick()).findViewById(R.id.btn_set_moderator);
            // Compared by reference, since only the fourth element must hit the limit.
            if (u == users[3]) {
                assertFalse(setButton.isEnabled());
                break;
            }
            AppDriver.click(setButton);
            confirm(set);
            // The row's cancel button appearing marks that the appointment took effect.
            AppDriver.waitUntil("moderator set", () -> row(set, u.getNick()).findViewById(R.id.btn_cancel_moderator).isShown());
        }
        // The server refuses a fourth moderator with its moderators-full message.
        assertEquals("版主人数已满", refusal(null, () -> BlockApi.setBlockManager(block, users[3].getId(), "add")));

        AppDriver.click(search(set, users[0].getNick()).findViewById(R.id.btn_cancel_moderator));
        confirm(set);
        // Removing users[0] swaps its row back to the set button.
        AppDriver.waitUntil("moderator removed", () -> row(set, users[0].getNick()).findViewById(R.id.btn_set_moderator).isShown());
        AppDriver.click(set.findViewById(R.id.btn_back));
        AppDriver.back(set, manager);
        // After going back, the section screen must show a second moderator slot but no third.
        AppDriver.settle("two moderators shown", () -> manager.findViewById(R.id.lv_moderator_2).isShown() && !manager.findViewById(R.id.lv_moderator_3).isShown());
        // The server must list exactly two moderators after one of three was removed.
        assertEquals(2, AppDriver.call(BlockApi.getBlockDetail(block, true)).getJSONObject("block").getJSONArray("block_manager").size());
    }

    @Test
    public void forumAndSystemSwitchesGovernWhatUsersMayDo() {
        String block = section(newTitle("开关"));
        UserBean user = AppDriver.newUser("Abc12345"), other = AppDriver.newUser("Abc12345");
        // The user follows the block and posts there before the switches change, so both refusals
        // below come from the switches alone.
        as(user, () -> BlockApi.followBlock(block, "add"));
        String post = as(user, () -> PostApi.save(block, null, "标题", "内容", "")).getJSONObject("post").getString("id");
        // A system notice is sent before the switches change so the notice list can be checked
        // once the system switch is flipped.
        AppDriver.call(NoticeApi.sendSysNotice(null, "系统维护通知"));
        AdminFragmentActivity admin = console();
        AppDriver.click(admin.findViewById(R.id.tab_setting));
        AppDriver.click(admin.findViewById(R.id.btn_set_bbs));
        BBSActivity bbs = AppDriver.next(admin, BBSActivity.class);
        // The comment switch reading checked marks that the current settings have loaded into the
        // screen.
        AppDriver.waitUntil("switches loaded", () -> ((CompoundButton) bbs.findViewById(R.id.sw_comment)).isChecked());
        flip(bbs.findViewById(R.id.sw_post));
        flip(bbs.findViewById(R.id.sw_comment));
        // Waits for the switch requests to finish before querying the server.
        settle();
        assertEquals("系统已关闭发帖", refusal(user, () -> PostApi.save(block, null, "标题", "内容", "")));
        assertEquals("系统已关闭评论", refusal(user, () -> PostApi.comment(post, null, "评论")));

        AppDriver.click(admin.findViewById(R.id.btn_set_system));
        SystemActivity system = AppDriver.next(admin, SystemActivity.class);
        // The system switch reading checked marks that the system settings have loaded.
        AppDriver.waitUntil("switches loaded", () -> ((CompoundButton) system.findViewById(R.id.sw_user_sys)).isChecked());
        flip(system.findViewById(R.id.sw_user_reg));
        flip(system.findViewById(R.id.sw_user_chat));
        flip(system.findViewById(R.id.sw_user_sys));
        settle();
        assertEquals("系统已禁止聊天", refusal(user, () -> UserApi.addFriend(other.getId(), "你好")));
        // With the system switch flipped, the user's notice list reports a total of "0".
        assertEquals("0", as(user, () -> NoticeApi.getUserNoticeList("0", "20")).getJSONObject("notice_list").getString("total"));
        try {
            // Registration must fail with the registration-forbidden message; reaching the next
            // line means it was allowed.
            AppDriver.newUser("Abc12345");
            throw new AssertionError("registered");
        } catch (RequestException e) {
            assertEquals("系统禁止注册", e.getResponseBean().getMsg());
        }
        // BBSActivity is still alive, so flipping its post switch back on restores posting, which
        // must then be accepted.
        flip(bbs.findViewById(R.id.sw_post));
        settle();
        assertNull(refusal(user, () -> PostApi.save(block, null, "标题", "内容", "")));
    }

    @Test
    public void adminAddsEditsPublishesAndDeletesABanner() throws Exception {
        String title = newTitle("轮播"), edited = newTitle("轮播改");
        AdminFragmentActivity admin = console();
        AppDriver.click(admin.findViewById(R.id.tab_setting));
        AppDriver.click(admin.findViewById(R.id.btn_set_banner));
        BannerActivity banners = AppDriver.next(admin, BannerActivity.class);
        AppDriver.click(banners.findViewById(R.id.btn_add));
        BannerSendActivity send = AppDriver.next(banners, BannerSendActivity.class);
        type(send, R.id.banner_send_tltle, title);
        type(send, R.id.banner_send_link, "https://forum.example/a");
        // The camera permission is granted before the image dialog opens, since the dialog is
        // reached only after tapping the image field.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(send.findViewById(R.id.banner_img));
        AppDriver.click(AppDriver.dialog(send, ImgDialog.class).getDialog().findViewById(R.id.ly_photo));
        // Choosing the photo option starts an ACTION_PICK intent.
        Intent pick = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "banner.jpg");
        // Writes a small 40 by 20 JPEG to the cache directory and returns its file Uri as the pick
        // result.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Toggling the switch makes the banner public, which the row's label then shows.
        flip(send.findViewById(R.id.sc_button));
        AppDriver.click(send.findViewById(R.id.notice_send));
        toast("发布成功");
        AppDriver.back(send, banners);
        assertEquals("公开", ((TextView) row(banners, title).findViewById(R.id.banner_type)).getText().toString());
        JSONObject home = AppDriver.call(BannerApi.getHomeBannerList()).getJSONObject("banner_list").getJSONArray("items").getJSONObject(0);
        assertEquals(title, home.getString("title"));
        // The failure message is the base URL; the shown image URL must be served from its /files/
        // path.
        assertTrue(AppDriver.server().baseUrl(), home.getString("image_url_show").startsWith(AppDriver.server().baseUrl() + "/files/"));

        AppDriver.click(row(banners, title));
        BannerSendActivity edit = AppDriver.next(banners, BannerSendActivity.class);
        type(edit, R.id.banner_send_tltle, edited);
        // Toggling again makes the edited banner private.
        flip(edit.findViewById(R.id.sc_button));
        // The send button ignores a tap within a second of the last one.
        aSecondLater();
        AppDriver.click(edit.findViewById(R.id.notice_send));
        toast("发布成功");
        AppDriver.back(edit, banners);
        assertEquals("不公开", ((TextView) row(banners, edited).findViewById(R.id.banner_type)).getText().toString());
        // Editing without picking a new image keeps the stored image_url unchanged.
        assertEquals(home.getString("image_url"), AppDriver.call(BannerApi.getBannerList()).getJSONObject("banner_list").getJSONArray("items").getJSONObject(0).getString("image_url"));

        AppDriver.click(row(banners, edited).findViewById(R.id.banner_del));
        confirm(banners);
        toast("删除成功");
        gone(banners, edited);
    }

    @Test
    public void adminPublishesEditsAndDeletesASystemNotice() {
        String text = newTitle("通知"), edited = newTitle("通知改");
        UserBean user = AppDriver.newUser("Abc12345");
        AdminFragmentActivity admin = console();
        AppDriver.click(admin.findViewById(R.id.tab_setting));
        AppDriver.click(admin.findViewById(R.id.btn_set_push));
        PushActivity push = AppDriver.next(admin, PushActivity.class);
        AppDriver.click(push.findViewById(R.id.btn_add));
        PushSendActivity send = AppDriver.next(push, PushSendActivity.class);
        type(send, R.id.notice_edt, text);
        AppDriver.click(send.findViewById(R.id.notice_send));
        toast("发布成功");
        AppDriver.back(send, push);
        AppDriver.click(row(push, text));
        PushSendActivity edit = AppDriver.next(push, PushSendActivity.class);
        type(edit, R.id.notice_edt, edited);
        // The send button ignores a tap within a second of the last one.
        aSecondLater();
        AppDriver.click(edit.findViewById(R.id.notice_send));
        toast("发布成功");
        AppDriver.back(edit, push);
        shown(push, edited);
        // The edited notice must reach a user's notice list; after deletion it must be gone.
        assertTrue(as(user, () -> NoticeApi.getUserNoticeList("0", "20")).toJSONString().contains(edited));

        AppDriver.click(row(push, edited).findViewById(R.id.notice_del));
        confirm(push);
        toast("删除成功");
        gone(push, edited);
        assertFalse(as(user, () -> NoticeApi.getUserNoticeList("0", "20")).toJSONString().contains(edited));
    }

    @Test
    public void adminSeesItsAccountAndChangesItsPassword() {
        AdminFragmentActivity admin = console();
        AppDriver.click(admin.findViewById(R.id.tab_setting));
        AppDriver.click(admin.findViewById(R.id.btn_set_account));
        AccountActivity account = AppDriver.next(admin, AccountActivity.class);
        assertEquals("当前账号（admin）", ((TextView) account.findViewById(R.id.txt_account)).getText().toString());
        AppDriver.click(account.findViewById(R.id.btn_change_pw));
        ManagerChangePWActivity change = AppDriver.next(account, ManagerChangePWActivity.class);
        type(change, R.id.changePW_old, "Admin123");
        type(change, R.id.changePW_new, "Admin456");
        type(change, R.id.changePW_new_again, "Admin457");
        AppDriver.click(change.findViewById(R.id.btn_sure));
        // Mismatched new passwords are refused with a toast before anything is sent.
        toast("两次密码输入不一致");
        type(change, R.id.changePW_new_again, "Admin456");
        AppDriver.click(change.findViewById(R.id.btn_sure));
        toast("修改成功");
        assertTrue(change.isFinishing());
        try {
            AppDriver.call(AdministratorApi.managerLogin("admin", "Admin456"));
            // The new password works and the old one is refused.
            assertEquals("账号或密码错误", refusal(null, () -> AdministratorApi.managerLogin("admin", "Admin123")));
        } finally {
            // Puts the administrator password back even if the checks fail, since every later test
            // logs in with Admin123.
            AppDriver.call(ManagerApi.changePw("Admin456", "Admin123"));
        }
    }

    private static String post(UserBean author, String block, String title) {
        return as(author, () -> PostApi.save(block, null, title, "内容", "")).getJSONObject("post").getString("id");
    }

    /** Opens the content tab's page of this title. */
    private static void contentPage(AdminFragmentActivity admin, String title) {
        AppDriver.click(admin.findViewById(R.id.tab_content));
        // Finds the tab label in tab_strip and climbs to the nearest ancestor with a click
        // listener, since the label itself may not handle clicks.
        View tab = find(admin.findViewById(R.id.tab_strip), title);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        AppDriver.click(tab);
    }

    /** Opens the row's handling screen, taps the action and returns to the list once the row is gone. */
    private static void handle(AdminFragmentActivity admin, String rowText, Class<? extends Activity> screen, int action, String done) {
        AppDriver.click(row(admin, rowText));
        Activity handling = AppDriver.next(admin, screen);
        AppDriver.click(handling.findViewById(action));
        toast(done);
        AppDriver.back(handling, admin);
        // A handled row must leave the list.
        gone(admin, rowText);
    }

    @Test
    public void adminDeletesAReportedPostSilencesItsAuthorOrIgnoresAReport() {
        String title = newTitle("举报"), block = section(newTitle("举报版块"));
        UserBean author = AppDriver.newUser("Abc12345"), reporter = AppDriver.newUser("Abc12345");
        as(author, () -> BlockApi.followBlock(block, "add"));
        String deleted = post(author, block, title + "甲"), kept = post(author, block, title + "乙");
        // Two post reports and one user report, so deleting, silencing and ignoring each have
        // their own row.
        as(reporter, () -> ReportApi.report(null, deleted, "广告", "1", "a.jpg"));
        as(reporter, () -> ReportApi.report(null, kept, "广告", "1", "a.jpg"));
        as(reporter, () -> ReportApi.report(author.getId(), null, "辱骂", "3", "b.jpg"));
        AdminFragmentActivity admin = console();
        contentPage(admin, "举报");
        shown(admin, "举报帖子：" + title + "甲");
        String newest = AppDriver.call(ReportApi.getReportList("0", "20")).getJSONObject("report_list").getJSONArray("items").getJSONObject(0).getString("id");
        // Opening the report page records the newest report id for the administrator in the local
        // database.
        assertEquals(newest, DBHelper.getInstance().getAdminNew("admin").getReport_id());

        handle(admin, "举报帖子：" + title + "甲", ReportManageActivity.class, R.id.report_shantie, "删帖成功");
        assertEquals("帖子不存在", refusal(null, () -> PostApi.getPostDetail(deleted)));
        // Silencing from the second post's report must make the author's next post be refused.
        handle(admin, "举报帖子：" + title + "乙", ReportManageActivity.class, R.id.report_jinyan, "禁言成功");
        assertEquals("您已被禁言", refusal(author, () -> PostApi.save(block, null, "标题", "内容", "")));
        AppDriver.click(row(admin, "举报用户：" + author.getNick()));
        ReportManageActivity userReport = AppDriver.next(admin, ReportManageActivity.class);
        // A report about a user has no delete-post button shown.
        assertFalse(userReport.findViewById(R.id.report_shantie).isShown());
        userReport.finish();
        handle(admin, "举报用户：" + author.getNick(), ReportManageActivity.class, R.id.report_hulue, "忽略成功");
        // The post reported but not deleted must still be readable with no user stored.
        as(null, () -> PostApi.getPostDetail(kept));
    }

    @Test
    public void adminApprovesAndRejectsTopicsAndTheModeratorSeesTheResult() {
        String title = newTitle("话题"), block = section(newTitle("话题版块"));
        UserBean moderator = AppDriver.newUser("Abc12345");
        // The administrator token left by section() lets this appointment go through directly.
        AppDriver.call(BlockApi.setBlockManager(block, moderator.getId(), "add"));
        as(moderator, () -> TopicApi.sendTopic(null, block, title + "甲", "", "内容", false));
        as(moderator, () -> TopicApi.sendTopic(null, block, title + "乙", "", "内容", false));
        AdminFragmentActivity admin = console();
        contentPage(admin, "话题");
        shown(admin, title + "甲");
        // Re-reads the moderator's topic list with status argument "2" on each call, so the checks
        // below see the result after each action.
        Supplier<JSONArray> review = () -> as(moderator, () -> TopicApi.getTopicList(block, "2", "0", "20")).getJSONObject("topic_list").getJSONArray("items");
        // Opening the topic page records the newest topic id for the administrator in the local
        // database.
        assertEquals(review.get().getJSONObject(0).getString("id"), DBHelper.getInstance().getAdminNew("admin").getTopic_id());

        handle(admin, title + "甲", TopicManageActivity.class, R.id.report_tongguo, "话题通过成功");
        handle(admin, title + "乙", TopicManageActivity.class, R.id.report_jujue, "话题拒绝成功");
        // After approving the first topic and rejecting the second, item 0 reports status "2" and
        // item 1 reports status "1".
        assertEquals("2", review.get().getJSONObject(0).getString("status"));
        assertEquals("1", review.get().getJSONObject(1).getString("status"));
        // A moderator may not examine content and is refused with the no-permission message.
        assertEquals("无权限操作", refusal(moderator, () -> AdministratorApi.examineContent(review.get().getJSONObject(0).getString("id"), "topic", "1")));
    }
}
