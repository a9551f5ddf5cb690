/*
 * Builds the two-tab pager for saved items. setTab creates a post fragment and a topic fragment,
 * gives them and their starting titles to a HomeTabAdapter on the pager, and links the sliding tab
 * strip to that pager. setTitle changes a label in both the adapter and the strip. It depends on
 * the adapter that setTab creates, so setTab must run first.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.post.MyFavoPostFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.topic.MyFavoTopicListFragment;
import com.evsavo.bankdbsapp.adapter.HomeTabAdapter;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class MyFavoListView extends BaseView {

    List<Fragment> mFragments = new ArrayList<>();
    private HomeTabAdapter mAdapter;

    @BindView(R.id.myfavo_tab)
    SlidingTabLayout myfavo_tab;

    @BindView(R.id.myfavo_vp)
    CustomViewPager myfavo_vp;

    @Override
    public void onAttach(Activity activity, View rooView) {
        super.onAttach(activity, rooView);
    }

    /**
     * mFragments is never cleared here, so a second call would add two more fragments to the same
     * list.
     */
    public void setTab(FragmentManager supportFragmentManager) {
        mFragments.add(MyFavoPostFragment.newInstance());
        mFragments.add(MyFavoTopicListFragment.newInstance());
        // Each title starts with a count of 0. The post fragment later replaces the first title
        // with the real total through setTitle.
        String[] titles = {"帖子 0", "话题 0"};
        mAdapter = new HomeTabAdapter(supportFragmentManager, mFragments, titles);
        myfavo_vp.setAdapter(mAdapter);
        myfavo_tab.setViewPager(myfavo_vp);
    }

    public void setTitle(int index, String name) {
        mAdapter.setTitle(index, name);
        myfavo_tab.setTitle(index, name);
    }
}
