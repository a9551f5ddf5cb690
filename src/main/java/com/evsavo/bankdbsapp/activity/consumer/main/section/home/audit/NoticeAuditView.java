/*
 * Builds two audit tabs for the same id: a topic page and a news page. It also keeps their titles
 * in step between the pager adapter and the tab strip. setTab must run before setTitle, because
 * mAdapter is created there.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.infor.AuditInforFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.topic.AuditTopicFragment;
import com.evsavo.bankdbsapp.adapter.HomeTabAdapter;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class NoticeAuditView extends BaseView {

    @BindView(R.id.audit_tab)
    SlidingTabLayout audit_tab;
    @BindView(R.id.audit_vp)
    CustomViewPager audit_vp;

    List<Fragment> mFragments = new ArrayList<>();

    private HomeTabAdapter mAdapter;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
    }

    public void setTab(FragmentManager manager, String id) {
        mFragments.add(AuditTopicFragment.newInstance(id));
        mFragments.add(AuditInforFragment.newInstance(id));

        // Both titles start with a zero count. Index 0 is the topic tab and index 1 is the news
        // tab, matching the order of the two adds above.
        String[] strings = new String[]{"话题 0", "资讯 0"};
        mAdapter = new HomeTabAdapter(manager, mFragments, strings);

        // The pager gets its adapter before the tab strip is linked to it.
        audit_vp.setAdapter(mAdapter);

        audit_tab.setViewPager(audit_vp);
    }

    /**
     * The index follows the page order set in setTab. Both the adapter and the strip are updated
     * with the same text.
     */
    public void setTitle(int i, String title) {
        mAdapter.setTitle(i, title);
        audit_tab.setTitle(i, title);
    }
}
