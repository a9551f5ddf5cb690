/*
 * Robolectric tests that drive the app's notice tab against the test server that AppDriver starts
 * before each test. Each test first builds server state through API calls made as chosen users
 * with callAs. callAs stores that user as the logged-in one before it sends the request, so
 * whoever was saved last is the user that later calls and UI starts act as. A test then starts
 * MainActivity as a user and walks the notice sub-tabs with the list, row, tab and dot helpers. It
 * checks the screen, the server's answers or the local DBHelper record of the newest item seen.
 */
package com.evsavo.bankdbsapp.notice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.NoticeFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.chat.chatroom.ChatroomActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.news.NoticeNewsFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.NoticeMsgFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.detail.NoticeSysDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.MsgApi;
import com.evsavo.bankdbsapp.api.NoticeApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.db.DBHelper;
import com.evsavo.bankdbsapp.dialog.AddFriendDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

import okhttp3.ResponseBody;
import rx.Observable;

import static com.evsavo.bankdbsapp.testing.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activity messages, chat invitations, one-to-one chat, system notices, the notice tab's dots. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {
    /**
     * One password for every user the tests create.
     */
    private static final String PW = "Abc12345";

    @Before
    public void startServer() {
        AppDriver.server();
    }

    /**
     * Puts the setting that the chat test sets to "1" back to "0", so that change does not carry
     * into later tests.
     */
    @After
    public void chatOn() {
        AppDriver.asAdmin(() -> ManagerApi.systemSet("4", "0"));
    }

    @Test
    public void activityMessagesShowOthersActionsAndOpenThePost() {
        UserBean a = AppDriver.newUser(PW), b = AppDriver.newUser(PW);
        String mine = post(a), theirs = post(b);
        // a comments on b's post, and b then replies to that comment. At this point b's post has
        // exactly one comment, so lastComment's item 0 is a's whatever order the list uses.
        callAs(a, () -> PostApi.comment(theirs, null, "我来评论"));
        callAs(b, () -> PostApi.comment(theirs, lastComment(theirs), "谢谢你的评论"));
        callAs(b, () -> PostApi.comment(mine, null, "写得好"));
        callAs(b, () -> PostApi.likePost(mine, "add"));
        callAs(b, () -> UserApi.followUser(a.getId(), "add"));
        // Every action above was done as b, so a sees each of them as another user's activity.
        MainActivity main = AppDriver.startAs(a);
        RecyclerView list = list(main, NoticeNewsFragment.class, 0);
        String shown = AppDriver.texts(list);
        for (String s : new String[]{b.getNick(), "回复了你的评论", "评论了你的帖子", "写得好", "赞了你的帖子", "关注了你"})
            assertTrue(shown, shown.contains(s));
        // Loading the messages sub-tab is expected to store the id of the newest message in the
        // local home-new record for a.
        String newest = callAs(a, () -> MsgApi.list("0", "1")).getJSONObject("msg_list").getJSONArray("items").getJSONObject(0).getString("id");
        assertEquals(newest, DBHelper.getInstance().getHomeNew(a.getId()).getMsg_id());

        // The "写得好" row is b's comment on a's own post, so tapping its title area must open that
        // post.
        AppDriver.click(row(list, "写得好").findViewById(R.id.notice_news_title_ly));
        assertEquals(mine, AppDriver.next(main, PostDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void anInvitationIsAcceptedOnceOnlyAndLetsTheInviterChat() {
        UserBean a = AppDriver.newUser(PW), b = AppDriver.newUser(PW);
        callAs(b, () -> UserApi.followUser(a.getId(), "add"));
        // b follows a before inviting; the invitation then arrives as a row in a's message list
        // whose text is the invitation's content.
        callAs(b, () -> UserApi.addFriend(a.getId(), "一起聊聊吧"));
        MainActivity main = AppDriver.startAs(a);
        RecyclerView list = list(main, NoticeNewsFragment.class, 0);
        Button accept = row(list, "一起聊聊吧").findViewById(R.id.notice_news_add_btn);
        assertEquals("同意邀请", accept.getText().toString());
        AppDriver.click(accept);
        toast("同意邀请成功");
        // Waits until the row's button is redrawn, looking the row up again on each try rather
        // than keeping the old view.
        AppDriver.settle("the row redrawn", () -> "已同意".equals(((Button) row(list, "一起聊聊吧").findViewById(R.id.notice_news_add_btn)).getText().toString()));
        Button accepted = row(list, "一起聊聊吧").findViewById(R.id.notice_news_add_btn);
        JSONObject msg = callAs(a, () -> MsgApi.list("0", "1")).getJSONObject("msg_list").getJSONArray("items").getJSONObject(0);
        assertEquals("1", msg.getString("act_flg"));
        assertFalse(accepted.isEnabled());
        // A second acceptance of the same message is expected to fail. The raw overload reads the
        // "status" field of the envelope itself instead of going through AppDriver.call.
        assertEquals("0", callAs(a, () -> UserApi.allowFriend(msg.getString("id"), "1"), true).getString("status"));
        // After a accepts, b's view of a reports that a now follows b.
        assertEquals("1", callAs(b, () -> UserApi.getUserInfo(a.getId())).getJSONObject("user").getString("is_follow_me"));
    }

    @Test
    public void anInvitationGoesToAUserWhoDoesNotFollowMeAndABlankTextIsRefused() {
        UserBean a = AppDriver.newUser(PW), b = AppDriver.newUser(PW);
        // Only a follows b here, so person() opens b's profile and person_add leads to the
        // invitation dialog.
        callAs(a, () -> UserApi.followUser(b.getId(), "add"));
        PersonDetailActivity detail = person(AppDriver.startAs(a));
        AppDriver.click(detail.findViewById(R.id.person_add));
        AddFriendDialog dialog = AppDriver.dialog(detail, AddFriendDialog.class);
        EditText text = dialog.getDialog().findViewById(R.id.edt_msg);
        Button send = dialog.getDialog().findViewById(R.id.send);
        text.setText("   ");
        // Text made only of spaces must leave the send button disabled.
        assertFalse(send.isEnabled());
        text.setText("你好，交个朋友");
        AppDriver.click(send);
        toast("好友申请已发送");
        JSONObject msg = callAs(b, () -> MsgApi.list("0", "1")).getJSONObject("msg_list").getJSONArray("items").getJSONObject(0);
        // The invitation arrives in b's message list as type "4", carrying a's id and the typed
        // text.
        assertEquals("4", msg.getString("type"));
        assertEquals(a.getId(), msg.getString("from_user_id"));
        assertEquals("你好，交个朋友", msg.getString("content"));
    }

    @Test
    public void chatWithAFollowerReachesTheOtherAccountUnlessTheSwitchForbidsIt() {
        UserBean a = AppDriver.newUser(PW), b = AppDriver.newUser(PW);
        callAs(a, () -> UserApi.followUser(b.getId(), "add"));
        callAs(b, () -> UserApi.followUser(a.getId(), "add"));
        ChatLayout chat = chat(AppDriver.startAs(a));
        chat.getInputLayout().getInputText().setText("晚上好");
        // The input layout's child at index 1 is clicked to send the typed text.
        AppDriver.click(((ViewGroup) chat.getInputLayout()).getChildAt(1));
        assertTrue(AppDriver.texts(chat).contains(b.getNick() + "\n晚上好\n"));
        // Restarting as b and opening b's chat with a, b's first follow, must show the same
        // message.
        assertTrue(AppDriver.texts(chat(AppDriver.restartAs(b))).contains("晚上好"));

        // With the setting at "1", the same button shows a refusal toast and starts no activity.
        AppDriver.asAdmin(() -> ManagerApi.systemSet("4", "1"));
        PersonDetailActivity detail = person(AppDriver.restartAs(a));
        AppDriver.click(detail.findViewById(R.id.person_add));
        toast("用户已被禁止聊天");
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void systemNoticesOfTheAdministratorOpenTheirDetail() {
        // System.nanoTime makes the notice text unique, so the row lookup cannot match an earlier
        // notice.
        String text = "系统通知" + System.nanoTime();
        AppDriver.asAdmin(() -> NoticeApi.sendSysNotice(null, text));
        // The user is created after the notice is sent, and still sees it in sub-tab 1.
        UserBean a = AppDriver.newUser(PW);
        MainActivity main = AppDriver.startAs(a);
        RecyclerView list = list(main, NoticeMsgFragment.class, 1);
        AppDriver.click(row(list, text));
        NoticeSysDetailActivity detail = AppDriver.next(main, NoticeSysDetailActivity.class);
        assertTrue(AppDriver.texts(detail.findViewById(android.R.id.content)).contains(text));
        String newest = callAs(a, () -> NoticeApi.getUserNoticeList("0", "1")).getJSONObject("notice_list").getJSONArray("items").getJSONObject(0).getString("id");
        // Opening the notices sub-tab stores the newest notice id in the local home-new record.
        assertEquals(newest, DBHelper.getInstance().getHomeNew(a.getId()).getNotice_id());
    }

    @Test
    public void subTabDotsShowWhatIsNewSinceTheListsWereLoaded() {
        UserBean a = AppDriver.newUser(PW), b = AppDriver.newUser(PW);
        AppDriver.asAdmin(() -> NoticeApi.sendSysNotice(null, "旧通知"));
        MainActivity main = AppDriver.startAs(a);
        // Loading sub-tab 1 first records the old notice as seen, so only the next notice counts
        // as new.
        list(main, NoticeMsgFragment.class, 1);
        View strip = notice(main).getView().findViewById(R.id.tab_strip);
        AppDriver.click(tab(strip, 0));
        AppDriver.asAdmin(() -> NoticeApi.sendSysNotice(null, "新通知"));
        // Tapping the notice tab again makes the app check for new items while sub-tab 0 is
        // showing.
        AppDriver.click(main.findViewById(R.id.ll_notice));
        AppDriver.waitUntil("notice dot", () -> dot(strip, 1));
        assertFalse(dot(strip, 0));
        // Opening sub-tab 1 must clear its dot.
        RecyclerView notices = list(main, NoticeMsgFragment.class, 1);
        assertFalse(dot(strip, 1));
        AppDriver.waitUntil("new notice", () -> AppDriver.texts(notices).contains("新通知"));

        callAs(b, () -> UserApi.followUser(a.getId(), "add"));
        // callAs left b saved, so a is saved again before the notice tab is checked.
        BaseApplication.getInstance().saveUserInfo(a);
        AppDriver.click(main.findViewById(R.id.ll_notice));
        AppDriver.waitUntil("message dot", () -> dot(strip, 0));
        assertTrue(AppDriver.texts(list(main, NoticeNewsFragment.class, 0)).contains("关注了你"));
        assertFalse(dot(strip, 0));
    }

    /**
     * Saves the user so the request goes with that user's token, then returns what AppDriver.call
     * gives for it.
     */
    private static JSONObject callAs(UserBean user, Supplier<Observable<ResponseBody>> request) {
        BaseApplication.getInstance().saveUserInfo(user);
        return AppDriver.call(request.get());
    }

    /** The raw envelope, for error answers. */
    private static JSONObject callAs(UserBean user, Supplier<Observable<ResponseBody>> request, boolean raw) {
        BaseApplication.getInstance().saveUserInfo(user);
        // Turns the response body into a string and blocks for the first emission. The IOException
        // is rethrown unchecked because the mapping lambda cannot throw a checked exception.
        return JSONObject.parseObject(request.get().map(body -> {
            try {
                return body.string();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }).toBlocking().first());
    }

    /** A post by the user in a new section made by the administrator. */
    private static String post(UserBean user) {
        // nanoTime keeps each section title distinct between calls.
        String title = "版块" + System.nanoTime();
        AppDriver.asAdmin(() -> BlockApi.createBlock(title, false));
        // Takes the first item of a one-item page as the section just created, then follows it
        // before saving the post.
        String block = callAs(user, () -> BlockApi.getBlockList("0", "1")).getJSONObject("block_list").getJSONArray("items").getJSONObject(0).getString("id");
        callAs(user, () -> BlockApi.followBlock(block, "add"));
        return callAs(user, () -> PostApi.save(block, null, "帖子" + title, "<p>正文</p>", null)).getJSONObject("post").getString("id");
    }

    /**
     * Returns the id of item 0 in the first page of up to 20 comments.
     */
    private static String lastComment(String post) {
        return AppDriver.call(PostApi.getCommentList(post, "0", "20")).getJSONObject("comment_list").getJSONArray("items").getJSONObject(0).getString("id");
    }

    private static NoticeFragment notice(MainActivity main) {
        return find(main.getSupportFragmentManager(), NoticeFragment.class);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Returns the first attached fragment of the type, or null when none is attached.
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Opens the notice tab and its sub-tab; answers the sub-tab's list once it shows rows. */
    private static RecyclerView list(MainActivity main, Class<? extends Fragment> page, int index) {
        // Taps the notice tab each time, so the helper works from any tab and also triggers the
        // app's check for new items.
        AppDriver.click(main.findViewById(R.id.ll_notice));
        NoticeFragment notice = notice(main);
        AppDriver.click(tab(notice.getView().findViewById(R.id.tab_strip), index));
        RecyclerView list = find(notice.getChildFragmentManager(), page).getView().findViewById(R.id.crv);
        // After a short pause it waits for more than one child view, so a list with a single
        // laid-out child does not satisfy it.
        AppDriver.pass(Duration.ofMillis(300));
        AppDriver.waitUntil("rows", () -> list.getChildCount() > 1);
        return list;
    }

    private static View tab(View strip, int index) {
        // The strip's first child holds the tab views in order, so index 0 is the messages tab and
        // 1 the notices tab.
        return ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(index);
    }

    private static boolean dot(View strip, int index) {
        // A tab's second child is its dot; the dot counts as shown only when it is VISIBLE.
        return ((ViewGroup) tab(strip, index)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private static View row(RecyclerView list, String text) {
        // Searches only the children laid out now, and returns the first one whose texts contain
        // the text.
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row with " + text + " in " + AppDriver.texts(list));
    }

    /** Main → personal tab → first user I follow. */
    private static PersonDetailActivity person(MainActivity main) {
        AppDriver.click(main.findViewById(R.id.ll_personal));
        RecyclerView follows = main.findViewById(R.id.person_follow);
        // Waits for the follow strip to fill before it taps the first avatar.
        AppDriver.waitUntil("follows", () -> follows.getChildCount() > 0);
        AppDriver.click(follows.getChildAt(0));
        PersonDetailActivity detail = AppDriver.next(main, PersonDetailActivity.class);
        // Waits until person_add is visible, so callers can click it.
        AppDriver.waitUntil("person_add", () -> detail.findViewById(R.id.person_add).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The user's chat with the first user they follow. */
    private static ChatLayout chat(MainActivity main) {
        PersonDetailActivity detail = person(main);
        AppDriver.click(detail.findViewById(R.id.person_add));
        return AppDriver.next(detail, ChatroomActivity.class).findViewById(R.id.chat_layout);
    }
}
