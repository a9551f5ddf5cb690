/*
 * Drives the app's section screens end to end under Robolectric. Each test first builds server
 * state through the app's own API classes: sections made by the administrator, moderators, posts,
 * notices, topics, news and silences. It then starts the main activity, walks the screens by
 * tapping views, and checks the outcome either in the views or by asking the API again. The static
 * helpers share the BaseApplication singleton: admin caches an administrator token there, and as
 * swaps the stored user around a single call. open builds each started activity from the intent
 * its parent recorded and keeps its controller, so later steps can pause and resume it.
 */
package com.evsavo.bankdbsapp.section;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ForbiddenActivity;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.ForbiddenListActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.attention.SectionAttentionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.NoticeAuditActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.infor.AuditInforFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.topic.AuditTopicFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.chosen.SectionChosenFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.SectionInforFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.news.SectionNewsFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.SectionNoticeActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.detail.NoticeDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.host.SectionHostNoticeActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.send.NoticeSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.top.SectionTopActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.SectionTopicFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.send.TopicSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.moderator.SectionInfoEditActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.moderator.SectionSettingActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.search.SectionSearchActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.total.SectionTotalFragment;
import com.evsavo.bankdbsapp.adapter.AdminForbiddenListAdapter;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.NewsApi;
import com.evsavo.bankdbsapp.api.NoticeApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.UserApi;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.db.DBHelper;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.dialog.ImgDialog;
import com.evsavo.bankdbsapp.dialog.ManagerSendDialog;
import com.evsavo.bankdbsapp.dialog.SearchTypeDialog;
import com.evsavo.bankdbsapp.dialog.UnfollowDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.evsavo.bankdbsapp.util.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import okhttp3.ResponseBody;
import rx.Observable;
import ww.com.core.widget.tablayout.SlidingTabLayout;

import static com.evsavo.bankdbsapp.testing.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sections browsed, followed and searched; the moderator's tools. */
@RunWith(RobolectricTestRunner.class)
public class SectionJobsTest {
    /**
     * Counter bumped by section and pickImage, so section titles and picked file names stay
     * distinct within one run even when nanoTime modulo 100000 repeats.
     */
    private static int seq;
    /**
     * Controllers of the activities built by open, keyed by the activity itself, so a test can
     * pause and resume a screen it already holds; activities built any other way, such as the
     * second search screen, are not in here.
     */
    private final Map<Activity, ActivityController<?>> running = new HashMap<>();

    /**
     * A new section shows on the all-sections grid and opens to a home page with no followers,
     * since the administrator made it and nobody follows it.
     */
    @Test
    public void browseAllSections() {
        String id = section();
        MainActivity main = AppDriver.startToMain();
        SectionHomeActivity home = openSection(main, id);
        // With at least the section just made, the all-sections tab label on the main screen must
        // not read the zero count 全部 0.
        assertFalse(AppDriver.texts(main.findViewById(R.id.section_tab)).contains("全部 0"));
        AppDriver.settle("the home page", () -> texts(home).contains("粉丝 0"));
    }

    /**
     * With no stored user, the followed-sections fragment offers a 去登录 button, and tapping it must
     * start LoginActivity.
     */
    @Test
    public void followedSectionsAskALoggedOutUserToLogIn() {
        MainActivity out = AppDriver.startToMain();
        AppDriver.click(out.findViewById(R.id.ll_section));
        tap(fragment(out, SectionAttentionFragment.class).getView(), "去登录");
        AppDriver.next(out, LoginActivity.class);
    }

    /**
     * The follow is made through the API before the app starts, so the followed-sections list
     * already holds it on its first load.
     */
    @Test
    public void browseFollowedSections() {
        String id = section();
        UserBean user = AppDriver.newUser("Abc12345");
        as(user, () -> BlockApi.followBlock(id, "add"));
        MainActivity main = AppDriver.startAs(user);
        AppDriver.click(main.findViewById(R.id.ll_section));
        View followed = fragment(main, SectionAttentionFragment.class).getView();
        AppDriver.settle("the followed section", () -> AppDriver.texts(followed).contains(title(id)));
        // The fresh user follows exactly this one section, so the tab label must read 关注 1.
        assertTrue(AppDriver.texts(main.findViewById(R.id.section_tab)).contains("关注 1"));
    }

    /**
     * Covers global search: section results, the saved history, switching the type to posts, and
     * the history and hot words shown when the screen is opened again.
     */
    @Test
    public void searchGloballyWithHistoryAndHotWordsPerType() {
        // A short token shared by the section title and the post title, so one search word finds
        // both; for example, nanoTime 123456789 gives the digits 56789.
        String word = "搜" + System.nanoTime() % 100000;
        String id = section(word);
        UserBean poster = AppDriver.newUser("Abc12345");
        post(poster, id, "帖子" + word);
        MainActivity main = AppDriver.startToMain();
        AppDriver.click(main.findViewById(R.id.ll_section));
        AppDriver.click(fragment(main, SectionFragment.class).getView().findViewById(R.id.search));
        SectionSearchActivity search = open(main, SectionSearchActivity.class);
        // Search opened from the main section tab starts on the section type, 搜版块.
        assertEquals("搜版块", ((TextView) search.findViewById(R.id.txt_type)).getText().toString());
        ((EditText) search.findViewById(R.id.edt_search)).setText(word);
        AppDriver.click(search.findViewById(R.id.search));
        AppDriver.settle("the section found", () -> texts(search).contains(title(id)));
        // The section search is stored in shared preferences under the key "block", and the stored
        // text must begin with this word followed by a comma.
        assertTrue(SharedPrefsUtil.getStringPreference(search, "block").startsWith(word + ","));

        AppDriver.click(search.findViewById(R.id.search_type));
        // The type dialog is reached through its window's decor view; from the global entry the
        // user option must be hidden, unlike the in-section search where it is tapped.
        View types = AppDriver.dialog(search, SearchTypeDialog.class).getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, types.findViewById(R.id.ly_user).getVisibility());
        AppDriver.click(types.findViewById(R.id.ly_post));
        assertEquals("搜帖子", ((TextView) search.findViewById(R.id.txt_type)).getText().toString());
        // Once the post type is chosen, the history tag layout is expected to be gone.
        assertEquals(View.GONE, search.findViewById(R.id.his_taglayout).getVisibility());
        AppDriver.click(search.findViewById(R.id.search));
        AppDriver.settle("the post found", () -> texts(search).contains("帖子" + word));

        // A second screen is built from the same intent outside open, so it is not in running; it
        // loads the hot words and history afresh after both searches.
        SectionSearchActivity again = Robolectric.buildActivity(SectionSearchActivity.class, search.getIntent()).setup().get();
        AppDriver.settle("the hot word", () -> AppDriver.texts(again.findViewById(R.id.ly_hot_search)).contains(word));
        assertTrue(AppDriver.texts(again.findViewById(R.id.ly_history_search)).contains(word));
    }

    /**
     * Search opened from a section home starts on posts; here it switches to users, follows the
     * poster from the result row, then unfollows through the confirm dialog.
     */
    @Test
    public void searchUsersInASectionAndFollowThem() {
        String id = section();
        UserBean poster = AppDriver.newUser("Abc12345");
        post(poster, id, "帖子");
        UserBean me = AppDriver.newUser("Abc12345");
        MainActivity main = AppDriver.startAs(me);
        SectionHomeActivity home = openSection(main, id);
        // The poster followed the section inside post, so the page has loaded once it shows 粉丝 1.
        AppDriver.settle("the detail", () -> texts(home).contains("粉丝 1"));
        AppDriver.click(home.findViewById(R.id.section_home_search));
        SectionSearchActivity search = open(home, SectionSearchActivity.class);
        assertEquals("搜帖子", ((TextView) search.findViewById(R.id.txt_type)).getText().toString());
        AppDriver.click(search.findViewById(R.id.search_type));
        AppDriver.click(AppDriver.dialog(search, SearchTypeDialog.class).getDialog().findViewById(R.id.ly_user));
        AppDriver.click(search.findViewById(R.id.search));
        // The poster's row is the first view carrying item_attention, so the wait ends once any
        // user result is bound.
        AppDriver.settle("the poster", () -> search.findViewById(R.id.item_attention) != null);
        AppDriver.click(search.findViewById(R.id.item_attention));
        toast("关注用户成功");
        // The follow is checked on the server with me stored as the user, because is_follow is
        // reported relative to the caller.
        assertEquals("1", as(me, () -> UserApi.getUserInfo(poster.getId())).getJSONObject("user").getString("is_follow"));
        AppDriver.click(search.findViewById(R.id.item_attention));
        // Tapping the button again on a followed user opens UnfollowDialog instead of acting at
        // once; ly_sure confirms it.
        AppDriver.click(AppDriver.dialog(search, UnfollowDialog.class).getDialog().findViewById(R.id.ly_sure));
        toast("取消关注用户成功");
        assertEquals("0", as(me, () -> UserApi.getUserInfo(poster.getId())).getJSONObject("user").getString("is_follow"));
    }

    /**
     * The section home shows the moderator list, a pinned post and an approved notice. A red dot
     * marks the latest tab when a newer post exists than the one recorded locally.
     */
    @Test
    public void sectionHomeShowsModeratorsPinsNoticesAndRedDots() {
        String id = section();
        UserBean mod = moderator(id);
        String pinned = post(mod, id, "置顶帖");
        // Pins the post through the moderator's post options; the home page lists pinned posts by
        // title.
        as(mod, () -> PostApi.postOpt(pinned, "top", "add"));
        notice(mod, id, "本版公告", true);
        MainActivity main = AppDriver.startToMain();
        SectionHomeActivity home = openSection(main, id);
        AppDriver.settle("the detail", () -> texts(home).contains("置顶帖") && texts(home).contains("本版公告"));
        // Exactly one user is a moderator of this section, so the moderator list holds one item.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.section_home_host)).getAdapter().getItemCount());
        // After the latest list loads, the local database row read by getSectionNew with "0" and
        // the section id holds the pinned post's id, the only post so far.
        AppDriver.settle("the latest list", () -> pinned.equals(DBHelper.getInstance().getSectionNew("0", id).getNew_id()));

        // A second post is made after that id was recorded, so the page opened next sees a post
        // newer than the stored one.
        String newer = post(mod, id, "新帖");
        SectionHomeActivity again = openSection(main, id);
        SlidingTabLayout tabs = again.findViewById(R.id.section_home_tab);
        // Tab 0 must get the red dot for the unseen post, and tab 1 must not.
        AppDriver.settle("the red dot", () -> tabs.hasMsg(0));
        assertFalse(tabs.hasMsg(1));
        // Once the page loads the new latest list, the stored id moves on to the newer post.
        AppDriver.settle("the new post", () -> newer.equals(DBHelper.getInstance().getSectionNew("0", id).getNew_id()));
    }

    /**
     * Follows and then unfollows the section with the heart button, checking each step on the
     * server.
     */
    @Test
    public void followAndUnfollowASection() {
        String id = section();
        // The moderator made here counts as the one follower, so the page has loaded when it shows
        // 粉丝 1.
        moderator(id);
        UserBean me = AppDriver.newUser("Abc12345");
        MainActivity main = AppDriver.startAs(me);
        SectionHomeActivity home = openSection(main, id);
        AppDriver.settle("the detail", () -> texts(home).contains("粉丝 1"));
        AppDriver.click(home.findViewById(R.id.post_like));
        toast("关注成功");
        // is_follow is read with me stored, as the server answers it for the caller.
        assertEquals("1", as(me, () -> BlockApi.getBlockDetail(id)).getJSONObject("block").getString("is_follow"));
        AppDriver.click(home.findViewById(R.id.post_like));
        toast("取消关注成功");
        assertEquals("0", as(me, () -> BlockApi.getBlockDetail(id)).getJSONObject("block").getString("is_follow"));
    }

    /**
     * A moderator's unfollow tap is refused. After the administrator removes the moderator role
     * and the follow, a resumed page hides the tools and shows the unfollowed icon.
     */
    @Test
    public void aModeratorCannotUnfollowTheSection() {
        String id = section();
        UserBean mod = moderator(id);
        SectionHomeActivity asMod = openSection(AppDriver.startAs(mod), id);
        // The settings button shows only once the detail marks the caller as moderator; waiting
        // for it ensures the follow state has loaded before the tap.
        AppDriver.settle("the moderator tools", () -> asMod.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);
        AppDriver.click(asMod.findViewById(R.id.post_like));
        toast("版主不能取消关注");
        // The refusal is checked on the server too: the moderator still follows.
        assertEquals("1", as(mod, () -> BlockApi.getBlockDetail(id)).getJSONObject("block").getString("is_follow"));

        // No longer a moderator nor a follower: back on the page, the icon says unfollowed.
        admin(() -> BlockApi.setBlockManager(id, mod.getId(), "del"));
        as(mod, () -> BlockApi.followBlock(id, "del"));
        // Drives the page through pause and resume on the controller kept by open; the next wait
        // expects the page to pick up the changed role after resuming.
        running.get(asMod).pause().resume();
        AppDriver.settle("the tools gone", () -> asMod.findViewById(R.id.btn_setting).getVisibility() == View.GONE);
        // The icon is checked by the drawable resource the background was inflated from.
        assertEquals(R.drawable.icon_attention, shadowOf(asMod.findViewById(R.id.post_like).getBackground()).getCreatedFromResId());
    }

    /**
     * Each section tab lists its own kind: latest posts, featured posts, approved topics and
     * approved news.
     */
    @Test
    public void sectionTabsListLatestFeaturedTopicsAndNews() {
        String id = section();
        UserBean mod = moderator(id);
        post(mod, id, "普通帖");
        String best = post(mod, id, "精华帖");
        // Marks one of the two posts as featured, so the featured tab must show it and not the
        // plain one.
        as(mod, () -> PostApi.postOpt(best, "quality", "add"));
        approve("topic", topic(mod, id, "本版话题"));
        as(mod, () -> NewsApi.sendNews(null, id, "本版资讯", "", "<p>资讯正文</p>"));
        // The news send does not answer an id, so the list fetched as the moderator is read and
        // its first item is approved.
        approve("news", first(as(mod, () -> NewsApi.getNewsList(id, "2", "0", "20")), "news_list"));
        SectionHomeActivity home = openSection(AppDriver.startToMain(), id);
        AppDriver.settle("the latest", () -> texts(fragment(home, SectionNewsFragment.class)).contains("普通帖"));
        AppDriver.settle("the featured", () -> texts(fragment(home, SectionChosenFragment.class)).contains("精华帖"));
        // The featured tab must hold only the post marked quality.
        assertFalse(texts(fragment(home, SectionChosenFragment.class)).contains("普通帖"));
        AppDriver.settle("the topics", () -> texts(fragment(home, SectionTopicFragment.class)).contains("本版话题"));
        AppDriver.settle("the news", () -> texts(fragment(home, SectionInforFragment.class)).contains("本版资讯"));
    }

    /**
     * The pinned-posts screen lists only pinned posts, and tapping one starts the post detail with
     * its id.
     */
    @Test
    public void pinnedPostsListAndOpen() {
        String id = section();
        UserBean mod = moderator(id);
        String pinned = post(mod, id, "置顶帖");
        post(mod, id, "未置顶");
        as(mod, () -> PostApi.postOpt(pinned, "top", "add"));
        SectionHomeActivity home = openSection(AppDriver.startToMain(), id);
        AppDriver.settle("the detail", () -> texts(home).contains("置顶帖"));
        AppDriver.click(home.findViewById(R.id.section_top));
        SectionTopActivity top = open(home, SectionTopActivity.class);
        AppDriver.settle("the pinned post", () -> texts(top).contains("置顶帖"));
        // The unpinned post must not appear in the pinned list.
        assertFalse(texts(top).contains("未置顶"));
        tap(top.getWindow().getDecorView(), "置顶帖");
        // The started intent is read from the shadow without being built; its "id" extra must be
        // the pinned post's id.
        assertEquals(pinned, shadowOf(top).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * The notice list shows only approved notices, the home row shows the newest one, and a row
     * opens its detail.
     */
    @Test
    public void readSectionNotices() {
        String id = section();
        UserBean mod = moderator(id);
        notice(mod, id, "旧公告", true);
        // This notice stays unapproved, so neither the home row nor the list may show it.
        notice(mod, id, "待审公告", false);
        notice(mod, id, "新公告", true);
        SectionHomeActivity home = openSection(AppDriver.startToMain(), id);
        // The home row shows 新公告, the last approved notice sent.
        AppDriver.settle("the notice row", () -> texts(home).contains("新公告"));
        AppDriver.click(home.findViewById(R.id.section_notice));
        SectionNoticeActivity list = open(home, SectionNoticeActivity.class);
        AppDriver.settle("the notices", () -> texts(list).contains("旧公告") && texts(list).contains("新公告"));
        assertFalse(texts(list).contains("待审公告"));
        tap(list.getWindow().getDecorView(), "旧公告");
        NoticeDetailActivity detail = open(list, NoticeDetailActivity.class);
        AppDriver.settle("the notice", () -> texts(detail).contains("旧公告"));
    }

    /**
     * A moderator adds a notice, edits it, then deletes it from the moderator's notice screen,
     * checking each step on the server.
     */
    @Test
    public void moderatorAddsEditsAndDeletesNotices() {
        String id = section();
        UserBean mod = moderator(id);
        SectionHomeActivity home = openSection(AppDriver.startAs(mod), id);
        AppDriver.settle("the moderator tools", () -> home.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);
        AppDriver.click(home.findViewById(R.id.section_notice));
        SectionHostNoticeActivity host = open(home, SectionHostNoticeActivity.class);
        AppDriver.click(host.findViewById(R.id.btn_add));
        NoticeSendActivity send = open(host, NoticeSendActivity.class);
        ((EditText) send.findViewById(R.id.notice_edt)).setText("周末停更");
        AppDriver.click(send.findViewById(R.id.notice_send));
        toast("发布成功");
        // A successful send closes the editing screen.
        assertTrue(send.isFinishing());
        // The moderator's notice list includes unapproved notices, and the one just sent is its
        // first item.
        assertEquals("周末停更", notices(mod, id).getJSONObject(0).getString("content"));

        // The host list reloads only when resumed, so it is paused and resumed before reading the
        // new row.
        running.get(host).pause().resume();
        // The new row shows the status label 待审核 because no approval call was made.
        AppDriver.settle("the notice row", () -> texts(host).contains("周末停更") && texts(host).contains("待审核"));
        tap(host.getWindow().getDecorView(), "编辑");
        // The edit screen opens prefilled with the notice's current content, which the next
        // assertion checks.
        NoticeSendActivity edit = open(host, NoticeSendActivity.class);
        assertEquals("周末停更", ((EditText) edit.findViewById(R.id.notice_edt)).getText().toString());
        ((EditText) edit.findViewById(R.id.notice_edt)).setText("周末照常");
        AppDriver.click(edit.findViewById(R.id.notice_send));
        toast("发布成功");
        assertEquals("周末照常", notices(mod, id).getJSONObject(0).getString("content"));

        running.get(host).pause().resume();
        AppDriver.settle("the edited row", () -> texts(host).contains("周末照常"));
        // Deleting here asks no confirmation: the toast follows the tap directly.
        tap(host.getWindow().getDecorView(), "删除");
        toast("删除成功");
        assertEquals(0, notices(mod, id).size());
    }

    /**
     * A moderator creates a topic with a cover picked from the gallery through the image dialog;
     * the topic is stored unapproved and its cover can be downloaded.
     */
    @Test
    public void moderatorCreatesATopicWithACover() throws Exception {
        String id = section();
        UserBean mod = moderator(id);
        SectionHomeActivity home = openSection(AppDriver.startAs(mod), id);
        AppDriver.settle("the moderator tools", () -> home.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);
        AppDriver.click(home.findViewById(R.id.section_send));
        // Sending from a section home first opens ManagerSendDialog, and the topic entry leads to
        // TopicSendActivity.
        AppDriver.click(AppDriver.dialog(home, ManagerSendDialog.class).getDialog().findViewById(R.id.menu_send_topic));
        TopicSendActivity send = open(home, TopicSendActivity.class);
        ((EditText) send.findViewById(R.id.topic_tltle)).setText("周末话题");
        ((EditText) send.findViewById(R.id.topic_content)).setText("聊聊周末");
        pickImage(send, send.findViewById(R.id.topic_cover), true);
        AppDriver.click(send.findViewById(R.id.topic_send));
        toast("发布成功");
        JSONObject topic = as(mod, () -> TopicApi.getTopicList(id, "2", "0", "20")).getJSONObject("topic_list").getJSONArray("items").getJSONObject(0);
        assertEquals("周末话题", topic.getString("title"));
        // Status "0" is expected, since nothing approved this topic.
        assertEquals("0", topic.getString("status"));
        // The cover URL must serve a non-empty body, showing that the upload went through.
        assertTrue(fetch(topic.getString("cover_image")).length > 0);
    }

    /**
     * A moderator edits the introduction and sets a cover through pick then crop, and the server
     * reflects both.
     */
    @Test
    public void moderatorEditsTheSectionCoverAndIntroduction() throws Exception {
        String id = section();
        UserBean mod = moderator(id);
        SectionHomeActivity home = openSection(AppDriver.startAs(mod), id);
        AppDriver.settle("the moderator tools", () -> home.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);
        AppDriver.click(home.findViewById(R.id.btn_setting));
        SectionSettingActivity setting = open(home, SectionSettingActivity.class);
        AppDriver.click(setting.findViewById(R.id.btn_set_edit));
        SectionInfoEditActivity edit = open(setting, SectionInfoEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_plate_desc)).setText("新的简介");
        // This image view starts the gallery picker directly, with no dialog.
        pickImage(edit, edit.findViewById(R.id.iv_plate_img), false);
        // After the pick, the screen starts a crop activity for result; the test plays the crop
        // app.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output must be a content URI, so the test can write through the content
        // resolver.
        assertEquals("content", output.getScheme());
        try (java.io.OutputStream out = edit.getContentResolver().openOutputStream(output)) {
            // Writes a JPEG into the crop output, as the crop app would, before reporting success.
            java.nio.file.Files.copy(image(new File(edit.getCacheDir(), "cropped.jpg")).toPath(), out);
        }
        // The result carries an empty intent because the cropped image is read from the output
        // URI, not from the result.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        AppDriver.click(edit.findViewById(R.id.btn_ok));
        toast("编辑版块成功");
        JSONObject block = AppDriver.call(BlockApi.getBlockDetail(id)).getJSONObject("block");
        assertEquals("新的简介", block.getString("introduction"));
        assertTrue(fetch(block.getString("cover_image_url")).length > 0);
    }

    /**
     * The moderator's review screen counts and lists the unapproved topic and news; the topic is
     * edited from there, and the news is deleted after a confirmation.
     */
    @Test
    public void moderatorSeesReviewStatusEditsTopicsAndDeletesNews() {
        String id = section();
        UserBean mod = moderator(id);
        String topic = topic(mod, id, "待审话题");
        as(mod, () -> NewsApi.sendNews(null, id, "待审资讯", "", "<p>正文</p>"));
        SectionHomeActivity home = openSection(AppDriver.startAs(mod), id);
        AppDriver.settle("the moderator tools", () -> home.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);
        AppDriver.click(home.findViewById(R.id.btn_setting));
        SectionSettingActivity setting = open(home, SectionSettingActivity.class);
        AppDriver.click(setting.findViewById(R.id.btn_set_manager));
        NoticeAuditActivity audit = open(setting, NoticeAuditActivity.class);
        // The tab labels carry the counts of items awaiting review, one of each here.
        AppDriver.settle("the review lists", () -> texts(audit).contains("话题 1") && texts(audit).contains("资讯 1")
                && texts(audit).contains("待审话题") && texts(audit).contains("待审资讯"));
        assertTrue(texts(audit).contains("待审核"));

        tap(fragmentView(audit, AuditTopicFragment.class), "编辑");
        TopicSendActivity edit = open(audit, TopicSendActivity.class);
        // The edit screen fills the title asynchronously, so the typing waits until the old title
        // appears.
        AppDriver.settle("the topic", () -> "待审话题".equals(((EditText) edit.findViewById(R.id.topic_tltle)).getText().toString()));
        ((EditText) edit.findViewById(R.id.topic_tltle)).setText("改过的话题");
        AppDriver.click(edit.findViewById(R.id.topic_send));
        toast("发布成功");
        assertEquals("改过的话题", as(mod, () -> TopicApi.topicDetail(topic)).getJSONObject("topic").getString("title"));

        tap(fragmentView(audit, AuditInforFragment.class), "删除");
        AppDriver.click(AppDriver.dialog(audit, ConfirmMessageDialog.class).getDialog().findViewById(R.id.btn_confirm));
        // Deletion is confirmed through the API, waiting until the moderator's news list is empty.
        AppDriver.settle("the news deleted", () -> as(mod, () -> NewsApi.getNewsList(id, "2", "0", "20")).getJSONObject("news_list").getJSONArray("items").isEmpty());
    }

    /**
     * A moderator opens an author's post and silences the author for seven days from the silence
     * icon; the author then heads the section's silenced list.
     */
    @Test
    public void moderatorSilencesAPostAuthorInTheSection() {
        String id = section();
        UserBean mod = moderator(id);
        UserBean author = AppDriver.newUser("Abc12345");
        post(author, id, "作者的帖");
        SectionHomeActivity home = openSection(AppDriver.startAs(mod), id);
        AppDriver.settle("the post row", () -> texts(fragment(home, SectionNewsFragment.class)).contains("作者的帖"));
        tap(fragment(home, SectionNewsFragment.class).getView(), "作者的帖");
        PostDetailActivity detail = open(home, PostDetailActivity.class);
        // The silence icon shows only to a moderator of the post's section, so the wait also
        // covers the role loading.
        AppDriver.settle("the silence icon", () -> detail.findViewById(R.id.post_author_forbidden).getVisibility() == View.VISIBLE);
        AppDriver.click(detail.findViewById(R.id.post_author_forbidden));
        ForbiddenActivity forbid = open(detail, ForbiddenActivity.class);
        AppDriver.click(forbid.findViewById(R.id.forbidden_time_7));
        AppDriver.click(forbid.findViewById(R.id.btn_ok));
        toast("禁言成功");
        // The silenced list is read from offset "0"; its first item must be the author.
        assertEquals(author.getId(), silenced(mod, id, "0").getJSONArray("items").getJSONObject(0).getString("id"));
    }

    /**
     * A user silenced in one section is refused posting and commenting there, yet can still post
     * in another section.
     */
    @Test
    public void aSilencedUserIsRefusedPostingAndCommentingThere() {
        String id = section(), other = section();
        UserBean mod = moderator(id);
        UserBean user = AppDriver.newUser("Abc12345");
        String mine = post(user, id, "禁言前");
        // Silences the user in the first section only, with 600 as the length value.
        as(mod, () -> AdministratorApi.userKeepSilence(id, user.getId(), 600, "add"));
        assertEquals("您已被禁言", refused(user, () -> PostApi.save(id, "", "禁言后", "<p>正文</p>", "")));
        assertEquals("您已被禁言", refused(user, () -> PostApi.comment(mine, null, "评论")));
        // post throws through as on any refusal, so reaching the end shows the other section still
        // accepts posts.
        post(user, other, "别处照常");
    }

    /**
     * An ordinary user gets 无权限操作 on every moderator API for the section.
     */
    @Test
    public void aNonModeratorIsRefusedTheModeratorPaths() {
        String id = section();
        UserBean mod = moderator(id);
        String topic = topic(mod, id, "话题");
        UserBean user = AppDriver.newUser("Abc12345");
        assertEquals("无权限操作", refused(user, () -> NoticeApi.sendNotice(null, id, "公告")));
        assertEquals("无权限操作", refused(user, () -> NoticeApi.getNoticeList(id, "2", "0", "20")));
        assertEquals("无权限操作", refused(user, () -> TopicApi.sendTopic(topic, id, "改", "", "", false)));
        assertEquals("无权限操作", refused(user, () -> TopicApi.delTopic(topic)));
        assertEquals("无权限操作", refused(user, () -> BlockApi.updateBlock(id, title(id), "", false, "简介", "0", false)));
        // The refusal holds even when the target is the section's own moderator.
        assertEquals("无权限操作", refused(user, () -> AdministratorApi.userKeepSilence(id, mod.getId(), 600, "add")));
        assertEquals("无权限操作", refused(user, () -> AdministratorApi.userSearch(null, id, true, true, null, false)));
    }

    /**
     * With 12 users silenced, the list loads in pages of 10, holds no duplicates after the second
     * page, and lifting one leaves 11.
     */
    @Test
    public void moderatorPagesSilencedUsersAndLiftsOne() {
        String id = section();
        UserBean mod = moderator(id);
        for (int i = 0; i < 12; i++) {
            UserBean u = AppDriver.newUser("Abc12345");
            as(mod, () -> AdministratorApi.userKeepSilence(id, u.getId(), 600, "add"));
        }
        SectionHomeActivity home = openSection(AppDriver.startAs(mod), id);
        AppDriver.settle("the moderator tools", () -> home.findViewById(R.id.btn_setting).getVisibility() == View.VISIBLE);
        AppDriver.click(home.findViewById(R.id.btn_setting));
        SectionSettingActivity setting = open(home, SectionSettingActivity.class);
        AppDriver.click(setting.findViewById(R.id.btn_set_forbidden));
        ForbiddenListActivity list = open(setting, ForbiddenListActivity.class);
        RecyclerView rows = list.findViewById(R.id.crv);
        // The first page shows 10 rows.
        AppDriver.settle("the first page", () -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        // Scrolling far past the end triggers the next page; the adapter then reports 13 items for
        // the 12 users.
        AppDriver.settle("the second page", () -> rows.getAdapter().getItemCount() == 13);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 12; i++) ids.add(((AdminForbiddenListAdapter) rows.getAdapter()).getList().get(i).getId());
        // All 12 listed ids differ, so the second page repeated no one from the first.
        assertEquals(12, ids.size());

        rows.scrollToPosition(0);
        // Lets the list lay out again after scrolling back, so position 0 has a bound view holder
        // to tap.
        AppDriver.pass(Duration.ofMillis(100));
        AppDriver.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_cancel_forbidden));
        AppDriver.click(AppDriver.dialog(list, ConfirmMessageDialog.class).getDialog().findViewById(R.id.btn_confirm));
        toast("取消禁言成功");
        // The server total drops from 12 to 11 after one lift.
        assertEquals("11", silenced(mod, id, "0").getString("total"));
    }

    // ---- setup through the app's API classes ----

    static JSONObject admin(Supplier<Observable<ResponseBody>> call) {
        // Logs in as administrator only when no admin token is cached on the application, so the
        // token is reused by every later admin call in the process.
        BaseApplication app = BaseApplication.getInstance();
        if (app.getAdminLoginToken() == null) {
            app.setAdminLoginToken(AppDriver.call(AdministratorApi.managerLogin("admin", "Admin123")).getJSONObject("manager").getString("api_token"));
        }
        // The request is built from the supplier only after the token is set, so it is created
        // with the token in place.
        return AppDriver.call(call.get());
    }

    /** The call sent as the given user; the stored user is put back after. */
    static JSONObject as(UserBean user, Supplier<Observable<ResponseBody>> call) {
        BaseApplication app = BaseApplication.getInstance();
        UserBean was = (UserBean) app.getUserInfo();
        // The supplier runs after the user is stored, so the request is built for that user.
        app.saveUserInfo(user);
        try {
            return AppDriver.call(call.get());
        } finally {
            // Restored in finally, so a failing call still leaves the previous user in place;
            // refused relies on this.
            app.saveUserInfo(was);
        }
    }

    /**
     * Answers the server's message when the call fails with RequestException; a call that succeeds
     * fails the test, and other exceptions pass through.
     */
    static String refused(UserBean user, Supplier<Observable<ResponseBody>> call) {
        try {
            as(user, call);
        } catch (RequestException e) {
            return e.getResponseBean().getMsg();
        }
        throw new AssertionError("not refused");
    }

    static String section() {
        // A section whose title carries no search word.
        return section("");
    }

    /** A new section made by the administrator; answers its id. */
    static String section(String word) {
        // Calls AppDriver.server() before any request is made.
        AppDriver.server();
        // The title is unique per run, for example: word "", nanoTime modulo 100000 of 42 and seq
        // 3 give 版块42_3.
        String title = "版块" + word + System.nanoTime() % 100000 + "_" + (++seq);
        admin(() -> BlockApi.createBlock(title, false));
        // The id is found by matching the title in the list fetched with "0" and "1"; a section
        // missing from that list fails with an AssertionError.
        for (Object b : AppDriver.call(BlockApi.getBlockList("0", "1")).getJSONObject("block_list").getJSONArray("items")) {
            if (title.equals(((JSONObject) b).getString("title"))) return ((JSONObject) b).getString("id");
        }
        throw new AssertionError("section not made");
    }

    static String title(String id) {
        // Reads the title from the section detail, so screens can be searched for the exact text.
        return AppDriver.call(BlockApi.getBlockDetail(id)).getJSONObject("block").getString("title");
    }

    /**
     * A new user made moderator by the administrator; the tests also treat this user as a follower
     * of the section.
     */
    static UserBean moderator(String id) {
        UserBean u = AppDriver.newUser("Abc12345");
        admin(() -> BlockApi.setBlockManager(id, u.getId(), "add"));
        return u;
    }

    static String post(UserBean user, String id, String title) {
        // The author follows the section first, which also raises the follower count some tests
        // wait on.
        as(user, () -> BlockApi.followBlock(id, "add"));
        return as(user, () -> PostApi.save(id, "", title, "<p>" + title + "正文</p>", "")).getJSONObject("post").getString("id");
    }

    static String topic(UserBean mod, String id, String title) {
        as(mod, () -> TopicApi.sendTopic(null, id, title, "", "话题简介", false));
        // The send answers no id, so item 0 of the moderator's topic list is taken as the topic
        // just sent.
        return first(as(mod, () -> TopicApi.getTopicList(id, "2", "0", "20")), "topic_list");
    }

    static void notice(UserBean mod, String id, String content, boolean approved) {
        as(mod, () -> NoticeApi.sendNotice(null, id, content));
        // Item 0 of the moderator's notice list is taken as the notice just sent and approved.
        if (approved) approve("notice", notices(mod, id).getJSONObject(0).getString("id"));
    }

    static JSONArray notices(UserBean mod, String id) {
        // The moderator's view of the notice list, which also holds unapproved notices.
        return as(mod, () -> NoticeApi.getNoticeList(id, "2", "0", "20")).getJSONObject("notice_list").getJSONArray("items");
    }

    static JSONObject silenced(UserBean mod, String id, String start) {
        // The section's silenced users from the given offset; the answer keeps "items" and
        // "total".
        return as(mod, () -> AdministratorApi.userSearch(null, id, true, true, start, false)).getJSONObject("user_list");
    }

    static void approve(String type, String id) {
        // Approves an item of the given type with status "1" as the administrator.
        admin(() -> ManagerApi.approve(id, type, "1"));
    }

    static String first(JSONObject data, String key) {
        // The id of the first item under the given list key.
        return data.getJSONObject(key).getJSONArray("items").getJSONObject(0).getString("id");
    }

    static byte[] fetch(String url) throws Exception {
        // Reads the whole body at the URL; an unreachable URL throws and fails the test.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    // ---- the screens ----

    /** Waits for the toast, then forgets it so that the next wait needs a new one. */
    static String texts(Activity a) {
        // Collects the text under the window's decor view, so views of fragments hosted in the
        // activity are included.
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    static String texts(Fragment f) {
        return AppDriver.texts(f.getView());
    }

    /** The section tab of the main screen, then the section's card in the grid of all. */
    SectionHomeActivity openSection(MainActivity main, String id) {
        AppDriver.click(main.findViewById(R.id.ll_section));
        SectionTotalFragment all = fragment(main, SectionTotalFragment.class);
        // Forces the grid to load again, so a section made after the fragment's first load can
        // appear.
        all.loadRequest();
        String title = title(id);
        AppDriver.settle("the section in the grid", () -> texts(all).contains(title));
        tap(all.getView(), title);
        return open(main, SectionHomeActivity.class);
    }

    /** Builds the activity the given one started last, as the host does, keeping it to pause and resume. */
    <T extends Activity> T open(Activity from, Class<T> type) {
        // Peeks without taking the intent, so the wait leaves it for the build below.
        AppDriver.waitUntil(type.getSimpleName(), () -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        // Takes the intent off the queue and runs setup, which creates, starts and resumes the
        // activity.
        ActivityController<T> c = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        // Kept so later steps can call pause and resume on this screen.
        running.put(c.get(), c);
        return c.get();
    }

    /** Taps the view and answers the system picker with a small JPEG, as the host does. */
    static void pickImage(Activity a, View trigger, boolean viaDialog) throws Exception {
        // Grants camera and storage permissions first, so tapping starts the picker rather than a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.click(trigger);
        // When the trigger opens ImgDialog, its photo entry is the one that starts the picker.
        if (viaDialog) AppDriver.click(AppDriver.dialog((FragmentActivity) a, ImgDialog.class).getDialog().findViewById(R.id.ly_photo));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // seq keeps each picked file name distinct in the cache directory.
        File file = image(new File(a.getCacheDir(), "picked" + (++seq) + ".jpg"));
        // Answers the picker with a file URI to the new JPEG, as the gallery would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static File image(File file) throws Exception {
        // A 64 by 48 bitmap filled with one color, written as JPEG at quality 90.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Waits until the fragment shows up anywhere in the activity's fragment tree, as tabs and
        // pagers add fragments later.
        AppDriver.waitUntil(type.getSimpleName(), () -> find(a.getSupportFragmentManager(), type) != null);
        return find(a.getSupportFragmentManager(), type);
    }

    static View fragmentView(FragmentActivity a, Class<? extends Fragment> type) {
        return fragment(a, type).getView();
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth-first over each manager's fragments; the first instance of the type wins, parents
        // before children.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Only added fragments are searched, as getChildFragmentManager throws for a fragment
            // not attached to a host.
            T c = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (c != null) return c;
        }
        return null;
    }

    /** Taps the nearest clickable view around the visible text (the whole text of a view). */
    static void tap(View root, String text) {
        // Waits until a visible view shows exactly this text.
        AppDriver.settle(text, () -> view(root, text) != null);
        View v = view(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        AppDriver.click(v);
    }

    static View view(View v, String text) {
        // A view that is not VISIBLE is skipped with all its children, so hidden tabs or rows
        // never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Needs the whole text to match exactly; the first match in depth-first order is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = view(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
