/*
 * Robolectric tests of the personal tab, of other users' profile pages and of editing one's own
 * profile, run against the server that AppDriver starts before each test. Static helpers build
 * server state first. as() saves the user whose token later API calls carry, and admin() logs in
 * the manager and stores a separate admin token. block(), topic() and post() create content, and
 * follow() makes one user follow another. The tests then start the app with personal() or
 * profileOf(), drive it with the list, row and shows helpers, and check the screen or the server's
 * user info. Most helpers change the saved user, so a test calls as() again before calls that must
 * run as a given user.
 */
package com.evsavo.bankdbsapp.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.fans.MyFansListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.MyFavoListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.follow.MyFollowListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.history.MyHistoryListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.point.MyPointListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.SettingActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.person.PersonalInforActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.IndexApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.ReportApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.dialog.PointDialog;
import com.evsavo.bankdbsapp.dialog.UnfollowDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.Okio;

import static com.evsavo.bankdbsapp.testing.AppDriver.text;
import static com.evsavo.bankdbsapp.testing.AppDriver.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1-M10: the personal tab, other users' profiles and editing my profile. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    /**
     * Counter added to section titles alongside nanoTime, so each title block() makes is distinct.
     */
    private static int blocks;

    @Before
    public void startServer() {
        AppDriver.server();
    }

    @Test
    public void profileSummaryShowsCountsBadgeAndAvatarStrips() {
        UserBean me = AppDriver.newUser("Abc12345");
        List<UserBean> others = users(9);
        // Nine follows for me, and a single fan, others.get(0).
        for (UserBean o : others) follow(me, o);
        follow(others.get(0), me);
        String post = post(others.get(0), block(), null, "一篇帖子");
        as(me);
        // Calls made as me: edit the nick and introduction, sign in, favourite the post and read
        // it. The last two give the favourite and history counts of "1" checked below.
        AppDriver.call(UserApi.editUser("", "小明", "我的简介", false));
        AppDriver.call(IndexApi.sign());
        AppDriver.call(PostApi.collectPost(post, "add"));
        AppDriver.call(PostApi.getPostDetail(post));
        admin();
        // Merchant approval by the administrator, which should make person_shanghu visible.
        AppDriver.call(AdministratorApi.userMerchantAuth(me.getId(), "add"));

        MainActivity main = personal(me);
        AppDriver.settle("points", () -> "5".equals(text(main, R.id.person_point_num)));
        assertEquals("小明", text(main, R.id.person_name));
        assertEquals("我的简介", text(main, R.id.person_introduce));
        assertEquals("1", text(main, R.id.person_favo_num));
        assertEquals("1", text(main, R.id.person_history_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.person_shanghu).getVisibility());
        RecyclerView fans = main.findViewById(R.id.person_followers);
        // Exactly one user, others.get(0), follows me, so the fans strip must hold one item.
        AppDriver.settle("fans strip", () -> fans.getAdapter().getItemCount() == 1);
        // With nine follows, the strip cell at position 7, the eighth, carries the count text
        // "1+".
        assertEquals("1+", ((TextView) row(main.findViewById(R.id.person_follow), 7).findViewById(R.id.item_avatar_num)).getText().toString());
    }

    @Test
    public void myPostsAndTopicsTabsListMine() {
        UserBean me = AppDriver.newUser("Abc12345");
        String block = block();
        // One topic and two posts, one of them inside the topic, giving the tab labels "发布帖子 2"
        // and "参与话题 1".
        String topic = topic(me, block, "我的话题");
        post(me, block, topic, "话题里的帖子");
        String post = post(me, block, null, "我的帖子");

        MainActivity main = personal(me);
        shows(main.findViewById(R.id.person_tab), "发布帖子 2");
        shows(main.findViewById(R.id.person_tab), "参与话题 1");
        // Row 0 of the posts tab is expected to be the post created last, "我的帖子".
        AppDriver.click(row(list(main, R.id.person_vp, 0), 0));
        assertEquals(post, AppDriver.next(main, PostDetailActivity.class).getIntent().getStringExtra("id"));
        shows(list(main, R.id.person_vp, 1), "我的话题");
    }

    @Test
    public void favouritesListMyFavouritePostsAndTopics() {
        UserBean me = AppDriver.newUser("Abc12345");
        String block = block();
        String topic = topic(AppDriver.newUser("Abc12345"), block, "收藏的话题");
        String post = post(me, block, null, "收藏的帖子");
        as(me);
        AppDriver.call(PostApi.collectPost(post, "add"));
        // Liking a topic is what puts it under the favourite topics tab.
        AppDriver.call(TopicApi.likeTopic(topic, "add"));

        MainActivity main = personal(me);
        AppDriver.click(main.findViewById(R.id.ly_favo));
        MyFavoListActivity favo = AppDriver.next(main, MyFavoListActivity.class);
        shows(favo.findViewById(R.id.myfavo_tab), "帖子 1");
        shows(favo.findViewById(R.id.myfavo_tab), "话题 1");
        shows(list(favo, R.id.myfavo_vp, 0), "收藏的帖子");
        shows(list(favo, R.id.myfavo_vp, 1), "收藏的话题");
    }

    @Test
    public void historyListsWhatIRead() {
        UserBean me = AppDriver.newUser("Abc12345");
        String block = block();
        String topic = topic(AppDriver.newUser("Abc12345"), block, "读过的话题");
        String post = post(AppDriver.newUser("Abc12345"), block, null, "读过的帖子");
        as(me);
        // Reading the post and topic detail as me is what records them in my history.
        AppDriver.call(PostApi.getPostDetail(post));
        AppDriver.call(TopicApi.topicDetail(topic));

        MainActivity main = personal(me);
        AppDriver.click(main.findViewById(R.id.ly_history));
        MyHistoryListActivity history = AppDriver.next(main, MyHistoryListActivity.class);
        shows(history.findViewById(R.id.myhistory_tab), "帖子 1");
        shows(list(history, R.id.myhistory_vp, 0), "读过的帖子");
        shows(list(history, R.id.myhistory_vp, 1), "读过的话题");
    }

    @Test
    public void pointsListShowsTheTotalEntriesAndRules() {
        UserBean me = AppDriver.newUser("Abc12345");
        as(me);
        AppDriver.call(IndexApi.sign());
        post(me, block(), null, "赚积分");

        MainActivity main = personal(me);
        AppDriver.click(main.findViewById(R.id.ly_point));
        MyPointListActivity points = AppDriver.next(main, MyPointListActivity.class);
        // Waits for a total of "7" after one sign-in and one post.
        AppDriver.settle("total", () -> "7".equals(text(points, R.id.point_total)));
        shows(points.findViewById(R.id.crv), "每日签到");
        shows(points.findViewById(R.id.crv), "发布帖子");
        AppDriver.click(points.findViewById(R.id.point_rules));
        PointDialog rules = AppDriver.dialog(points, PointDialog.class);
        // The rules dialog shows the point text from the app's config bean unchanged.
        assertEquals(BaseApplication.getInstance().getConfigBean().getPoint_text(),
                ((TextView) rules.getDialog().findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void myFollowsListOpensFromTheStripAndUnfollows() {
        UserBean me = AppDriver.newUser("Abc12345");
        List<UserBean> others = users(8);
        for (UserBean o : others) follow(me, o);

        MainActivity main = personal(me);
        // The eighth cell of the follow strip opens the full follow list.
        AppDriver.click(row(main.findViewById(R.id.person_follow), 7));
        MyFollowListActivity list = AppDriver.next(main, MyFollowListActivity.class);
        RecyclerView rows = list.findViewById(R.id.crv);
        // The last user followed, others.get(7), is expected to be listed, and row 0 is the one
        // unfollowed below.
        shows(rows, others.get(7).getNick());
        AppDriver.click(row(rows, 0).findViewById(R.id.item_follow_btn));
        // Unfollowing needs confirmation through UnfollowDialog's ly_sure.
        AppDriver.click(AppDriver.dialog(list, UnfollowDialog.class).getDialog().findViewById(R.id.ly_sure));
        AppDriver.settle("row removed", () -> !AppDriver.texts(rows).contains(others.get(7).getNick()));
        // Saves me again before info(), which runs as whichever user is saved.
        as(me);
        assertEquals("0", info(others.get(7)).getString("is_follow"));
        // Eight follows minus the one removed leaves a total of "7".
        assertEquals("7", info(me).getJSONObject("follow").getString("total"));
    }

    @Test
    public void myFansListFollowsBackAndUnfollows() {
        UserBean me = AppDriver.newUser("Abc12345");
        List<UserBean> fans = users(8);
        // Eight users follow me, and fans.get(7) followed last.
        for (UserBean f : fans) follow(f, me);

        MainActivity main = personal(me);
        AppDriver.click(row(main.findViewById(R.id.person_followers), 7));
        MyFansListActivity list = AppDriver.next(main, MyFansListActivity.class);
        RecyclerView rows = list.findViewById(R.id.crv);
        UserBean first = fans.get(7);
        shows(rows, first.getNick());
        // Row 0's button first follows back and, on the next tap, asks through UnfollowDialog to
        // unfollow.
        AppDriver.click(row(rows, 0).findViewById(R.id.item_follow_btn));
        toast("关注用户成功");
        as(me);
        assertEquals("1", info(first).getString("is_follow"));
        AppDriver.click(row(rows, 0).findViewById(R.id.item_follow_btn));
        AppDriver.click(AppDriver.dialog(list, UnfollowDialog.class).getDialog().findViewById(R.id.ly_sure));
        toast("取消关注用户成功");
        as(me);
        assertEquals("0", info(first).getString("is_follow"));
    }

    @Test
    public void anotherUsersProfileShowsTheirPostsAndTopicsAndFollowsThem() {
        UserBean me = AppDriver.newUser("Abc12345"), other = AppDriver.newUser("Abc12345");
        String block = block();
        // The other user's post is created inside their own topic, so both tabs of their profile
        // count one.
        post(other, block, topic(other, block, "他的话题"), "他的帖子");
        // other is my only fan, so profileOf(me) opens other's profile.
        follow(other, me);

        PersonDetailActivity detail = profileOf(me);
        AppDriver.settle("profile", () -> other.getNick().equals(text(detail, R.id.person_name)));
        shows(detail.findViewById(R.id.person_tab), "发布帖子 1");
        shows(detail.findViewById(R.id.person_tab), "参与话题 1");
        shows(list(detail, R.id.person_vp, 0), "他的帖子");
        AppDriver.click(detail.findViewById(R.id.person_like));
        toast("关注用户成功");
        // person_add is checked to be visible after following.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.person_add).getVisibility());
        as(me);
        assertEquals("1", info(other).getString("is_follow"));
    }

    @Test
    public void followAndUnfollowChangeTheCountsOfBothUsers() {
        UserBean me = AppDriver.newUser("Abc12345"), other = AppDriver.newUser("Abc12345");
        follow(other, me);

        PersonDetailActivity detail = profileOf(me);
        AppDriver.settle("profile", () -> other.getNick().equals(text(detail, R.id.person_name)));
        AppDriver.click(detail.findViewById(R.id.person_like));
        toast("关注用户成功");
        // Each follow or unfollow must change my follow total and the other user's followers total
        // together.
        assertEquals("1", info(me).getJSONObject("follow").getString("total"));
        assertEquals("1", info(other).getJSONObject("followers").getString("total"));
        AppDriver.click(detail.findViewById(R.id.person_like));
        toast("取消关注用户成功");
        assertEquals("0", info(me).getJSONObject("follow").getString("total"));
        assertEquals("0", info(other).getJSONObject("followers").getString("total"));
    }

    @Test
    public void anotherUsersFollowAndFanListsShowTheirs() {
        UserBean me = AppDriver.newUser("Abc12345"), other = AppDriver.newUser("Abc12345");
        List<UserBean> theirs = users(8);
        for (UserBean u : theirs) {
            follow(other, u);
            follow(u, other);
        }
        follow(other, me);
        UserBean mine = AppDriver.newUser("Abc12345");
        follow(me, mine);

        PersonDetailActivity detail = profileOf(me);
        AppDriver.click(row(detail.findViewById(R.id.person_follow), 7));
        RecyclerView follows = AppDriver.next(detail, MyFollowListActivity.class).findViewById(R.id.crv);
        shows(follows, theirs.get(7).getNick());
        assertTrue(AppDriver.texts(follows).contains(me.getNick()));
        assertFalse(AppDriver.texts(follows).contains(mine.getNick()));
        AppDriver.click(row(detail.findViewById(R.id.person_followers), 7));
        RecyclerView fans = AppDriver.next(detail, MyFansListActivity.class).findViewById(R.id.crv);
        shows(fans, theirs.get(7).getNick());
        // other's fan list must not include other.
        assertFalse(AppDriver.texts(fans).contains(other.getNick()));
    }

    @Test
    public void aLoggedOutVisitorSeesAProfileFromTheHomeList() {
        UserBean author = AppDriver.newUser("Abc12345");
        post(author, block(), null, "首页的帖子");
        // Logs out after post() left the author saved, so the app starts with no user.
        BaseApplication.getInstance().saveUserInfo(null);

        MainActivity main = AppDriver.startToMain();
        RecyclerView home = main.findViewById(R.id.fl_content).findViewById(R.id.crv);
        AppDriver.click(row(home, 0).findViewById(R.id.post_avatar));
        PersonDetailActivity detail = AppDriver.next(main, PersonDetailActivity.class);
        AppDriver.settle("profile", () -> author.getNick().equals(text(detail, R.id.person_name)));
        // Viewing a profile while logged out must show no toast.
        assertEquals(0, ShadowToast.shownToastCount());
        AppDriver.click(row(list(detail, R.id.person_vp, 0), 0).findViewById(R.id.post_avatar));
        // Tapping the avatar on a post in the author's own list opens a further profile page.
        AppDriver.next(detail, PersonDetailActivity.class);
        AppDriver.click(detail.findViewById(R.id.person_like));
        // Following while logged out sends the visitor to LoginActivity.
        AppDriver.next(detail, LoginActivity.class);
    }

    @Test
    public void aProfileThatHasNotLoadedIgnoresItsButtons() {
        UserBean me = AppDriver.newUser("Abc12345"), other = AppDriver.newUser("Abc12345");
        follow(other, me);
        MainActivity main = personal(me);
        // The fan row is found while the server is up, before it is taken down for the profile
        // load.
        View fan = row(main.findViewById(R.id.person_followers), 0);
        AppDriver.server().setDown(true);
        try {
            AppDriver.click(fan);
            PersonDetailActivity detail = AppDriver.next(main, PersonDetailActivity.class);
            AppDriver.click(detail.findViewById(R.id.person_like));
            AppDriver.click(detail.findViewById(R.id.person_setting));
            AppDriver.click(detail.findViewById(R.id.person_add));
            // None of the three buttons may start an activity while the profile has not loaded.
            assertNull(shadowOf(detail).getNextStartedActivity());
        } finally {
            // Brings the server back even if an assertion fails, so later tests see it up.
            AppDriver.server().setDown(false);
        }
    }

    @Test
    public void reportAUserFromTheirProfile() throws Exception {
        UserBean me = AppDriver.newUser("Abc12345"), other = AppDriver.newUser("Abc12345");
        follow(other, me);

        PersonDetailActivity detail = profileOf(me);
        AppDriver.settle("profile", () -> other.getNick().equals(text(detail, R.id.person_name)));
        AppDriver.click(detail.findViewById(R.id.person_setting));
        ReportAcitivity report = AppDriver.next(detail, ReportAcitivity.class);
        // Picks the first report type, then taps the first image cell to open ImgDialog for
        // takePhoto.
        AppDriver.click(row(report.findViewById(R.id.report_type_list), 0));
        AppDriver.click(row(report.findViewById(R.id.report_img_list), 0));
        takePhoto(report);
        AppDriver.click(report.findViewById(R.id.report_send));
        toast("举报成功");
        admin();
        // The newest report, the only item on a one-item page, must name the reported user.
        JSONObject last = AppDriver.call(ReportApi.getReportList("0", "1")).getJSONObject("report_list").getJSONArray("items").getJSONObject(0);
        assertEquals(other.getId(), last.getJSONObject("report_user").getString("id"));
    }

    @Test
    public void editMyAvatarNickAndIntroduction() throws Exception {
        UserBean me = AppDriver.newUser("Abc12345");
        MainActivity main = personal(me);
        AppDriver.click(main.findViewById(R.id.person_setting));
        SettingActivity setting = AppDriver.next(main, SettingActivity.class);
        AppDriver.click(setting.findViewById(R.id.setting_person));
        PersonalInforActivity edit = AppDriver.next(setting, PersonalInforActivity.class);
        AppDriver.click(edit.findViewById(R.id.person_avatar_edit));
        AppDriver.click(AppDriver.dialog(edit, ImgDialog.class).getDialog().findViewById(R.id.ly_photo));
        // Choosing the album asks for permissions first. The test grants what was asked and feeds
        // back the result.
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
        // permission.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("the album opens once the permissions are granted", Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(edit).getNextStartedActivityForResult(); // the host's permission prompt, started before it
        // Opens ImgDialog again, this time for the camera path.
        AppDriver.click(edit.findViewById(R.id.person_avatar_edit));
        byte[] cropped = takePhoto(edit);
        ((EditText) edit.findViewById(R.id.edt_person_nick)).setText("新昵称");
        ((EditText) edit.findViewById(R.id.edt_person_intro)).setText("新的简介");
        AppDriver.click(edit.findViewById(R.id.btn_sure));
        toast("修改成功");

        JSONObject user = info(null);
        assertEquals("新昵称", user.getString("nick"));
        assertEquals("新的简介", user.getString("introduction"));
        // Downloads the stored avatar and compares it with the bytes takePhoto wrote last, the
        // crop output.
        try (InputStream in = new URL(user.getString("avatar_url")).openStream()) {
            assertArrayEquals(cropped, Okio.buffer(Okio.source(in)).readByteArray());
        }
        // The nick and avatar must also reach the IM profile.
        Map<String, Object> im = imProfile();
        assertEquals("新昵称", im.get("Tag_Profile_IM_Nick"));
        assertEquals(user.getString("avatar_url"), im.get("Tag_Profile_IM_Image"));
    }

    // ---- helpers ----

    /** The logged-in user's profile page of the fan shown first in the personal tab's fan strip. */
    static PersonDetailActivity profileOf(UserBean me) {
        MainActivity main = personal(me);
        // Opens the profile of the first fan in my personal tab.
        AppDriver.click(row(main.findViewById(R.id.person_followers), 0));
        return AppDriver.next(main, PersonDetailActivity.class);
    }

    /** Picks the camera in the shown ImgDialog (camera allowed) and answers the camera and the crop,
     *  if asked, with a small JPEG as the host would; the bytes given last. */
    static byte[] takePhoto(FragmentActivity activity) throws Exception {
        // Granting CAMERA beforehand lets the camera choice go on without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.click(AppDriver.dialog(activity, ImgDialog.class).getDialog().findViewById(R.id.ly_camera));
        byte[] image = null;
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult next;
        // Answers each started-for-result intent that carries EXTRA_OUTPUT. The loop ends at the
        // first intent without it, which it has already taken, or when none is left.
        while ((next = shadow.getNextStartedActivityForResult()) != null && next.intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            Uri out = next.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The first image is red and any later one blue, so a crop output's bytes differ from
            // the camera's.
            bitmap.eraseColor(image == null ? Color.RED : Color.BLUE);
            assertEquals("content", out.getScheme());
            try (java.io.OutputStream f = activity.getContentResolver().openOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, f);
            }
            try (java.io.InputStream in = activity.getContentResolver().openInputStream(out)) {
                // Reads back the bytes as stored, so the return value matches what the app will
                // upload.
                image = in.readAllBytes();
            }
            shadow.receiveResult(next.intent, Activity.RESULT_OK, new Intent());
            // A short pause lets the app handle the result and start its next step, such as a
            // crop.
            AppDriver.pass(Duration.ofMillis(20));
        }
        // Returns null if no intent with EXTRA_OUTPUT was started.
        return image;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> imProfile() throws Exception {
        // Reads the private "profiles" map of the TIMFriendshipManager instance by reflection and
        // returns the entry for the logged-in IM user.
        java.lang.reflect.Field f = TIMFriendshipManager.class.getDeclaredField("profiles");
        f.setAccessible(true);
        return ((Map<String, Map<String, Object>>) f.get(TIMFriendshipManager.getInstance())).get(TUIKit.getLoginUser());
    }

    /** The list in the pager's tab at this index, shown. */
    static RecyclerView list(Activity a, int pager, int tab) {
        ViewPager vp = a.findViewById(pager);
        // Selects the page, pauses briefly, then takes the crv list from the view of the fragment
        // that getItem returns for that index.
        vp.setCurrentItem(tab);
        AppDriver.pass(Duration.ofMillis(50));
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.crv);
    }

    /** The view of the row at the position, once laid out. */
    static View row(RecyclerView rv, int position) {
        // Scrolls to the position on each try and waits until a view holder is bound there.
        AppDriver.settle("row " + position, () -> {
            rv.scrollToPosition(position);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the view shows the text. */
    static void shows(View root, String text) {
        AppDriver.settle(text, () -> AppDriver.texts(root).contains(text));
    }

    /** The app started as the user, on the personal tab. */
    static MainActivity personal(UserBean user) {
        MainActivity main = AppDriver.startAs(user);
        AppDriver.click(main.findViewById(R.id.ll_personal));
        return main;
    }

    /** The user bean /user/info gives (null: the logged-in user's own). */
    static JSONObject info(UserBean user) {
        // A null user sends a null id, which asks for the saved user's own info.
        return AppDriver.call(UserApi.getUserInfo(user == null ? null : user.getId())).getJSONObject("user");
    }

    static List<UserBean> users(int n) {
        List<UserBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(AppDriver.newUser("Abc12345"));
        return list;
    }

    /** Later API calls go with this user's token. */
    static void as(UserBean user) {
        BaseApplication.getInstance().saveUserInfo(user);
    }

    static void admin() {
        // Logs in the manager with fixed credentials and stores its api_token as the admin token,
        // apart from the saved user.
        JSONObject m = AppDriver.call(AdministratorApi.managerLogin("admin", "Admin123")).getJSONObject("manager");
        BaseApplication.getInstance().setAdminLoginToken(m.getString("api_token"));
    }

    static void follow(UserBean who, UserBean whom) {
        as(who);
        AppDriver.call(UserApi.followUser(whom.getId(), "add"));
    }

    /** A new section made by the administrator; its id. */
    static String block() {
        admin();
        String title = "版块" + (++blocks) + "-" + System.nanoTime();
        AppDriver.call(BlockApi.createBlock(title, false));
        // Finds the new section by title in a page of up to 1000 rather than by position.
        return find(AppDriver.call(BlockApi.getBlockList("0", "1000", true)).getJSONObject("block_list"), title);
    }

    /** An approved topic made by the user as a moderator of the section; its id. */
    static String topic(UserBean user, String block, String title) {
        admin();
        // The administrator first makes the user a manager of the section, then the topic is sent
        // as the user.
        AppDriver.call(BlockApi.setBlockManager(block, user.getId(), "add"));
        as(user);
        AppDriver.call(TopicApi.sendTopic(null, block, title, "", "<p>" + title + "</p>", false));
        // Looks the topic up by title in a page of up to 100, then approves it with "1" while the
        // user is still saved.
        String id = find(AppDriver.call(TopicApi.getTopicList(block, null, "0", "100", true)).getJSONObject("topic_list"), title);
        AppDriver.call(ManagerApi.approve(id, "topic", "1"));
        return id;
    }

    static String find(JSONObject page, String title) {
        // Scans the page's items for the title and returns the first match's id; no match fails
        // with the title.
        for (Object x : page.getJSONArray("items")) {
            if (title.equals(((JSONObject) x).getString("title"))) return ((JSONObject) x).getString("id");
        }
        throw new AssertionError(title);
    }

    /** A post by the user in the section (followed first), optionally in a topic; its id. */
    static String post(UserBean user, String block, String topic, String title) {
        as(user);
        // Follows the section before saving a post in it.
        AppDriver.call(BlockApi.followBlock(block, "add"));
        return AppDriver.call(PostApi.save(block, topic, title, "<p>" + title + "的内容</p>", "")).getJSONObject("post").getString("id");
    }
}
