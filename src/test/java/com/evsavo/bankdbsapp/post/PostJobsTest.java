package com.evsavo.bankdbsapp.post;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.send.WebPostSendActivity;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.BaseApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import okhttp3.ResponseBody;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1-P18, B11, X1: posts and comments, driven from the start through the screens. */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {
    private static int sections;

    @Before
    public void startServer() {
        AppDriver.server();
    }

    /** Posts through the app's own request layer, with fields the app's API classes do not send. */
    static class Api extends BaseApi {
        static Observable<ResponseBody> post(String path, String... kv) {
            AjaxParams p = new AjaxParams();
            for (int i = 0; i < kv.length; i += 2) p.addParameters(kv[i], kv[i + 1]);
            return request(getActionUrl(path), p);
        }
    }

    /** A new section made by the administrator, with the given moderators; every user given follows it. */
    private static String section(UserBean moderator, UserBean... followers) {
        String title = "版块" + (++sections) + System.nanoTime() % 10000;
        String token = AppDriver.call(AdministratorApi.managerLogin("admin", "Admin123")).getJSONObject("manager").getString("api_token");
        BaseApplication.getInstance().setAdminLoginToken(token);
        AppDriver.call(BlockApi.createBlock(title, false));
        String found = null;
        for (Object b : AppDriver.call(BlockApi.getBlockList("0", "1000", true)).getJSONObject("block_list").getJSONArray("items"))
            if (title.equals(((JSONObject) b).getString("title"))) found = ((JSONObject) b).getString("id");
        String id = found;
        if (moderator != null) AppDriver.call(BlockApi.setBlockManager(id, moderator.getId(), "add"));
        BaseApplication.getInstance().setAdminLoginToken(null);
        for (UserBean u : followers) as(u, () -> BlockApi.followBlock(id, "add"));
        return id;
    }

    /** One call made as the given user. */
    private static JSONObject as(UserBean user, Supplier<Observable<ResponseBody>> request) {
        BaseApplication.getInstance().saveUserInfo(user);
        return AppDriver.call(request.get());
    }

    private static String post(UserBean author, String block, String title, String... more) {
        String[] kv = {"block_id", block, "title", title, "content", "<p>" + title + "的正文</p>"};
        String[] all = new String[kv.length + more.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return as(author, () -> Api.post("/post/save", all)).getJSONObject("post").getString("id");
    }

    /** The app started as this user, the post opened from the home tab's latest list. */
    private static PostDetailActivity open(UserBean user, String title) {
        MainActivity main = AppDriver.startAs(user);
        tap(main.getWindow().getDecorView(), title);
        PostDetailActivity detail = AppDriver.next(main, PostDetailActivity.class);
        AppDriver.waitUntil("the post", () -> title.equals(text(detail, R.id.post_title)));
        return detail;
    }

    /** Clicks the clickable view around the visible text, once the activity shows it. */
    static void tap(View root, String text) {
        AtomicReference<View> found = new AtomicReference<>();
        AppDriver.waitUntil(text, () -> {
            AppDriver.pass(Duration.ofMillis(50));
            found.set(find(root, text));
            return found.get() != null;
        });
        View v = found.get();
        while (!v.isClickable()) v = (View) v.getParent();
        AppDriver.click(v);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        AppDriver.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks a small photo from the album as the system picker answers, once the ImgDialog shows. */
    static void pickPhoto(FragmentActivity a) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(AppDriver.dialog(a, ImgDialog.class).getDialog().findViewById(R.id.ly_photo));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void readAPostWithItsVideo() {
        UserBean author = AppDriver.newUser("Abc12345"), reader = AppDriver.newUser("Abc12345");
        String block = section(null, author);
        String id = post(author, block, "视频帖", "video_url", AppDriver.server().baseUrl() + "/files/v.mp4");
        PostDetailActivity detail = open(reader, "视频帖");
        String shown = AppDriver.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("视频帖的正文") && shown.contains(author.getNick()) && shown.contains("评论 0") && shown.contains("点赞 0"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.player_view).getVisibility());
        JSONObject history = as(reader, () -> Api.post("/user/readHistoryPostList", "start", "0", "limit", "10"));
        assertEquals(id, history.getJSONObject("post_list").getJSONArray("items").getJSONObject(0).getString("id"));
    }

    @Test
    public void postANewPostThroughTheWebEditor() throws Exception {
        UserBean user = AppDriver.newUser("Abc12345");
        String block = section(null, user);
        MainActivity main = AppDriver.startAs(user);
        AppDriver.click(main.findViewById(R.id.post_send));
        String title = AppDriver.call(BlockApi.getBlockDetail(block)).getJSONObject("block").getString("title");
        tap(AppDriver.dialog(main, SendPostDialog.class).getDialog().getWindow().getDecorView(), title);
        WebPostSendActivity editor = AppDriver.next(main, WebPostSendActivity.class);
        WebView web = editor.findViewById(R.id.web);
        ShadowWebView page = shadowOf(web);
        assertEquals("file:///android_asset/html/input.html", page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().contains(AppDriver.server().baseUrl().replace("/", "\\\\/"))
                && page.getLastLoadedUrl().contains(user.getApi_token()) && page.getLastLoadedUrl().contains("\"blockId\":\"" + block + "\""));

        JsMainInterf app = (JsMainInterf) page.getJavascriptInterface("androidApp");
        app.getImage();
        pickPhoto(editor);
        AppDriver.waitUntil("setImage", () -> page.getLastLoadedUrl().startsWith("javascript:setImage("));
        String call = page.getLastLoadedUrl();
        String[] args = JSON.parseArray("[" + call.substring(call.indexOf('(') + 1, call.length() - 1) + "]").toArray(new String[0]);
        assertTrue(args[1], args[1].startsWith("post/" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "/" + block + "_"));

        String answer = PostApi.save(block, "", "网页发帖", "<p>正文<img src=\"" + args[0] + "\"></p>", args[1]).toBlocking().first().string();
        app.result(answer);
        PostDetailActivity detail = AppDriver.next(editor, PostDetailActivity.class);
        AppDriver.waitUntil("the new post", () -> "网页发帖".equals(text(detail, R.id.post_title)));
        assertTrue(editor.isFinishing());
        String content = AppDriver.call(PostApi.getPostDetail(JSONObject.parseObject(answer).getJSONObject("data").getJSONObject("post").getString("id")))
                .getJSONObject("post").getString("content");
        assertTrue(content, content.contains(AppDriver.server().baseUrl() + "/cos/" + args[1]));
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(AppDriver.server().baseUrl() + "/cos/" + args[1]).openConnection()).getResponseCode());
    }
}
