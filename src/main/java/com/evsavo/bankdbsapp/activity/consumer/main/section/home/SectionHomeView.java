/*
 * Drives the header and tab area of a block's home screen. onAttach wires the horizontal
 * manager-avatar row, the app bar listener and the title bar height. setTab builds four tab pages
 * over the pager, and setDetailInfo fills the header from a BlockDetailBean. setDetailInfo also
 * works out whether the logged-in user manages the block, keeps that in isLoginManager for
 * callers, and switches the follow icon, setting button and send icon on it. Selecting a page
 * reloads it when its tab carried a dot, and the arrow toggles the introduction between one
 * ellipsized line and full text.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home;

import android.app.Activity;
import android.graphics.Color;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.chosen.SectionChosenFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.SectionInforFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.news.SectionNewsFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.SectionTopicFragment;
import com.evsavo.bankdbsapp.adapter.AvatarAdapter;
import com.evsavo.bankdbsapp.adapter.HomeTabAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.bean.block.BlockManagerBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;
import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class SectionHomeView extends BaseView {

    @BindView(R.id.section_home_tab)
    SlidingTabLayout home_tab;
    @BindView(R.id.section_home_vp)
    CustomViewPager home_vp;
    @BindView(R.id.section_home_title_ly)
    RelativeLayout section_home_title_ly;
    @BindView(R.id.section_home_appbar)
    AppBarLayout section_home_appbar;
    @BindView(R.id.section_home_title)
    TextView section_home_title;

    @BindView(R.id.section_home_search)
    ImageView section_home_search;

    @BindView(R.id.section_home_img)
    SimpleDraweeView section_home_img;
    @BindView(R.id.section_home_fans_num)
    TextView section_home_fans_num;
    @BindView(R.id.section_home_post_num)
    TextView section_home_post_num;
    @BindView(R.id.section_home_content)
    TextView section_home_content;
    @BindView(R.id.section_home_top)
    TextView section_home_top;
    @BindView(R.id.section_home_notice)
    TextView section_home_notice;
    @BindView(R.id.section_home_host)
    RecyclerView section_home_host;
    @BindView(R.id.section_home_arraw)
    ImageView section_home_arraw;
    @BindView(R.id.section_send)
    ImageView btnSend;
    @BindView(R.id.btn_setting)
    TextView btnSetting;
    @BindView(R.id.post_like)
    ImageView post_like;

    /**
     * Created in onAttach, and setDetailInfo hands the manager list to it, so onAttach has to run
     * before setDetailInfo.
     */
    AvatarAdapter avatarAdapter;

    /**
     * Filled by setTab in tab order; onPageSelected indexes it by pager position, so its order has
     * to match the titles array.
     */
    List<Fragment> mFragments = new ArrayList<>();
    private HomeTabAdapter mAdapter;

    /**
     * True while the introduction is shown in full; it starts false, so the first click on the
     * arrow expands the text.
     */
    private boolean isShowDes = false;

    /**
     * Written only by setDetailInfo, so it reads false until that has run.
     */
    private boolean isLoginManager;

    @Override
    public void onAttach(Activity preActivity, View view) {
        super.onAttach(preActivity, view);
        LinearLayoutManager manager = new LinearLayoutManager(preActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        section_home_host.setLayoutManager(manager);
        avatarAdapter = new AvatarAdapter(preActivity);
        section_home_host.setAdapter(avatarAdapter);
        // Items are cast to BlockManagerBean, the type setDetailInfo feeds into this adapter; a
        // tap opens that manager's person detail page by id.
        avatarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                BlockManagerBean bean = (BlockManagerBean) item;
                PersonDetailActivity.start(preActivity, bean.getId());
            }
        });
        setTitleToCollapsingToolbarLayout();
        // The title bar height becomes the status bar height plus a scaled 127, so its content
        // sits below the status bar; the cast requires the bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) section_home_title_ly.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(preActivity) + ScreenUtil.getScalePxValue(127);

    }

    /**
     * Read again from the application on each setDetailInfo call; null when nobody is logged in.
     */
    private UserBean loginUserInfo;

    public boolean isLoginManager(){
        return isLoginManager;
    }

    /**
     * When expanded, the text goes back to one line ending in an ellipsis and the arrow points
     * down; otherwise wrapping is allowed, the ellipsis is removed and the arrow points up. The
     * flag flips only after the views have changed.
     */
    @OnClick(R.id.section_home_arraw)
    @SuppressWarnings("unused")
    public void expend() {
        if (isShowDes) {
            section_home_content.setEllipsize(TextUtils.TruncateAt.END);
            section_home_content.setSingleLine(true);
            section_home_arraw.setBackgroundResource(R.drawable.icon_arraw_down);
        } else {
            section_home_content.setEllipsize(null);
            section_home_content.setSingleLine(false);
            section_home_arraw.setBackgroundResource(R.drawable.icon_arraw_up);
        }
        isShowDes = !isShowDes;
    }

    /**
     * Creates the four pages for block_id, each title at the same index as its page, and binds
     * pager and tab strip; every call appends four more entries to mFragments.
     */
    public void setTab(FragmentManager manager, String block_id) {
        mFragments.add(SectionNewsFragment.newInstance(block_id));
        mFragments.add(SectionChosenFragment.newInstance(block_id));
        mFragments.add(SectionTopicFragment.newInstance(block_id));
        mFragments.add(SectionInforFragment.newInstance(block_id));
        String[] mTitles = new String[]{"最新", "精选", "话题", "资讯"};
        mAdapter = new HomeTabAdapter(manager, mFragments, mTitles);
        home_vp.setAdapter(mAdapter);
        // With four pages, a limit of 4 keeps all of them alive off screen, so switching tabs does
        // not recreate them.
        home_vp.setOffscreenPageLimit(4);
        home_tab.setViewPager(home_vp);
        home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // hasMsg is read before hideMsg clears the dot, otherwise a dotted tab would never
            // trigger loadRequest; refreshDbData runs on every selection either way.
            @Override
            public void onPageSelected(int position) {
                if (home_tab.hasMsg(position)) {
                    ((BaseFragment) mFragments.get(position)).loadRequest();
                }
                ((BaseFragment) mFragments.get(position)).refreshDbData();
                hideMsg(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Example: with a total scroll range of 300, an offset of -299 keeps the bar transparent and
     * -300 turns it opaque.
     */
    private void setTitleToCollapsingToolbarLayout() {
        section_home_appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //verticalOffset值为负数，从0到-[(CollapsingToolbarLayout高度-“toolbar”的高度]
            if (verticalOffset > -section_home_appbar.getTotalScrollRange()) {
                //展开状态下 透明
                section_home_title_ly.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // -1 is the ARGB value 0xFFFFFFFF.
                section_home_title_ly.setBackgroundColor(-1);
                //收起状态 白
            }
        });
    }

    /**
     * Only the string "1" gives the followed icon; any other value, null included, gives the plain
     * one, since equals is called on the literal.
     */
    public void setLike(String is_follow) {
        post_like.setBackgroundResource("1".equals(is_follow)?R.drawable.icon_attentioned:R.drawable.icon_attention);
    }
    /**
     * getTop_post and getTop_notice are dereferenced without checks, so the bean has to carry
     * both.
     */
    public void setDetailInfo(BlockDetailBean blockDetailBean) {

        section_home_title.setText(blockDetailBean.getTitle());
        // A null or empty cover URL falls back to the bundled default image.
        if (TextUtils.isEmpty(blockDetailBean.getCover_image_url())) {
            section_home_img.setActualImageResource(R.drawable.img_default_large);
        } else {
            section_home_img.setImageURI(blockDetailBean.getCover_image_url());
        }
        // Counts go through Utils.numStyle before the label is prefixed.
        section_home_fans_num.setText("粉丝 " + Utils.numStyle(blockDetailBean.getFollowers_total()));
        section_home_post_num.setText("发帖 " + Utils.numStyle(blockDetailBean.getPosts_total()));
        section_home_content.setText(blockDetailBean.getIntroduction());
        // Posted so it runs after the new text is laid out; the arrow shows only when the last
        // displayed line has ellipsized characters, that is, part of the introduction is hidden.
        section_home_content.post(() -> {
            int ellipsisCount = section_home_content.getLayout().getEllipsisCount(section_home_content.getLineCount() - 1);
            int lineCount = section_home_content.getLayout().getEllipsisCount(section_home_content.getLineCount() - 1);
            if(ellipsisCount >0){
                section_home_arraw.setVisibility(View.VISIBLE);
            }else{
                section_home_arraw.setVisibility(View.GONE);
            }
        });
        section_home_top.setText(blockDetailBean.getTop_post().getTitle());
        section_home_notice.setText(blockDetailBean.getTop_notice().getContent());
        avatarAdapter.addList(blockDetailBean.getBlock_manager());

        // Reset before the scan so a new block or a logged-out user does not keep an old manager
        // flag. The three views updated at the end depend on it.
        isLoginManager = false;
        List<BlockManagerBean> blockManagers = blockDetailBean.getBlock_manager();
        loginUserInfo = (UserBean) BaseApplication.getInstance().getUserInfo();
        // Managers are matched by equals on their id against the logged-in user's id, and the scan
        // stops at the first match; no user or a null or empty manager list leaves the flag false.
        if(loginUserInfo!=null)
        {
            if (blockManagers != null && blockManagers.size() > 0) {
                for (BlockManagerBean blockManager : blockManagers) {
                    if (blockManager.getId().equals(loginUserInfo.getId())) {
                        isLoginManager = true;
                        break;
                    }
                }
            }
        }

        // A manager of the block always sees the followed icon, whatever is_follow says.
        post_like.setBackgroundResource(isLoginManager||"1".equals(blockDetailBean.getIs_follow())?R.drawable.icon_attentioned:R.drawable.icon_attention);
        // Managers get the setting button, and the send button shows the manager add icon instead
        // of the send icon.
        btnSetting.setVisibility(isLoginManager ? View.VISIBLE : View.GONE);
        btnSend.setImageResource(isLoginManager?R.drawable.icon_mananger_add:R.drawable.icon_send);
    }


    /**
     * The dot set here is what onPageSelected later checks through hasMsg to decide on a reload.
     */
    public void showDot(int position) {
        home_tab.showDot(position);
    }

    public void hideMsg(int position) {
        home_tab.hideMsg(position);
    }

    /**
     * Pager index of the visible page, which matches the tab order built in setTab.
     */
    public int getCurrutTab() {
        return home_vp.getCurrentItem();
    }


}
