/*
 * Shows the consumer notice tab as two pages, activity then notices, each with a red dot.
 * refreshRedPoint always stores the newest server data; once init has built the pager, it compares
 * msg_id and notice_id with the per-user local copy. init replays the stored data, and request
 * reloads the page on screen.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.news.NoticeNewsFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.NoticeMsgFragment;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.base.TabPagerView;
import com.evsavo.bankdbsapp.bean.NewBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.Arrays;
import java.util.List;

/**
 * 消息: activity messages and system notices, with red dots from /common/newData (msg_id,
 * notice_id) against db_home_new.
 */
public class NoticeFragment extends BaseFragment<TabPagerView, NoticeModel> {

    /**
     * Newest unread data from the last refreshRedPoint call, kept so init can apply it.
     */
    NewBean mBean;
    boolean ready;

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void init() {
        List<Fragment> fragments = Arrays.asList(NoticeNewsFragment.newInstance(), NoticeMsgFragment.newInstance());
        v.padStatusBar(getActivity());
        v.setTab(getChildFragmentManager(), fragments, new String[]{"动态", "通知"});
        ready = true;
        // Without this replay, data that arrived before init would show no dot until the next
        // refreshRedPoint call.
        refreshRedPoint(mBean);
    }

    @Override
    public void refreshRedPoint(NewBean bean) {
        mBean = bean;
        if (!ready || bean == null) {
            return;
        }
        // Local ids are keyed by the user's id, or "0" for a guest. Dot indices 0 and 1 follow the
        // fragment order set up in init.
        NewBean local = db.getHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0");
        v.setDot(0, bean.getMsg_id(), local.getMsg_id());
        v.setDot(1, bean.getNotice_id(), local.getNotice_id());
    }

    @Override
    protected void request(Object obj) {
        if (ready) {
            v.loadCurrent();
        }
    }
}
