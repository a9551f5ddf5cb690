/*
 * Hosts the admin content screen as two tabbed child pages, reports then topics, and reloads the
 * page on screen when request is called.
 */
package com.evsavo.bankdbsapp.activity.administrator.content;

import androidx.fragment.app.Fragment;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.content.report.ReportFragment;
import com.evsavo.bankdbsapp.activity.administrator.content.topic.TopicFragment;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.base.TabPagerView;

import java.util.Arrays;
import java.util.List;

/**
 * 内容管理: reports to handle and topics to review.
 */
public class AdminContentManangerFragment extends BaseFragment<TabPagerView, AdminContentModel> {

    boolean ready;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_admin_content;
    }

    @Override
    protected void init() {
        List<Fragment> fragments = Arrays.asList(new ReportFragment(), new TopicFragment());
        // Titles line up with the fragments by index: 举报 goes with the report page, 话题 with the
        // topic page.
        v.setTab(getChildFragmentManager(), fragments, new String[]{"举报", "话题"});
        // Set last, after setTab, so request never calls loadCurrent on a pager whose fragment
        // list is not set yet.
        ready = true;
    }

    @Override
    protected void request(Object obj) {
        if (ready) {
            v.loadCurrent();
        }
    }
}
