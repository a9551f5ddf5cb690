/*
 * Robolectric tests that drive the home tab of MainActivity against the server AppDriver sets up
 * before each test. Each test first seeds data through the API wrappers under the login it needs:
 * the administrator token from admin, or a user saved by as. It then starts the main activity and
 * finds the home fragment's child pages. AppDriver.settle waits until adapters, views or the
 * DBHelper home cache reach the expected state, and the test checks rows, started intents and
 * cached ids. API calls run under whichever login was saved last, so every helper that writes data
 * switches the login itself first.
 */
package com.evsavo.bankdbsapp.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.attention.HomeAttentionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.chosen.HomeChosenFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.information.HomeInforFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.news.HomeNewsFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.signed.SignActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.topic.HomeTopicFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.detail.InforDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.api.AdministratorApi;
import com.evsavo.bankdbsapp.api.BannerApi;
import com.evsavo.bankdbsapp.api.BlockApi;
import com.evsavo.bankdbsapp.api.CommonApi;
import com.evsavo.bankdbsapp.api.IndexApi;
import com.evsavo.bankdbsapp.api.ManagerApi;
import com.evsavo.bankdbsapp.api.NewsApi;
import com.evsavo.bankdbsapp.api.PostApi;
import com.evsavo.bankdbsapp.api.TopicApi;
import com.evsavo.bankdbsapp.api.exception.RequestException;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.db.DBHelper;
import com.evsavo.bankdbsapp.dialog.ForbiddenDialog;
import com.evsavo.bankdbsapp.testing.AppDriver;
import com.evsavo.bankdbsapp.weight.banner.Banner;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import static com.evsavo.bankdbsapp.testing.AppDriver.toast;
import static com.evsavo.bankdbsapp.testing.AppDriver.call;
import static com.evsavo.bankdbsapp.testing.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's banner, lists, red dots and the daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Password given to every user the tests create through AppDriver.newUser.
     */
    private static final String PW = "Abc12345";

    /**
     * Runs before each test, so every API call and activity below talks to the server AppDriver
     * provides.
     */
    @Before
    public void startServer() {
        AppDriver.server();
    }

    @Test
    public void bannerShowsThePublishedBannersAndOpensTheLink() {
        // Banners are sent with the administrator token; the first carries "0" and the second "1"
        // in the same slot that the list later reports as pub_flg.
        admin();
        call(BannerApi.sendBanner(null, "未发布", "https://example.com/a.jpg", "https://example.com/hidden", "0", false));
        call(BannerApi.sendBanner(null, "活动", "https://example.com/b.jpg", "https://example.com/event", "1", false));
        // Counting the items whose pub_flg is "1" in the server's own list keeps the expected
        // count right whatever other banners the server holds, and leaves the "0" banner out.
        int published = 0;
        for (Object b : call(BannerApi.getBannerList()).getJSONObject("banner_list").getJSONArray("items"))
            if ("1".equals(((JSONObject) b).getString("pub_flg"))) published++;
        MainActivity main = AppDriver.startToMain();
        // The Banner view's first child is its ViewPager, and its adapter must hold exactly the
        // published banners.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.home_banner)).getChildAt(0);
        AppDriver.settle("banners", () -> pager.getChildCount() > 0);
        assertEquals(published, pager.getAdapter().getCount());
        // Clicking the first page must fire an ACTION_VIEW intent for the published banner's link,
        // not the unpublished one's.
        click(pager.getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/event", open.getDataString());
    }

    @Test
    public void latestPostsShowNewestFirstAndOpenThePost() {
        UserBean author = AppDriver.newUser(PW);
        String id = post(author, section(author), "最新的帖子");
        MainActivity main = startLoggedOut();
        HomeNewsFragment latest = page(main, HomeNewsFragment.class);
        // Posts load asynchronously, so the test waits until the new id heads the adapter list
        // before touching rows.
        AppDriver.settle("the new post first", () -> id.equals(first(latest)));
        assertTrue(AppDriver.texts(row(latest, 0)).contains("最新的帖子"));
        // With no one logged in, the home cache is read under the key "0", and its new id must be
        // the newest post.
        assertEquals(id, DBHelper.getInstance().getHomeNew("0").getNew_id());
        click(row(latest, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void featuredPostsListTheOnesTheModeratorMarked() {
        UserBean author = AppDriver.newUser(PW);
        String block = section(author);
        String marked = post(author, block, "精华帖");
        String plain = post(author, block, "普通帖");
        // Run while the author is still the saved login; section made the author its moderator, so
        // the author can mark the post as quality.
        call(PostApi.postOpt(marked, "quality", "add"));
        MainActivity main = startLoggedOut();
        HomeChosenFragment chosen = page(main, HomeChosenFragment.class);
        // Tab positions run 0 latest, 1 featured, 2 followed, 3 topics, 4 news, the same order the
        // loop in aHiddenPostIsLeftOutOfEveryList uses.
        click(tab(main, 1));
        AppDriver.settle("the featured post", () -> ids(chosen).contains(marked));
        assertFalse(ids(chosen).contains(plain));
        assertEquals(marked, DBHelper.getInstance().getHomeNew("0").getQuality_id());
    }

    @Test
    public void followedPostsAskALoggedOutUserToLogIn() {
        // A logged-out user opening the followed tab should see the unlogin_view overlay instead
        // of a list.
        MainActivity main = startLoggedOut();
        click(tab(main, 2));
        HomeAttentionFragment followed = page(main, HomeAttentionFragment.class);
        AppDriver.settle("the login overlay", () -> followed.getView().findViewById(R.id.unlogin_view).getVisibility() == View.VISIBLE);
        click(followed.getView().findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedPostsListTheFollowedSections() {
        UserBean author = AppDriver.newUser(PW), reader = AppDriver.newUser(PW);
        String block = section(author);
        String mine = post(author, block, "关注版块的帖子");
        String other = post(author, section(author), "别的版块的帖子");
        // post left the author saved, so the login is switched before the reader follows only the
        // first section; the post in the second section must stay out of the reader's list.
        as(reader);
        call(BlockApi.followBlock(block, "add"));
        MainActivity main = AppDriver.startAs(reader);
        HomeAttentionFragment mineList = page(main, HomeAttentionFragment.class);
        click(tab(main, 2));
        AppDriver.settle("the followed section's post", () -> ids(mineList).contains(mine));
        assertFalse(ids(mineList).contains(other));
        assertEquals(View.GONE, mineList.getView().findViewById(R.id.unlogin_view).getVisibility());
        // For a logged-in user, the cache is keyed by that user's id, and like_id holds the newest
        // followed post.
        assertEquals(mine, DBHelper.getInstance().getHomeNew(reader.getId()).getLike_id());
    }

    @Test
    public void topicsListTheApprovedTopicsAndOpenOne() {
        UserBean moderator = AppDriver.newUser(PW);
        // The topic only shows on the home tab after the administrator approves it, which approved
        // does.
        String id = approved(moderator, section(moderator), "topic", "新话题");
        MainActivity main = startLoggedOut();
        HomeTopicFragment topics = page(main, HomeTopicFragment.class);
        click(tab(main, 3));
        AppDriver.settle("the topic first", () -> id.equals(first(topics)));
        assertTrue(AppDriver.texts(row(topics, 0)).contains("新话题"));
        assertEquals(id, DBHelper.getInstance().getHomeNew("0").getTopic_id());
        click(row(topics, 0));
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsListTheApprovedArticlesAndOpenOne() {
        UserBean moderator = AppDriver.newUser(PW);
        String id = approved(moderator, section(moderator), "news", "新资讯");
        MainActivity main = startLoggedOut();
        HomeInforFragment news = page(main, HomeInforFragment.class);
        click(tab(main, 4));
        AppDriver.settle("the article first", () -> id.equals(first(news)));
        assertTrue(AppDriver.texts(row(news, 0)).contains("新资讯"));
        assertEquals(id, DBHelper.getInstance().getHomeNew("0").getNews_id());
        click(row(news, 0));
        assertEquals(InforDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkInOnceADayOnTheCalendar() {
        UserBean user = AppDriver.newUser(PW);
        MainActivity main = AppDriver.startAs(user);
        click(main.findViewById(R.id.home_sign));
        SignActivity sign = AppDriver.next(main, SignActivity.class);
        String rules = ((TextView) sign.findViewById(R.id.qiandaoRules)).getText().toString();
        // The rules text must include the check-in text from the application's config bean.
        assertTrue(rules.contains(BaseApplication.getInstance().getConfigBean().getCheckin_text()));
        View button = sign.findViewById(R.id.btn_signed);
        assertTrue(button.isEnabled());
        // Before check-in, today's cell has a plain ColorDrawable background; after a successful
        // check-in it must switch to some other drawable.
        assertTrue(todayCell(sign).getBackground() instanceof ColorDrawable);
        click(button);
        toast("签到成功");
        assertFalse(button.isEnabled());
        AppDriver.settle("today marked", () -> !(todayCell(sign).getBackground() instanceof ColorDrawable));
        // A second check-in through the API on the same day must fail with a RequestException
        // whose response status is "0".
        try {
            call(IndexApi.sign());
            fail("a second check-in the same day was taken");
        } catch (RequestException e) {
            assertEquals("0", e.getResponseBean().getStatus());
        }
        // The calendar's first child is its header: child 1 is the month title and child 0 is a
        // button that must change the title when clicked.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) sign.findViewById(R.id.calendarView)).getChildAt(0)).getChildAt(1);
        String month = title.getText().toString();
        click(((ViewGroup) ((ViewGroup) sign.findViewById(R.id.calendarView)).getChildAt(0)).getChildAt(0));
        assertFalse(month.equals(title.getText().toString()));

        // Reopening the check-in page must show the button disabled again, so that state does not
        // depend on the first page instance.
        click(main.findViewById(R.id.home_sign));
        SignActivity again = AppDriver.next(main, SignActivity.class);
        AppDriver.settle("the button disabled", () -> !again.findViewById(R.id.btn_signed).isEnabled());
    }

    @Test
    public void redDotsMarkTabsWithNewerContent() {
        UserBean moderator = AppDriver.newUser(PW), reader = AppDriver.newUser(PW);
        String block = section(moderator);
        String old = approved(moderator, block, "topic", "旧话题");
        MainActivity main = AppDriver.startAs(reader);
        HomeTopicFragment topics = page(main, HomeTopicFragment.class);
        // The featured id comes from the same newData call, so the wait can compare it with the
        // cache; Objects.equals also copes with a null id when no post is featured.
        String featured = call(CommonApi.newData(null)).getJSONObject("result").getString("quality_id");
        // The cache must hold the old topic before the newer one is made; otherwise the later dot
        // would have nothing older to compare against.
        AppDriver.settle("the topics and featured posts loaded", () -> old.equals(DBHelper.getInstance().getHomeNew(reader.getId()).getTopic_id())
                && Objects.equals(featured, DBHelper.getInstance().getHomeNew(reader.getId()).getQuality_id()));
        // approved leaves the administrator token active, so the reader is saved again before
        // clicking the home button, which triggers the check for newer content.
        String newer = approved(moderator, block, "topic", "更新的话题");
        as(reader);
        click(main.findViewById(R.id.ll_home));
        AppDriver.settle("a dot on the topics tab", () -> dot(main, 3).getVisibility() == View.VISIBLE);
        // Only the topics tab got newer content, so the featured tab's dot must stay hidden.
        assertEquals(View.GONE, dot(main, 1).getVisibility());
        click(tab(main, 3));
        // The dot must hide as soon as its tab is clicked, before the list reloads.
        assertEquals(View.GONE, dot(main, 3).getVisibility());
        AppDriver.settle("the newer topic", () -> newer.equals(first(topics)));
        assertEquals(newer, DBHelper.getInstance().getHomeNew(reader.getId()).getTopic_id());
    }

    @Test
    public void listsPageToTheEndRow() {
        UserBean author = AppDriver.newUser(PW);
        String block = section(author);
        // 21 posts make more than one page, since the first page settles at 20 rows.
        for (int i = 0; i < 21; i++) post(author, block, "第" + i + "帖");
        // total is the server's full count of new posts, which may include posts made by earlier
        // tests, so the end check uses it rather than 21.
        int total = call(PostApi.getPostList("new", null, null, null, "0", "1")).getJSONObject("post_list").getIntValue("total");
        MainActivity main = startLoggedOut();
        HomeNewsFragment latest = page(main, HomeNewsFragment.class);
        RecyclerView list = latest.getView().findViewById(R.id.crv);
        AppDriver.settle("the first page", () -> ids(latest).size() == 20);
        // Each pass scrolls far past the end to load the next page and waits for the list to grow,
        // until the "-1" end row appears.
        while (!ids(latest).contains("-1")) {
            int shown = ids(latest).size();
            list.scrollBy(0, 1000000);
            AppDriver.settle("the next page", () -> ids(latest).size() > shown);
        }
        List<String> ids = ids(latest);
        // For example, with total 21 the list must hold 22 ids, all distinct across pages, with
        // "-1" last at index 21.
        assertEquals(total + 1, ids.size());
        assertEquals(total + 1, new HashSet<>(ids).size());
        assertEquals("-1", ids.get(total));
    }

    @Test
    public void aHiddenPostIsLeftOutOfEveryList() {
        UserBean author = AppDriver.newUser(PW), reader = AppDriver.newUser(PW);
        String block = section(author);
        // Both posts are marked quality and sit in a section the reader follows, so each would
        // appear in the latest, featured and followed lists.
        String kept = post(author, block, "留下的帖子"), hidden = post(author, block, "不想看的帖子");
        call(PostApi.postOpt(kept, "quality", "add"));
        call(PostApi.postOpt(hidden, "quality", "add"));
        as(reader);
        call(BlockApi.followBlock(block, "add"));
        MainActivity main = AppDriver.startAs(reader);
        HomeNewsFragment latest = page(main, HomeNewsFragment.class);
        AppDriver.settle("the post to hide", () -> hidden.equals(first(latest)));
        // The row's post_tools button opens a ForbiddenDialog, and btn_forbidden hides the post at
        // once from the current list.
        click(row(latest, 0).findViewById(R.id.post_tools));
        ForbiddenDialog dialog = page(main, ForbiddenDialog.class);
        click(dialog.getDialog().findViewById(R.id.btn_forbidden));
        assertFalse(ids(latest).contains(hidden));
        // Visiting tabs 2, 1 and 0 in turn; the class array is indexed by the same position as the
        // tab it belongs to.
        for (int i = 2; i >= 0; i--) {
            click(tab(main, i));
            Fragment list = page(main, new Class[]{HomeNewsFragment.class, HomeChosenFragment.class, HomeAttentionFragment.class}[i]);
            AppDriver.settle("the kept post", () -> ids(list).contains(kept));
            assertFalse(ids(list).contains(hidden));
        }
        String newer = post(author, block, "新帖");
        // post switched the login to the author, so the reader is restored before reloading; the
        // hidden post must stay out even after fresh data arrives.
        as(reader);
        click(main.findViewById(R.id.ll_home));
        AppDriver.settle("the reload", () -> newer.equals(first(latest)));
        assertTrue(ids(latest).contains(kept));
        assertFalse(ids(latest).contains(hidden));
    }

    private static void admin() {
        // Logs in with the manager account and stores its api_token as the administrator token
        // used by later admin calls.
        JSONObject manager = call(AdministratorApi.managerLogin("admin", "Admin123")).getJSONObject("manager");
        BaseApplication.getInstance().setAdminLoginToken(manager.getString("api_token"));
    }

    private static void as(UserBean user) {
        // startLoggedOut passes null here to run the app with no saved user.
        BaseApplication.getInstance().saveUserInfo(user);
    }

    private static MainActivity startLoggedOut() {
        as(null);
        return AppDriver.startToMain();
    }

    /** A new section made by the administrator, with the user as its moderator. */
    private static String section(UserBean moderator) {
        admin();
        // nanoTime keeps section titles distinct between calls within one run.
        String title = "版块" + System.nanoTime();
        call(BlockApi.createBlock(title, false));
        // Relies on the newly created section being item 0 of the administrator's list.
        JSONArray blocks = call(BlockApi.getBlockList("0", "1", true)).getJSONObject("block_list").getJSONArray("items");
        String id = blocks.getJSONObject(0).getString("id");
        // Makes the given user the section's moderator, which lets that user mark posts and send
        // topics or news there.
        call(BlockApi.setBlockManager(id, moderator.getId(), "add"));
        return id;
    }

    private static String post(UserBean user, String block, String title) {
        as(user);
        // The author follows the section before saving, so every post helper call also subscribes
        // its author.
        call(BlockApi.followBlock(block, "add"));
        return call(PostApi.save(block, null, title, "帖子内容", "")).getJSONObject("post").getString("id");
    }

    /** A topic or news article of the moderator, approved by the administrator. */
    private static String approved(UserBean moderator, String block, String type, String title) {
        as(moderator);
        if ("topic".equals(type)) call(TopicApi.sendTopic(null, block, title, "", "话题介绍", false));
        else call(NewsApi.sendNews(null, block, title, "", "<p>资讯正文</p>"));
        admin();
        // The list is read as administrator, and its first item is taken as the entry just sent.
        JSONObject data = "topic".equals(type) ? call(TopicApi.getTopicList(null, null, "0", "1", true))
                : call(NewsApi.getNewsList(null, null, "0", "1", true));
        // The list key is built from the type, giving "topic_list" or "news_list".
        String id = data.getJSONObject(type + "_list").getJSONArray("items").getJSONObject(0).getString("id");
        // Approval uses the same type string and "1" as the approve flag.
        call(ManagerApi.approve(id, type, "1"));
        return id;
    }

    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (HomeFragment) f;
        // Fails the test outright when MainActivity holds no HomeFragment.
        throw new AssertionError("no home tab");
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Child pages are created lazily, so this waits until one of the wanted type exists and
        // has a view.
        AppDriver.settle(type.getSimpleName(), () -> find(main, type) != null);
        return find(main, type);
    }

    private static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private static View tab(MainActivity main, int position) {
        // The tab_strip's first child holds one view per tab, in tab order.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_strip)).getChildAt(0)).getChildAt(position);
    }

    private static View dot(MainActivity main, int position) {
        // Each tab's second child is its red dot.
        return ((ViewGroup) tab(main, position)).getChildAt(1);
    }

    /** The ids of the items a list page holds, in order (the end row is "-1"). */
    private static List<String> ids(Fragment page) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = page.getView().findViewById(R.id.crv);
        for (Object item : ((Rvdatper<?>) list.getAdapter()).getList())
            ids.add(((JSONObject) JSONObject.toJSON(item)).getString("id"));
        return ids;
    }

    private static String first(Fragment page) {
        List<String> ids = ids(page);
        // Returns null for an empty list, so conditions written as id.equals(first(...)) stay
        // false instead of throwing.
        return ids.isEmpty() ? null : ids.get(0);
    }

    private static View row(Fragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.crv);
        // getChildAt counts laid-out views, not adapter positions, so this waits until enough rows
        // are on screen.
        AppDriver.settle("row " + position, () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static TextView todayCell(SignActivity sign) {
        List<View> found = new ArrayList<>();
        collectToday(sign.findViewById(R.id.calendarView), found);
        // Takes the first match; if no cell is tagged with today, get(0) throws.
        return (TextView) found.get(0);
    }

    private static void collectToday(View v, List<View> found) {
        // Walks the calendar's view tree depth-first and collects every view whose tag equals
        // CalendarDay.today().
        if (CalendarDay.today().equals(v.getTag())) found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectToday(((ViewGroup) v).getChildAt(i), found);
    }
}
