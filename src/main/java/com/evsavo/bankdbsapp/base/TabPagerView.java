package com.evsavo.bankdbsapp.base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.HomeTabAdapter;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import java.util.List;

import mvp.view.BaseView;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

/**
 * A tab strip (tab_strip) over a pager (tab_pager) of BaseFragment pages, with red dots. Selecting
 * a page reloads it when it had a dot, reapplies local data and clears the dot.
 */
public class TabPagerView extends BaseView {

    SlidingTabLayout tab_strip;
    CustomViewPager tab_pager;
    List<Fragment> mFragments;
    View root;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        root = view;
        tab_strip = view.findViewById(R.id.tab_strip);
        tab_pager = view.findViewById(R.id.tab_pager);
    }

    /**
     * For tabs of MainActivity, whose status bar is translucent: the content starts below it.
     */
    public void padStatusBar(Activity activity) {
        root.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
    }

    /**
     * Call once; titles must match fragments index for index.
     */
    public void setTab(FragmentManager manager, List<Fragment> fragments, String[] titles) {
        mFragments = fragments;
        tab_pager.setAdapter(new HomeTabAdapter(manager, fragments, titles));
        tab_pager.setOffscreenPageLimit(fragments.size());
        tab_strip.setViewPager(tab_pager);
        tab_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tab_strip.hasMsg(position)) {
                    getFragment(position).loadRequest();
                }
                getFragment(position).refreshDbData();
                tab_strip.hideMsg(position);
            }
        });
    }

    /**
     * Shows a dot when the server's newest id is not "0" and differs from the one stored locally;
     * nothing stored yet (null) means no dot. The page on screen never gets one.
     */
    public void setDot(int position, String serverId, String localId) {
        if (localId != null && !localId.equals(serverId) && !"0".equals(serverId)
                && position != tab_pager.getCurrentItem()) {
            tab_strip.showDot(position);
        } else {
            tab_strip.hideMsg(position);
        }
    }

    public void hideMsg(int position) {
        tab_strip.hideMsg(position);
    }

    public BaseFragment getFragment(int position) {
        return (BaseFragment) mFragments.get(position);
    }

    public void loadCurrent() {
        getFragment(tab_pager.getCurrentItem()).loadRequest();
    }
}
