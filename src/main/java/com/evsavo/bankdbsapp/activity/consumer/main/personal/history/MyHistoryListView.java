/*
 * Builds the two-tab history pager. setTab wraps the post and topic fragments, with their titles,
 * in a HomeTabAdapter on the view pager and links the sliding tab strip to it. setTitle later
 * renames a tab in both places.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.history.post.MyHisPostFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.history.topic.MyHisTopicListFragment;
import com.evsavo.bankdbsapp.adapter.HomeTabAdapter;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class MyHistoryListView extends BaseView {
    private HomeTabAdapter mAdapter;
    @BindView(R.id.myhistory_tab)
    SlidingTabLayout myhistory_tab;
    @BindView(R.id.myhistory_vp)
    CustomViewPager myhistory_vp;

    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onAttach(Activity activity, View container) {
        super.onAttach(activity, container);
    }

    /**
     * Each call appends two more fragments to mFragments, so this is meant to run once per view.
     */
    public void setTab(FragmentManager fm) {
        mFragments.add(MyHisPostFragment.newInstance());
        mFragments.add(MyHisTopicListFragment.newInstance());

        // Both counts start at 0 and are replaced through setTitle once each list loads.
        String[] myhistory_title = {"帖子 0", "话题 0"};
        mAdapter = new HomeTabAdapter(fm, mFragments, myhistory_title);
        myhistory_vp.setAdapter(mAdapter);
        myhistory_tab.setViewPager(myhistory_vp);
    }

    /**
     * mAdapter is null until setTab has run; updating both the adapter and the strip keeps the
     * pager title and the visible tab in step.
     */
    public void setTitle(int index, String title) {
        mAdapter.setTitle(index, title);
        myhistory_tab.setTitle(index, title);
    }
}
