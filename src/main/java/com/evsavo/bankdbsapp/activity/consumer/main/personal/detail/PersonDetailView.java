/*
 * Builds the profile screen's header and its two content tabs. onAttach sets up two horizontal
 * avatar strips and their click handlers, a scroll listener on the app bar, and heights based on
 * the status bar. setTab puts a posts fragment and a topics fragment behind a sliding tab bar.
 * setData fills the avatar, name, introduction and both avatar strips from a UserBean, and hides
 * the follow controls on one's own profile. setData needs the adapters that onAttach creates, and
 * setTitle needs the adapter that setTab creates.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.post.OthersPostListFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.topic.OtherTopicListFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.fans.MyFansListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.follow.MyFollowListActivity;
import com.evsavo.bankdbsapp.adapter.HomeTabAdapter;
import com.evsavo.bankdbsapp.adapter.PersonAvatarAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.bean.user.FollowBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;
import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class PersonDetailView extends BaseView {

    @BindView(R.id.person_tab)
    SlidingTabLayout person_tab;

    @BindView(R.id.person_vp)
    CustomViewPager person_vp;

    @BindView(R.id.person_title)
    RelativeLayout person_title;

    @BindView(R.id.person_appbar)
    AppBarLayout person_appbar;

    @BindView(R.id.person_like)
    Button person_like;

    @BindView(R.id.person_add)
    ImageView person_add;

    @BindView(R.id.person_avatar)
    SimpleDraweeView person_avatar;

    @BindView(R.id.person_name)
    TextView person_name;

    @BindView(R.id.person_introduce)
    TextView person_introduce;

    @BindView(R.id.person_followers)
    RecyclerView person_followers;

    @BindView(R.id.person_follow)
    RecyclerView person_follow;

    @BindView(R.id.ly_centre)
    LinearLayout ly_centre;

    @BindView(R.id.ly_min)
    RelativeLayout ly_min;

    @BindView(R.id.person_setting)
    TextView person_setting;

    /**
     * Tab pages in index order; setTab fills it with posts first and topics second, and setTitle
     * positions refer to that order.
     */
    List<Fragment> mFragments = new ArrayList<>();


    PersonAvatarAdapter followersAdapter;
    PersonAvatarAdapter followAdapter;

    private HomeTabAdapter mAdapter;

    /**
     * Profile whose full following and fan lists open from position 7 of the avatar strips; set by
     * setUserId or setTab.
     */
    String userId;

    /**
     * The viewer: the logged-in user, or a placeholder bean for guests. setData sets it and
     * compares it by id with the shown profile.
     */
    UserBean mUserBean;

    @Override
    public void onAttach(Activity preActivity, View v) {
        super.onAttach(preActivity, v);

        setTitleToCollapsingToolbarLayout();

        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two lists; both lay avatars out in a single horizontal row.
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

        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Position 7 opens the full following list for userId. Any other position opens
                // that user's profile, which requires the item to be a FollowBean.
                if (position == 7) {
                    MyFollowListActivity.start(preActivity, userId);
                } else {
                    PersonDetailActivity.start(preActivity, ((FollowBean) object).getId());
                }

            }
        });

        followersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Same split for fans: position 7 opens the fan list for userId, and any other
                // position opens the profile of the FollowBean at that position.
                if (position == 7) {
                    MyFansListActivity.start(preActivity, userId);
                } else {
                    PersonDetailActivity.start(preActivity, ((FollowBean) object).getId());
                }


            }
        });

        // ly_min's minimum height, the title bar's height and ly_centre's top margin all use one
        // value, status bar height plus 127 scaled px, so the centre block starts right below the
        // title bar. The casts require person_title and ly_centre to sit in RelativeLayout
        // parents.
        ly_min.setMinimumHeight(StatusBarUtil.getStatusBarHeight(preActivity) + ScreenUtil.getScalePxValue(127));
        ((RelativeLayout.LayoutParams)person_title.getLayoutParams()).height = StatusBarUtil.getStatusBarHeight(preActivity) + ScreenUtil.getScalePxValue(127);
        ((RelativeLayout.LayoutParams)ly_centre.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(preActivity) + ScreenUtil.getScalePxValue(127);

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The order of the adds fixes the tab indices: posts at 0 and topics at 1. Both titles start
     * with a count of 0, which the list fragments replace through setTitle once their totals load.
     */
    public void setTab(FragmentManager fragmentManager, String userId) {
        this.userId = userId;

        mFragments.add(OthersPostListFragment.newInstance(userId));

        mFragments.add(OtherTopicListFragment.newInstance(userId));

        String[] titles = {"发布帖子 0", "参与话题 0"};

        mAdapter = new HomeTabAdapter(fragmentManager, mFragments, titles);

        person_vp.setAdapter(mAdapter);
        person_tab.setViewPager(person_vp);

    }


    /**
     * verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
     * collapses. Past 100 scaled px of collapse the title bar turns white; for example, an offset
     * of -150 against a scaled value of 100 gives white. Otherwise, colour 0 makes it transparent.
     */
    private void setTitleToCollapsingToolbarLayout() {
        person_appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset < -ScreenUtil.getScalePxValue(100)) {
                    person_title.setBackgroundColor(Color.WHITE);

                } else {
                    person_title.setBackgroundColor(0);
                }
            }
        });

    }

    /**
     * The follower and following totals are set on the strips before their items are added. A
     * blank avatar URL falls back to a bundled drawable, and a blank nick falls back to a fixed
     * prefix followed by the user id.
     */
    public void setData(UserBean userBean) {

        mUserBean = BaseApplication.getInstance().isLogin() ? (UserBean) BaseApplication.getInstance().getUserInfo() : new UserBean("");
        followersAdapter.setTotal(userBean.getFollowers().getTotal());
        followAdapter.setTotal(userBean.getFollow().getTotal());

        if (TextUtils.isEmpty(userBean.getAvatar_url())) {
            person_avatar.setActualImageResource(R.drawable.test_avatar);
        } else {
            person_avatar.setImageURI(userBean.getAvatar_url());
        }
        person_name.setText(TextUtils.isEmpty(userBean.getNick()) ? "用户" + userBean.getId() : userBean.getNick());
        person_introduce.setText(userBean.getIntroduction());

        followersAdapter.addList(userBean.getFollowers().getItems());
        followAdapter.addList(userBean.getFollow().getItems());

        // After the follow state is applied, the follow button and the setting text are both
        // hidden when the shown id equals the viewer's id. userBean.getId() must not be null here.
        setLikeBtn(userBean.getIs_follow());

        person_like.setVisibility(userBean.getId().equals(mUserBean.getId()) ? View.GONE : View.VISIBLE);
        person_setting.setVisibility(userBean.getId().equals(mUserBean.getId()) ? View.GONE : View.VISIBLE);

    }

    /**
     * Updates the title in the adapter and on the tab strip so the two stay in step. It must run
     * after setTab, or mAdapter is null; for example, setTitle(0, prefix plus "12") relabels the
     * posts tab.
     */
    public void setTitle(int position, String data) {
        mAdapter.setTitle(position, data);
        person_tab.setTitle(position, data);
    }

    /**
     * Only the exact string "1" counts as followed: it gives the followed drawable and shows
     * person_add. null or any other value gives the plain drawable and hides person_add.
     */
    public void setLikeBtn(String isFollow) {

        person_like.setBackgroundResource("1".equals(isFollow) ? R.drawable.icon_attentioned : R.drawable.icon_attention);
        person_add.setVisibility("1".equals(isFollow) ? View.VISIBLE : View.GONE);
    }

}
