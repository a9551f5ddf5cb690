/*
 * Shows a user profile page with a collapsing header (avatar, name, introduction, counters and a
 * merchant badge), two horizontal avatar strips for followed users and followers, and a tab pager
 * of post and topic list fragments. onAttach must run first, because it creates the two avatar
 * adapters and sets the header colour and sizing. setTab then builds the pager, and setData fills
 * the page whenever a UserBean arrives. setData needs the adapters from onAttach, and getFargment
 * and setTitle need the tab adapter from setTab, so calling them before those methods uses a null
 * field.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.fans.MyFansListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.follow.MyFollowListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.post.MyPostListFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.topic.MyTopicListFragment;
import com.evsavo.bankdbsapp.adapter.HomeTabAdapter;
import com.evsavo.bankdbsapp.adapter.PersonAvatarAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.user.FollowBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;
import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class PersonalView extends BaseView {

    @BindView(R.id.person_tab)
    SlidingTabLayout person_tab;
    @BindView(R.id.person_vp)
    CustomViewPager person_vp;
    @BindView(R.id.person_title)
    RelativeLayout person_title;
    @BindView(R.id.person_appbar)
    AppBarLayout person_appbar;
    @BindView(R.id.person_avatar)
    SimpleDraweeView person_avatar;
    @BindView(R.id.person_name)
    TextView person_name;
    @BindView(R.id.person_introduce)
    TextView person_introduce;
    @BindView(R.id.person_point_num)
    TextView person_point_num;
    @BindView(R.id.person_favo_num)
    TextView person_favo_num;
    @BindView(R.id.person_history_num)
    TextView person_history_num;
    @BindView(R.id.person_followers)
    RecyclerView person_followers;
    @BindView(R.id.person_follow)
    RecyclerView person_follow;
    @BindView(R.id.ly_centre)
    LinearLayout ly_centre;
    @BindView(R.id.ly_min)
    RelativeLayout ly_min;
    @BindView(R.id.person_shanghu)
    ImageView person_shanghu;

    @Override
    public void onAttach(Activity preActivity, View view) {
        super.onAttach(preActivity, view);
        setTitleToCollapsingToolbarLayout();

        // Each RecyclerView gets its own LayoutManager instance, because one manager cannot be
        // attached to two lists at once.
        LinearLayoutManager manager = new LinearLayoutManager(preActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        person_followers.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(preActivity);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        person_follow.setLayoutManager(manager1);

        followAdapter = new PersonAvatarAdapter(preActivity);
        person_follow.setAdapter(followAdapter);
        followersAdapter = new PersonAvatarAdapter(preActivity);
        person_followers.setAdapter(followersAdapter);

        // Both strips use the same click rule. The item at position 7 opens the full list screen
        // (followed users here, fans below). Any other position casts its bean to FollowBean and
        // opens that user's detail page, so every other item must be a FollowBean or the cast
        // throws.
        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                if (position == 7) {
                    MyFollowListActivity.start(preActivity);
                } else {
                    PersonDetailActivity.start(preActivity, ((FollowBean) bean).getId());
                }
            }
        });
        followersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                if (position == 7) {
                    MyFansListActivity.start(preActivity);
                } else {
                    PersonDetailActivity.start(preActivity, ((FollowBean) bean).getId());
                }
            }
        });

        // The status bar height plus 127 scaled pixels is used three times, so the minimum height,
        // the title bar height and the centre block's top margin all match. For a 60 px status bar
        // and a scale that gives 127 px, each becomes 187 px.
        ly_min.setMinimumHeight(StatusBarUtil.getStatusBarHeight(preActivity) + ScreenUtil.getScalePxValue(127));
        ((RelativeLayout.LayoutParams) person_title.getLayoutParams()).height = StatusBarUtil.getStatusBarHeight(preActivity) + ScreenUtil.getScalePxValue(127);
        ((RelativeLayout.LayoutParams) ly_centre.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(preActivity) + ScreenUtil.getScalePxValue(127);

    }

    /**
     * Tab pages in pager order: index 0 is the post list and index 1 the topic list, both appended
     * by setTab.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private HomeTabAdapter mAdapter;
    /**
     * followAdapter backs person_follow and followersAdapter backs person_followers; both are
     * created in onAttach.
     */
    PersonAvatarAdapter followAdapter;
    PersonAvatarAdapter followersAdapter;

    /**
     * Each call appends two fragments to mFragments. The tab titles start with a count of 0 until
     * setTitle replaces them.
     */
    public void setTab(FragmentManager manager) {
        mFragments.add(MyPostListFragment.newInstance());
        mFragments.add(MyTopicListFragment.newInstance());
        String[] mTitles = new String[]{"发布帖子 0", "参与话题 0"};
        mAdapter = new HomeTabAdapter(manager, mFragments, mTitles);
        person_vp.setAdapter(mAdapter);
        person_tab.setViewPager(person_vp);
    }

    private void setTitleToCollapsingToolbarLayout() {
        person_appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and goes more negative as
                // it collapses. Past 100 scaled pixels (for example -150 against a limit of -100)
                // the title bar turns opaque white; otherwise it is fully transparent.
                if (verticalOffset < -ScreenUtil.getScalePxValue(100)) {
                    person_title.setBackgroundColor(0xffffffff);
                } else {
                    person_title.setBackgroundColor(0x00000000);
                }
            }
        });
    }

    /**
     * Index of the page shown in the pager: 0 for posts, 1 for topics.
     */
    public int getCurrutTab() {
        return person_vp.getCurrentItem();
    }

    public void setData(UserBean bean) {
        // A null bean leaves every view unchanged.
        if (bean == null) {
            return;
        }

        // A strip is filled only when its section is present; a missing section leaves that strip
        // as it was.
        if (bean.getFollowers() != null) {
            followersAdapter.setTotal(bean.getFollowers().getTotal());
            followersAdapter.addList(bean.getFollowers().getItems());
        }
        if (bean.getFollow() != null) {
            followAdapter.setTotal(bean.getFollow().getTotal());
            followAdapter.addList(bean.getFollow().getItems());
        }

        // A null or empty URL falls back to the bundled placeholder drawable.
        if (TextUtils.isEmpty(bean.getAvatar_url())) {
            person_avatar.setActualImageResource(R.drawable.test_avatar);
        } else {
            person_avatar.setImageURI(bean.getAvatar_url());
        }
        // Without a nickname the name is the fixed prefix followed by the id, so a user with id 42
        // and no nick shows as 用户42.
        person_name.setText(TextUtils.isEmpty(bean.getNick()) ? "用户" + bean.getId() : bean.getNick());
        person_introduce.setText(bean.getIntroduction());
        person_point_num.setText(bean.getPoint_total());
        person_favo_num.setText(bean.getCollect_total());
        person_history_num.setText(bean.getRead_history_total());
        // The merchant icon shows only when is_merchant is exactly the string "1". Any other
        // value, null included, hides it with GONE, which also frees its space.
        person_shanghu.setVisibility("1".equals(bean.getIs_merchant()) ? View.VISIBLE : View.GONE);

    }

    //根据位置获取当前Fragment
    public BaseFragment getFargment(int position) {
        // Casts the adapter's fragment at that index to BaseFragment; mAdapter is null until
        // setTab has run.
        return (BaseFragment) mAdapter.getCurrentFragment(position);
    }

    //更新Tab标签
    public void setTitle(int position, String tabTile) {
        // Usable only after setTab, since mAdapter is assigned there.
        mAdapter.setTitle(position, tabTile);
        person_tab.setTitle(position, tabTile);
    }
}
