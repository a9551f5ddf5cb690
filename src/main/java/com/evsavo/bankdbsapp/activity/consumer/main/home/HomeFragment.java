/*
 * Builds the consumer home tab: a banner carousel, a check-in button and a pager of five feed
 * pages, each with a red dot. init sets up the pager, marks the fragment ready, loads banners and
 * applies any unread data that arrived earlier. refreshRedPoint stores the latest server data and,
 * once ready, compares each field with the per-user copy from db to show or hide each dot. request
 * reloads banners and the page on screen.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.attention.HomeAttentionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.chosen.HomeChosenFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.information.HomeInforFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.news.HomeNewsFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.home.signed.SignActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.topic.HomeTopicFragment;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.NewBean;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * 首页: banners, check-in entry and five sub-tabs (latest, featured, followed, topics, news) with
 * red dots from /common/newData against db_home_new.
 */
public class HomeFragment extends BaseFragment<HomeView, HomeModel> {

    /**
     * Latest unread data from MainActivity; applied once the view is set up.
     */
    NewBean mBean;
    /**
     * False until init has built the pager; while it is false, refreshRedPoint only stores its
     * argument and request does nothing.
     */
    boolean ready;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // This order fixes the tab indices that refreshRedPoint passes to setDot: 0 latest, 1
        // featured, 2 followed, 3 topics, 4 news.
        List<Fragment> fragments = Arrays.asList(HomeNewsFragment.newInstance(), HomeChosenFragment.newInstance(),
                HomeAttentionFragment.newInstance(), HomeTopicFragment.newInstance(), HomeInforFragment.newInstance());
        v.padStatusBar(getActivity());
        v.setTab(getChildFragmentManager(), fragments, new String[]{"最新", "精选", "关注", "话题", "资讯"});
        // Check-in needs a signed-in user, so a guest is sent to the login screen instead.
        v.setOnSignClickListener(view -> {
            if (isLogin()) {
                SignActivity.start(getActivity());
            } else {
                LoginActivity.start(getActivity());
            }
        });
        ready = true;
        getBanner();
        // Applies data that refreshRedPoint stored before the view existed; if none has arrived
        // yet, it returns at once.
        refreshRedPoint(mBean);
    }

    public void getBanner() {
        // The subscription is bound to the DETACH event, so it ends when the fragment leaves its
        // activity.
        m.getBannerList(bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<List<BannerBean>>(getActivity(), false) {
            @Override
            public void onNext(List<BannerBean> list) {
                // The click listener looks up the tapped banner by position in this same list and
                // hands its redirect_url to Utils.openOutWeb.
                v.setBanner(list, position -> Utils.openOutWeb(getActivity(), list.get(position).getRedirect_url()));
            }
        });
    }

    public void hideMsg(int position) {
        v.hideMsg(position);
    }

    @Override
    public void refreshRedPoint(NewBean bean) {
        mBean = bean;
        if (!ready || bean == null) {
            return;
        }
        // Local ids are kept per user: the signed-in user's id, or "0" for a guest. For example,
        // server new_id "12" against stored "10" shows dot 0, unless tab 0 is on screen.
        NewBean local = db.getHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0");
        v.setDot(0, bean.getNew_id(), local.getNew_id());
        v.setDot(1, bean.getQuality_id(), local.getQuality_id());
        v.setDot(2, bean.getLike_id(), local.getLike_id());
        v.setDot(3, bean.getTopic_id(), local.getTopic_id());
        v.setDot(4, bean.getNews_id(), local.getNews_id());
    }

    /**
     * Tapping the home tab reloads the banners and the page on screen; before init it does
     * nothing.
     */
    @Override
    protected void request(Object obj) {
        if (ready) {
            getBanner();
            v.loadCurrent();
        }
    }
}
