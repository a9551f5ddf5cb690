/*
 * Drives the app's post, comment, topic, news and report screens under Robolectric against the
 * server AppDriver starts. Each test checks both what the screens show and what the server has
 * stored afterwards. Test data is created directly through API calls made as a chosen user: as()
 * saves that user as the logged-in one before each call. Screens are reached through AppDriver,
 * and their views are found by visible text with shows, find, row and tap. Web editor tests never
 * run the HTML page; loaded() fires the WebView's page-finished callback and then calls the
 * JavaScript bridge object by hand.
 */
package com.evsavo.bankdbsapp.post;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.adapter.ReportImageAdapter;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.send.PostSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.send.WebPostSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.NoticeAuditActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.detail.InforDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.send.InforSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.moderator.SectionSettingActivity;
import com.evsavo.bankdbsapp.api.BaseApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.NewsApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.ReportApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.dialog.ManagerSendDialog;
import com.evsavo.bankdbsapp.dialog.SendCommentDialog;
import com.evsavo.bankdbsapp.dialog.SendReCommentDialog;
import com.evsavo.bankdbsapp.dialog.ShareDialog;
import com.evsavo.bankdbsapp.dialog.TotalCommentDialog;
import com.evsavo.bankdbsapp.dialog.SendPostDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.evsavo.bankdbsapp.util.JsMainInterf;
import com.ww.http.core.AjaxParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import okhttp3.ResponseBody;
import rx.Observable;

import static com.evsavo.bankdbsapp.testing.AppDriver.text;
import static com.evsavo.bankdbsapp.testing.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts and comments, driven from the start through the screens. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {
    @Before
    public void startServer() {
        // Runs before every test, so the server is up before any API call or screen start.
        AppDriver.server();
    }

    /** Posts through the app's own request layer, with fields the app's API classes do not send. */
    static class Api extends BaseApi {
        /**
         * kv alternates keys and values; for example post("/user/collectTopicList", "start", "0",
         * "limit", "10") adds start=0 and limit=10. request and getActionUrl come from BaseApi, so
         * the app's own request layer sends the call.
         */
        static Observable<ResponseBody> post(String path, String... kv) {
            AjaxParams p = new AjaxParams();
            for (int i = 0; i < kv.length; i += 2) p.addParameters(kv[i], kv[i + 1]);
            return request(getActionUrl(path), p);
        }
    }

    /** A new section made by the administrator, with the given moderators; every user given follows it. */
    static String section(UserBean moderator, UserBean... followers) {
        // The nanosecond suffix makes the title unique, because the section is found again only by
        // its title.
        String title = "版块" + System.nanoTime();
        AppDriver.asAdmin(() -> BlockApi.createBlock(title, false));
        String found = null;
        // Scans up to 1000 sections from offset 0 and keeps the id of the last one whose title
        // matches; with no match, found stays null.
        for (Object b : AppDriver.call(BlockApi.getBlockList("0", "1000")).getJSONObject("block_list").getJSONArray("items"))
            if (title.equals(((JSONObject) b).getString("title"))) found = ((JSONObject) b).getString("id");
        // Copied into a local that is never reassigned, so the lambdas below may capture it.
        String id = found;
        if (moderator != null) AppDriver.asAdmin(() -> BlockApi.setBlockManager(id, moderator.getId(), "add"));
        // Each follower follows the section while logged in as themselves, which leaves the last
        // follower saved as the current user.
        for (UserBean u : followers) as(u, () -> BlockApi.followBlock(id, "add"));
        return id;
    }

    /** The moderator's newest topic or news of the section ("topic", "news"), approved by the administrator. */
    private static String approveLatest(UserBean moderator, String block, String type) {
        // Only the first item of the returned list is used, so the wanted topic or news has to be
        // the one listed first for this moderator.
        JSONObject list = as(moderator, () -> "topic".equals(type) ? TopicApi.getTopicList(block, "2", "0", "1") : NewsApi.getNewsList(block, "2", "0", "1"));
        String id = list.getJSONObject(type + "_list").getJSONArray("items").getJSONObject(0).getString("id");
        // Approval is made as the administrator; list tests that open topics or news call this
        // first so the item shows up.
        AppDriver.asAdmin(() -> ManagerApi.approve(id, type, "1"));
        return id;
    }

    /** One call made as the given user. */
    private static JSONObject as(UserBean user, Supplier<Observable<ResponseBody>> request) {
        // The saved user is not restored afterwards, so later calls that do not go through as()
        // run as whoever was saved last.
        BaseApplication.getInstance().saveUserInfo(user);
        return AppDriver.call(request.get());
    }

    private static String post(UserBean author, String block, String title, String... more) {
        // The default content is the title followed by "的正文" inside a paragraph;
        // readAPostWithItsVideo looks for exactly that text on screen.
        String[] kv = {"block_id", block, "title", title, "content", "<p>" + title + "的正文</p>"};
        // Extra key/value pairs go after the defaults, for example "video_url", url or "topic_id",
        // topic; a repeated key is simply sent twice.
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return as(author, () -> Api.post("/post/save", all)).getJSONObject("post").getString("id");
    }

    /** The app started as this user, the post opened from the home tab's latest list. */
    private static PostDetailActivity open(UserBean user, String title) {
        // The post is expected to appear by its exact title in the home tab's list; otherwise tap
        // waits in vain.
        MainActivity main = AppDriver.startAs(user);
        tap(main.getWindow().getDecorView(), title);
        PostDetailActivity detail = AppDriver.next(main, PostDetailActivity.class);
        // The detail screen loads its data after it opens, so the title is polled until it
        // matches.
        AppDriver.waitUntil("the post", () -> title.equals(text(detail, R.id.post_title)));
        return detail;
    }

    /** Clicks the clickable view around the visible text, once it shows. */
    static void tap(View root, String text) {
        View v = shows(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        AppDriver.click(v);
    }

    /** The visible text view below root with this text, once it shows. */
    static View shows(View root, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        // settle re-runs the lookup until it returns true. The AtomicReference carries the result
        // out, because a lambda cannot assign a local variable.
        AppDriver.settle(text, () -> {
            found.set(find(root, text));
            return found.get() != null;
        });
        return found.get();
    }

    static View find(View v, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // never match; hideAPostFromMyLists relies on this.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches only the whole text: a TextView that shows "评论 0" does not match "评论".
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first in child order; the first match wins.
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The list row below root that shows the text, once it shows. */
    static View row(View root, String text) {
        View v = shows(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void type(View edit, String text) {
        ((EditText) edit).setText(text);
    }

    private static JSONArray comments(String post) {
        // Reads the first 100 comments of the post from offset 0, as whichever user is currently
        // saved.
        return AppDriver.call(PostApi.getCommentList(post, "0", "100")).getJSONObject("comment_list").getJSONArray("items");
    }

    /** Picks a small photo from the album as the system picker answers, once the ImgDialog shows. */
    static void pickPhoto(FragmentActivity a) throws Exception {
        // Granting the camera and storage permissions up front lets the dialog go straight to the
        // picker, with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(AppDriver.dialog(a, ImgDialog.class).getDialog().findViewById(R.id.ly_photo));
        // The picker is expected as the next activity started for result. The plain
        // started-activity queue is then advanced as well, so a later lookup of started activities
        // does not pick up the picker intent.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap saved as a JPEG at quality 90 gives the app a real image file to
            // read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the pick with RESULT_OK and the file's URI, as the system picker would, so the
        // activity's result handler takes it from here.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void readAPostWithItsVideo() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String block = section(null, author);
        // The video address points at the test server's /files path, so the player view gets a URL
        // it can reach.
        String id = post(author, block, "视频帖", "video_url", AppDriver.server().baseUrl() + "/files/v.mp4");
        PostDetailActivity detail = open(reader, "视频帖");
        String shown = AppDriver.texts(detail.getWindow().getDecorView());
        // A new post shows its author's nick and zero comments and likes.
        assertTrue(shown, shown.contains("视频帖的正文") && shown.contains(author.getNick()) && shown.contains("评论 0") && shown.contains("点赞 0"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.player_view).getVisibility());
        // Opening the post as the reader should put it first in the reader's read history.
        JSONObject history = as(reader, () -> Api.post("/user/readHistoryPostList", "start", "0", "limit", "10"));
        assertEquals(id, history.getJSONObject("post_list").getJSONArray("items").getJSONObject(0).getString("id"));
    }

    @Test
    public void otherSectionsInThePostDialogOpenTheSectionTab() {
        MainActivity main = AppDriver.startAs(AppDriver.newUser("Abc12345"));
        AppDriver.click(main.findViewById(R.id.post_send));
        SendPostDialog dialog = AppDriver.dialog(main, SendPostDialog.class);
        AppDriver.click(dialog.getDialog().findViewById(R.id.choose_others));
        // Choosing another section dismisses the dialog, so it has no Dialog left.
        assertNull(dialog.getDialog());
        // The section tab has to be the fragment shown, with the home fragment hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SectionFragment) assertFalse(f.isHidden());
            if (f instanceof HomeFragment) assertTrue(f.isHidden());
        }
    }

    @Test
    public void postANewPostThroughTheWebEditor() throws Exception {
        UserBean user = AppDriver.newUser("Abc12345");
        String block = section(null, user);
        MainActivity main = AppDriver.startAs(user);
        AppDriver.click(main.findViewById(R.id.post_send));
        String title = AppDriver.call(BlockApi.getBlockDetail(block)).getJSONObject("block").getString("title");
        // The dialog lists the followed section by its title, which is read back from the server
        // because section() generated it.
        tap(AppDriver.dialog(main, SendPostDialog.class).getDialog().getWindow().getDecorView(), title);
        WebPostSendActivity editor = AppDriver.next(main, WebPostSendActivity.class);
        // The expected init text is matched against the javascript: URL with each '/' of the base
        // URL written as two backslashes and a slash, the escaping the test expects once the JSON
        // is put into that URL.
        JsMainInterf app = loaded(editor, AppDriver.server().baseUrl().replace("/", "\\\\/"), user.getApi_token(), "\"blockId\":\"" + block + "\"");
        ShadowWebView page = shadowOf((WebView) editor.findViewById(R.id.web));
        // The bridge's getImage is called directly, in place of the page; the photo pick then runs
        // through the ImgDialog.
        app.getImage();
        pickPhoto(editor);
        // The app answers the pick by loading a javascript:setImage(...) URL into the WebView, so
        // the test waits for that URL.
        AppDriver.waitUntil("setImage", () -> page.getLastLoadedUrl().startsWith("javascript:setImage("));
        String call = page.getLastLoadedUrl();
        // The call's argument list is parsed as a JSON array: args[0] is the image address and
        // args[1] the storage key.
        String[] args = JSON.parseArray("[" + call.substring(call.indexOf('(') + 1, call.length() - 1) + "]").toArray(new String[0]);
        // The key has to start with "post/", today's date as yyyyMMdd, "/", and the section id
        // followed by an underscore.
        assertTrue(args[1], args[1].startsWith("post/" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "/" + block + "_"));

        // The save the page would make is done directly through PostApi, with the image in the
        // content and the key as the last argument. Its raw response text is then handed to
        // result() as the page would hand it.
        String answer = raw(PostApi.save(block, "", "网页发帖", "<p>正文<img src=\"" + args[0] + "\"></p>", args[1]));
        app.result(answer);
        PostDetailActivity detail = AppDriver.next(editor, PostDetailActivity.class);
        AppDriver.waitUntil("the new post", () -> "网页发帖".equals(text(detail, R.id.post_title)));
        // After a successful result the editor finishes itself and opens the new post's detail.
        assertTrue(editor.isFinishing());
        String content = AppDriver.call(PostApi.getPostDetail(JSONObject.parseObject(answer).getJSONObject("data").getJSONObject("post").getString("id")))
                .getJSONObject("post").getString("content");
        // The stored content has to refer to the key under the server's /cos/ path, and that
        // address must answer 200, proving the picked photo was really uploaded.
        assertTrue(content, content.contains(AppDriver.server().baseUrl() + "/cos/" + args[1]));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(AppDriver.server().baseUrl() + "/cos/" + args[1]).openConnection()).getResponseCode());
    }

    @Test
    public void commentOnAPost() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "评论帖");
        PostDetailActivity detail = open(reader, "评论帖");
        // Tapping the comment bar opens the comment dialog.
        AppDriver.click(detail.findViewById(R.id.post_comment_ly));
        SendCommentDialog dialog = AppDriver.dialog(detail, SendCommentDialog.class);
        type(dialog.getDialog().findViewById(R.id.comment_edit), "写得好");
        AppDriver.click(dialog.getDialog().findViewById(R.id.comment_send));
        toast("评论成功");
        // The new comment has to show in the detail's list without reopening the screen.
        shows(detail.findViewById(R.id.comment_list), "写得好");
        assertEquals("写得好", comments(id).getJSONObject(0).getString("content"));
    }

    @Test
    public void replyToAComment() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "回复帖");
        as(author, () -> PostApi.comment(id, null, "楼主沙发"));
        PostDetailActivity detail = open(reader, "回复帖");
        shows(detail.findViewById(R.id.comment_list), "楼主沙发");
        // Each comment row has its own reply button; row() keeps the lookup inside the author's
        // comment.
        AppDriver.click(row(detail.findViewById(R.id.comment_list), "楼主沙发").findViewById(R.id.comment_recomment));
        SendReCommentDialog dialog = AppDriver.dialog(detail, SendReCommentDialog.class);
        // The reply dialog quotes the comment being answered.
        assertEquals("楼主沙发", ((TextView) dialog.getDialog().findViewById(R.id.comment_content)).getText().toString());
        type(dialog.getDialog().findViewById(R.id.comment_edit), "同意");
        AppDriver.click(dialog.getDialog().findViewById(R.id.comment_send));
        toast("评论成功");
        View reply = row(detail.findViewById(R.id.comment_list), "同意");
        // The reply's row shows the quoted-comment block.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.comment_recomment_ly).getVisibility());
        // The newest comment, the reply, is listed first, and it carries the quoted comment.
        assertEquals("楼主沙发", comments(id).getJSONObject(0).getJSONObject("quote").getString("content"));
    }

    @Test
    public void seeAllCommentsPaged() {
        UserBean author = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "热帖");
        for (int i = 1; i <= 23; i++) {
            String text = "第" + i + "楼";
            as(author, () -> PostApi.comment(id, null, text));
        }
        PostDetailActivity detail = open(author, "热帖");
        // The detail screen stops at 10 comments even though 23 exist.
        AppDriver.waitUntil("10 comments", () -> ((RecyclerView) detail.findViewById(R.id.comment_list)).getAdapter().getItemCount() == 10);
        AppDriver.click(detail.findViewById(R.id.ly_total_comment));
        TotalCommentDialog all = AppDriver.dialog(detail, TotalCommentDialog.class);
        RecyclerView list = all.getDialog().findViewById(R.id.crv);
        // At least 20 items, one page, before the text check. "第23楼", the newest, has to be among
        // them.
        AppDriver.settle("a page of 20", () -> list.getAdapter().getItemCount() >= 20);
        assertTrue(AppDriver.texts(list), AppDriver.texts(list).contains("第23楼"));
    }

    @Test
    public void deleteMyComment() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "删评帖");
        as(reader, () -> PostApi.comment(id, null, "说错了"));
        PostDetailActivity detail = open(reader, "删评帖");
        shows(detail.findViewById(R.id.comment_list), "说错了");
        // The reader's own comment row shows a delete button, which is clicked directly.
        AppDriver.click(row(detail.findViewById(R.id.comment_list), "说错了").findViewById(R.id.comment_del));
        toast("删除评论成功");
        assertEquals(0, comments(id).size());
        // With no comments left, the placeholder view is shown and the list adapter is empty.
        AppDriver.waitUntil("the placeholder", () -> detail.findViewById(R.id.empty_comment).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.comment_list)).getAdapter().getItemCount());
    }

    @Test
    public void anotherUserMayNotDeleteAComment() {
        UserBean author = AppDriver.newUser("Abc12345"), other = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "权限帖");
        as(author, () -> PostApi.comment(id, null, "作者的评论"));
        String comment = comments(id).getJSONObject(0).getString("id");
        PostDetailActivity seen = open(other, "权限帖");
        View row = row(seen.findViewById(R.id.comment_list), "作者的评论");
        // Another user's row hides the delete button.
        assertEquals(View.GONE, row.findViewById(R.id.comment_del).getVisibility());
        // The server must refuse as well. The IllegalStateException is not a RequestException, so
        // a delete that succeeds escapes the catch and fails the test.
        try {
            as(other, () -> PostApi.commentDelete(comment));
            throw new IllegalStateException("deleted by another user");
        } catch (RequestException e) {
            assertEquals("无权限操作", e.getResponseBean().getMsg());
        }
    }

    @Test
    public void aModeratorDeletesAnotherUsersComment() {
        UserBean author = AppDriver.newUser("Abc12345"), moderator = AppDriver.newUser("Abc12345");
        String id = post(author, section(moderator, author), "版主删评帖");
        as(author, () -> PostApi.comment(id, null, "违规评论"));
        PostDetailActivity detail = open(moderator, "版主删评帖");
        View row = row(detail.findViewById(R.id.comment_list), "违规评论");
        AppDriver.click(row.findViewById(R.id.comment_del));
        toast("删除评论成功");
        assertEquals(0, comments(id).size());
    }

    @Test
    public void aCommentIsRefusedWhileCommentingIsSwitchedOff() {
        UserBean author = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "关评帖");
        // Changes a server-wide setting. The finally block sets it back to "0" so the change does
        // not outlive this test.
        AppDriver.asAdmin(() -> ManagerApi.systemSet("2", "1"));
        try {
            PostDetailActivity detail = open(author, "关评帖");
            AppDriver.click(detail.findViewById(R.id.post_comment_ly));
            SendCommentDialog dialog = AppDriver.dialog(detail, SendCommentDialog.class);
            type(dialog.getDialog().findViewById(R.id.comment_edit), "还能评论吗");
            AppDriver.click(dialog.getDialog().findViewById(R.id.comment_send));
            // The app shows the server's refusal as a toast, and no comment is stored.
            toast("系统已关闭评论");
            assertEquals(0, comments(id).size());
        } finally {
            AppDriver.asAdmin(() -> ManagerApi.systemSet("2", "0"));
        }
    }

    @Test
    public void likeAndUnlikeAPost() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "点赞帖");
        PostDetailActivity detail = open(reader, "点赞帖");
        AppDriver.click(detail.findViewById(R.id.post_zan_ly));
        toast("点赞成功");
        // The like counter on screen updates right after the click, and the server's like_total
        // agrees.
        assertEquals("点赞 1", text(detail, R.id.post_zan_num));
        assertEquals("1", as(reader, () -> PostApi.getPostDetail(id)).getJSONObject("post").getString("like_total"));
        AppDriver.click(detail.findViewById(R.id.post_zan_ly));
        toast("取消点赞成功");
        assertEquals("点赞 0", text(detail, R.id.post_zan_num));
        // A second click takes the like back, and the server reports is_like as "0" for this
        // reader.
        assertEquals("0", as(reader, () -> PostApi.getPostDetail(id)).getJSONObject("post").getString("is_like"));
    }

    @Test
    public void favouriteAndUnfavouriteAPost() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "收藏帖");
        PostDetailActivity detail = open(reader, "收藏帖");
        AppDriver.click(detail.findViewById(R.id.post_like));
        toast("收藏成功");
        // The label switches to the collected text, and the server marks the post as collected for
        // this reader.
        assertEquals("已收藏", text(detail, R.id.post_like_txt));
        assertEquals("1", as(reader, () -> PostApi.getPostDetail(id)).getJSONObject("post").getString("is_collect"));
        AppDriver.click(detail.findViewById(R.id.post_like));
        toast("取消收藏成功");
        assertEquals("收藏", text(detail, R.id.post_like_txt));
    }

    @Test
    public void deleteMyPost() {
        UserBean author = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "删帖");
        PostDetailActivity detail = open(author, "删帖");
        // The author sees no report button on their own post.
        assertEquals(View.GONE, detail.findViewById(R.id.post_report).getVisibility());
        AppDriver.click(detail.findViewById(R.id.btn_delete));
        ConfirmMessageDialog confirm = AppDriver.dialog(detail, ConfirmMessageDialog.class);
        assertEquals("确定要删除该帖子吗？", ((TextView) confirm.getDialog().findViewById(R.id.tv_confirm_msg)).getText().toString());
        // Deleting needs the confirmation dialog's confirm button.
        AppDriver.click(confirm.getDialog().findViewById(R.id.btn_confirm));
        toast("帖子删除成功");
        // The detail screen closes once the post is deleted.
        assertTrue(detail.isFinishing());
        try {
            // Fetching the deleted post must fail with the server's "帖子不存在" message; reaching the
            // throw means the post still exists.
            AppDriver.call(PostApi.getPostDetail(id));
            throw new IllegalStateException("still there");
        } catch (RequestException e) {
            assertEquals("帖子不存在", e.getResponseBean().getMsg());
        }
    }

    @Test
    public void aModeratorFeaturesAndPinsAPost() {
        UserBean author = AppDriver.newUser("Abc12345"), moderator = AppDriver.newUser("Abc12345");
        String id = post(author, section(moderator, author), "精华帖");
        PostDetailActivity detail = open(moderator, "精华帖");
        // The moderator's option bar is visible only because section() made this user the
        // section's moderator.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lv_opt).getVisibility());
        AppDriver.click(detail.findViewById(R.id.btn_set_best));
        toast("帖子加精成功");
        AppDriver.click(detail.findViewById(R.id.btn_set_top));
        toast("帖子置顶成功");
        JSONObject post = AppDriver.call(PostApi.getPostDetail(id)).getJSONObject("post");
        // The server has to hold both flags after the two toasts.
        assertEquals("1", post.getString("is_quality"));
        assertEquals("1", post.getString("is_top"));
    }

    @Test
    public void followAndUnfollowTheAuthor() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String id = post(author, section(null, author), "关注帖");
        PostDetailActivity detail = open(reader, "关注帖");
        AppDriver.click(detail.findViewById(R.id.post_author_like));
        toast("关注用户成功");
        // is_follow sits on the post's user object and is reported for the calling reader, so the
        // call is made through as().
        assertEquals("1", as(reader, () -> PostApi.getPostDetail(id)).getJSONObject("post").getJSONObject("user").getString("is_follow"));
        AppDriver.click(detail.findViewById(R.id.post_author_like));
        toast("取消关注用户成功");
        assertEquals("0", as(reader, () -> PostApi.getPostDetail(id)).getJSONObject("post").getJSONObject("user").getString("is_follow"));
    }

    @Test
    public void shareAPostToWeChat() throws Exception {
        UserBean author = AppDriver.newUser("Abc12345");
        post(author, section(null, author), "分享帖");
        PostDetailActivity detail = open(author, "分享帖");
        AppDriver.click(detail.findViewById(R.id.btn_share));
        ShareDialog share = AppDriver.dialog(detail, ShareDialog.class);
        AppDriver.click(share.getDialog().findViewById(R.id.share_wx));
        // Done when the share dialog is gone or no longer showing after the share button is
        // clicked.
        AppDriver.waitUntil("share done", () -> share.getDialog() == null || !share.getDialog().isShowing());
    }

    /** The report screen of a post, opened from its detail by another user. */
    private static ReportAcitivity report(String title) {
        // Each call makes a fresh author, reader and section, so reports from different tests do
        // not share a post.
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        post(author, section(null, author), title);
        PostDetailActivity detail = open(reader, title);
        AppDriver.click(detail.findViewById(R.id.post_report));
        ReportAcitivity report = AppDriver.next(detail, ReportAcitivity.class);
        // The report type is chosen by its visible label.
        tap(report.findViewById(R.id.report_type_list), "垃圾广告");
        return report;
    }

    private static void addProof(ReportAcitivity report) throws Exception {
        RecyclerView images = report.findViewById(R.id.report_img_list);
        // The last child of the image list is clicked to add a proof, and the photo pick follows.
        AppDriver.click(images.getChildAt(images.getChildCount() - 1));
        pickPhoto(report);
    }

    private static JSONObject lastReport() {
        return AppDriver.asAdmin(() -> ReportApi.getReportList("0", "1")).getJSONObject("report_list").getJSONArray("items").getJSONObject(0);
    }

    @Test
    public void reportAPostWithAPictureProof() throws Exception {
        ReportAcitivity report = report("举报帖");
        addProof(report);
        // After one proof the list holds two items.
        AppDriver.waitUntil("the proof", () -> ((RecyclerView) report.findViewById(R.id.report_img_list)).getAdapter().getItemCount() == 2);
        AppDriver.click(report.findViewById(R.id.report_send));
        toast("举报成功");
        assertTrue(report.isFinishing());
        // The newest report is read as the administrator, and the proof has to be stored under the
        // server's /cos/report/ path and answer 200.
        JSONObject r = lastReport();
        assertEquals("举报帖", r.getJSONObject("report_post").getString("title"));
        assertEquals("垃圾广告", r.getString("type_text"));
        String proof = r.getJSONArray("image_show").getString(0);
        assertTrue(proof, proof.startsWith(AppDriver.server().baseUrl() + "/cos/report/"));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(proof).openConnection()).getResponseCode());
    }

    @Test
    public void aReportNeedsOneToThreeProofs() throws Exception {
        ReportAcitivity report = report("凭证帖");
        AppDriver.click(report.findViewById(R.id.report_send));
        // Sending with no proof is refused with this toast before anything is uploaded.
        toast("上传凭证不能为空");
        RecyclerView images = report.findViewById(R.id.report_img_list);
        for (int i = 1; i <= 3; i++) {
            addProof(report);
            int n = i;
            // The expected counts follow min(n + 1, 3): 2 items after one proof, 3 after two, and
            // still 3 after three, so the list never holds more than three items.
            AppDriver.waitUntil(n + " proofs", () -> images.getAdapter().getItemCount() == Math.min(n + 1, 3));
        }
        // Runs the main looper's pending work so the list has redrawn before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AppDriver.texts(images).length());
        // None of the three items has id "-1", so at three proofs every item is a picked proof.
        for (int i = 0; i < 3; i++) assertNotEquals("-1", ((ReportImageAdapter) images.getAdapter()).getItem(i).getId());
        AppDriver.click(report.findViewById(R.id.report_send));
        toast("举报成功");
        // All three proofs reach the stored report.
        assertEquals(3, lastReport().getJSONArray("image_show").size());
    }

    @Test
    public void hideAPostFromMyLists() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        post(author, section(null, author), "不感兴趣的帖");
        MainActivity main = AppDriver.startAs(reader);
        View list = main.findViewById(R.id.fl_content);
        // Opens the post's tool menu from its row in the home list.
        AppDriver.click(row(list, "不感兴趣的帖").findViewById(R.id.post_tools));
        // The list fragment shows the dialog in its parent's fragment manager.
        AppDriver.waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_forbidden));
        // Done once no visible text view in the list shows the title; rows that are hidden count
        // as gone because find skips them.
        AppDriver.settle("the post hidden", () -> find(list, "不感兴趣的帖") == null);
    }

    /** The editor page's start, as the WebView reports the page loaded; answers the bridge and what inputInit got. */
    private static JsMainInterf loaded(WebPostSendActivity editor, String... init) {
        WebView web = editor.findViewById(R.id.web);
        ShadowWebView page = shadowOf(web);
        // The editor must load the bundled input.html.
        assertEquals("file:///android_asset/html/input.html", page.getLastLoadedUrl());
        // Robolectric does not run the page, so the page-finished callback is fired by hand; in
        // response the editor loads its inputInit call as a javascript: URL.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        // Each fragment has to appear in that javascript: URL, which is how the editor's start
        // data is checked.
        for (String s : init) assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains(s));
        // The bridge object is the one registered under "androidApp", the same name the page
        // script calls.
        return (JsMainInterf) page.getJavascriptInterface("androidApp");
    }

    private static String raw(Observable<ResponseBody> request) throws Exception {
        // Blocks for the first response and returns its body text unparsed, as the page would
        // receive it before passing it to result().
        return request.toBlocking().first().string();
    }

    @Test
    public void openATopicSeeItsPostsAndFavouriteIt() {
        UserBean moderator = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String block = section(moderator, reader);
        // The topic has to be approved before it shows in the section's topic list.
        as(moderator, () -> TopicApi.sendTopic("", block, "周末去哪儿", "", "说说你的计划", false));
        String topic = approveLatest(moderator, block, "topic");
        // The reader's post is tied to the topic by its topic_id field.
        post(reader, block, "去爬山", "topic_id", topic);
        MainActivity main = AppDriver.startAs(reader);
        // Switches to the topic tab by its label, then opens the topic by its title.
        tap(main.findViewById(R.id.fl_content), "话题");
        tap(main.findViewById(R.id.fl_content), "周末去哪儿");
        TopicDetailActivity detail = AppDriver.next(main, TopicDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        shows(root, "说说你的计划");
        shows(root, "去爬山");
        AppDriver.click(detail.findViewById(R.id.btn_like));
        toast("收藏成功");
        // The topic has to be first in the reader's collected-topic list.
        JSONObject mine = as(reader, () -> Api.post("/user/collectTopicList", "start", "0", "limit", "10"));
        assertEquals(topic, mine.getJSONObject("topic_list").getJSONArray("items").getJSONObject(0).getString("id"));
    }

    @Test
    public void takePartInATopicThroughTheWebEditor() throws Exception {
        UserBean moderator = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String block = section(moderator, reader);
        as(moderator, () -> TopicApi.sendTopic("", block, "晒晒午餐", "", "", false));
        String topic = approveLatest(moderator, block, "topic");
        MainActivity main = AppDriver.startAs(reader);
        tap(main.findViewById(R.id.fl_content), "话题");
        tap(main.findViewById(R.id.fl_content), "晒晒午餐");
        TopicDetailActivity detail = AppDriver.next(main, TopicDetailActivity.class);
        // The topic starts with zero posts taking part.
        shows(detail.getWindow().getDecorView(), "参与 0");
        AppDriver.click(detail.findViewById(R.id.section_send));
        WebPostSendActivity editor = AppDriver.next(detail, WebPostSendActivity.class);
        // The editor opened from a topic shows the topic's name and the "参与" caption.
        assertEquals("参与", text(editor, R.id.post_send_name));
        assertEquals("晒晒午餐", text(editor, R.id.topic_name));
        JsMainInterf app = loaded(editor, "\"type\":\"topic\"", "\"topicId\":\"" + topic + "\"");
        // The save carries the topic id, and its raw response is handed to result() as the page
        // would hand it.
        app.result(raw(PostApi.save(block, topic, "我的午餐", "<p>面条</p>", "")));
        PostDetailActivity post = AppDriver.next(editor, PostDetailActivity.class);
        AppDriver.waitUntil("the new post", () -> "我的午餐".equals(text(post, R.id.post_title)));
        // The detail of a post made from a topic hides the "from section" link.
        assertEquals(View.GONE, post.findViewById(R.id.post_from_ly).getVisibility());
        // Listing new posts filtered by the topic shows the new post first.
        JSONObject list = AppDriver.call(PostApi.getPostList("new", "", topic, "", "0", "10")).getJSONObject("post_list");
        assertEquals("我的午餐", list.getJSONArray("items").getJSONObject(0).getString("title"));
    }

    @Test
    public void aModeratorPublishesNewsThroughTheWebEditor() throws Exception {
        UserBean moderator = AppDriver.newUser("Abc12345");
        // The moderator also follows the section, so its posts reach the home list that open()
        // uses.
        String block = section(moderator, moderator);
        post(moderator, block, "版主的帖子");
        PostDetailActivity detail = open(moderator, "版主的帖子");
        AppDriver.click(detail.findViewById(R.id.post_from_ly));
        SectionHomeActivity home = AppDriver.next(detail, SectionHomeActivity.class);
        // The send button needs the section's details, so the test waits until the title has
        // loaded.
        AppDriver.settle("the section's details", () -> ((TextView) home.findViewById(R.id.section_home_title)).length() > 0);
        AppDriver.click(home.findViewById(R.id.section_send));
        AppDriver.click(AppDriver.dialog(home, ManagerSendDialog.class).getDialog().findViewById(R.id.menu_send_news));
        WebPostSendActivity editor = AppDriver.next(home, WebPostSendActivity.class);
        assertEquals("添加资讯", text(editor, R.id.post_send_name));
        JsMainInterf app = loaded(editor, "\"type\":\"news\"", "\"blockId\":\"" + block + "\"");
        // News goes through NewsApi rather than PostApi; a successful result closes the editor
        // with a toast instead of opening a detail screen.
        app.result(raw(NewsApi.sendNews("", block, "版块新闻", "", "<p>新闻正文</p>")));
        toast("发布成功");
        assertTrue(editor.isFinishing());
        JSONObject news = as(moderator, () -> NewsApi.getNewsList(block, "2", "0", "1")).getJSONObject("news_list").getJSONArray("items").getJSONObject(0);
        assertEquals("版块新闻", news.getString("title"));
        // A news item that has not been approved through approveLatest is listed with status "0".
        assertEquals("0", news.getString("status"));
    }

    @Test
    public void aModeratorEditsNewsThroughTheWebEditor() throws Exception {
        UserBean moderator = AppDriver.newUser("Abc12345");
        String block = section(moderator, moderator);
        as(moderator, () -> NewsApi.sendNews("", block, "待改的新闻", "", "<p>旧正文</p>"));
        post(moderator, block, "版主的另一帖");
        PostDetailActivity detail = open(moderator, "版主的另一帖");
        AppDriver.click(detail.findViewById(R.id.post_from_ly));
        SectionHomeActivity home = AppDriver.next(detail, SectionHomeActivity.class);
        AppDriver.settle("the section's details", () -> ((TextView) home.findViewById(R.id.section_home_title)).length() > 0);
        AppDriver.click(home.findViewById(R.id.btn_setting));
        SectionSettingActivity setting = AppDriver.next(home, SectionSettingActivity.class);
        AppDriver.click(setting.findViewById(R.id.btn_set_manager));
        NoticeAuditActivity audit = AppDriver.next(setting, NoticeAuditActivity.class);
        // The tab label carries the count of news items, one here.
        tap(audit.getWindow().getDecorView(), "资讯 1");
        AppDriver.click(row(audit.getWindow().getDecorView(), "待改的新闻").findViewById(R.id.audit_edit));
        WebPostSendActivity editor = AppDriver.next(audit, WebPostSendActivity.class);
        assertEquals("编辑资讯", text(editor, R.id.post_send_name));
        JSONObject news = as(moderator, () -> NewsApi.getNewsList(block, "2", "0", "1")).getJSONObject("news_list").getJSONArray("items").getJSONObject(0);
        // Editing news passes the existing news id in the editor's start data.
        JsMainInterf app = loaded(editor, "\"type\":\"news\"", "\"id\":\"" + news.getString("id") + "\"");
        app.result(raw(NewsApi.sendNews(news.getString("id"), block, "改好的新闻", "", "<p>新正文</p>")));
        toast("发布成功");
        assertTrue(editor.isFinishing());
        news = as(moderator, () -> NewsApi.getNewsList(block, "2", "0", "10")).getJSONObject("news_list");
        // Saving with the existing id replaces the news item rather than adding one, so the list
        // of up to 10 still holds one.
        assertEquals(1, news.getJSONArray("items").size());
        assertEquals("改好的新闻", news.getJSONArray("items").getJSONObject(0).getString("title"));
    }

    @Test
    public void readANewsArticle() {
        UserBean moderator = AppDriver.newUser("Abc12345");
        String block = section(moderator, moderator);
        as(moderator, () -> NewsApi.sendNews("", block, "今日快讯", "", "<p>快讯正文</p>"));
        approveLatest(moderator, block, "news");
        MainActivity main = AppDriver.startAs(moderator);
        tap(main.findViewById(R.id.fl_content), "资讯");
        tap(main.findViewById(R.id.fl_content), "今日快讯");
        InforDetailActivity news = AppDriver.next(main, InforDetailActivity.class);
        AppDriver.waitUntil("the article", () -> "今日快讯".equals(text(news, R.id.infor_detail_title)));
        // The article body is compared without its surrounding whitespace.
        assertEquals("快讯正文", text(news, R.id.infor_detail_content).trim());
    }

    /** Types a title, a line and a picked photo into a native editor, then sends. */
    private static void compose(FragmentActivity editor, String title) throws Exception {
        type(editor.findViewById(R.id.post_send_tltle), title);
        ((EditText) editor.findViewById(R.id.richEditText)).append("原生编辑器正文");
        AppDriver.click(editor.findViewById(R.id.choose_img));
        pickPhoto(editor);
        AppDriver.click(editor.findViewById(R.id.post_send));
    }

    @Test
    public void postWithTheNativeRichEditor() throws Exception {
        UserBean user = AppDriver.newUser("Abc12345");
        String block = section(null, user);
        MainActivity main = AppDriver.startAs(user);
        main.startActivity(new Intent(main, PostSendActivity.class).putExtra("name", "原生版块").putExtra("id", block));
        PostSendActivity editor = AppDriver.next(main, PostSendActivity.class);
        assertEquals("原生版块", text(editor, R.id.post_title));
        compose(editor, "原生发帖");
        PostDetailActivity detail = AppDriver.next(editor, PostDetailActivity.class);
        AppDriver.waitUntil("the new post", () -> "原生发帖".equals(text(detail, R.id.post_title)));
        JSONObject post = AppDriver.call(PostApi.getPostList("new", block, "", "", "0", "1")).getJSONObject("post_list").getJSONArray("items").getJSONObject(0);
        // The native editor uploads to the server's /files path, unlike the web editor's /cos
        // path, and the picked photo becomes the cover image.
        assertTrue(post.toJSONString(), post.getString("cover_image").startsWith(AppDriver.server().baseUrl() + "/files/"));
        String content = AppDriver.call(PostApi.getPostDetail(post.getString("id"))).getJSONObject("post").getString("content");
        // The stored body holds both the typed line and an img tag that points at the cover
        // image's address.
        assertTrue(content, content.contains("原生编辑器正文") && content.contains("<img src=\"" + post.getString("cover_image")));
    }

    @Test
    public void publishNewsWithTheNativeRichEditor() throws Exception {
        UserBean moderator = AppDriver.newUser("Abc12345");
        String block = section(moderator, moderator);
        MainActivity main = AppDriver.startAs(moderator);
        main.startActivity(new Intent(main, InforSendActivity.class).putExtra("name", "原生版块").putExtra("block_id", block));
        InforSendActivity editor = AppDriver.next(main, InforSendActivity.class);
        compose(editor, "原生资讯");
        toast("发布成功");
        assertTrue(editor.isFinishing());
        JSONObject news = as(moderator, () -> NewsApi.getNewsList(block, "2", "0", "1")).getJSONObject("news_list").getJSONArray("items").getJSONObject(0);
        assertEquals("原生资讯", news.getString("title"));
        // The news body has to contain an img tag pointing into the server's /files path, where
        // the picked photo was uploaded.
        assertTrue(news.getString("content"), news.getString("content").contains("<img src=\"" + AppDriver.server().baseUrl() + "/files/"));
    }
}
