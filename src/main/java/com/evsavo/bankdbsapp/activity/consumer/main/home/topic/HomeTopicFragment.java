/*
 * Shows a refreshable list of topics in pages of 20. Pulling down or resuming requests the first
 * page with cursor "0", replaces the list, and stores the first topic's id under the user id, or
 * "0" when not logged in. Pulling up requests the next page using the view's lastId. After each
 * load the footer stays enabled while the loaded count is below the server's total; otherwise a
 * TopicBean("-1") end marker is appended and footer loading stops. Tapping a row opens the topic's
 * detail screen.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.topic;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class HomeTopicFragment extends BaseFragment<HomeTopicView, HomeModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {
    public static HomeTopicFragment newInstance() {
        Bundle args = new Bundle();
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment becomes visible.
        v.refreshDelay();
    }

    @Override
    protected void request(Object data) {
        // Scrolls to the top, then posts the refresh to the list's message queue so that it runs
        // after the scroll call.
        v.crv.smoothScrollToPosition(0);
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });
    }


    @Override
    public void onItemClick(int position, Object data) {
        // Assumes every clicked item is a TopicBean; this includes the "-1" marker row if the
        // adapter reports clicks on it.
        TopicDetailActivity.start(getActivity(), ((TopicBean) data));
    }

    @Override
    public void onHeaderRefreshing() {
        // The first page always uses start "0" and size "20"; the request is bound to DETACH.
        m.getTopicList(null,
                "0", "20",
                this.<FragmentEvent>bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<TopicBean> data) {
                        List<TopicBean> list = data.getItems();
                        // Saves the newest topic's id for the current user; an empty page writes
                        // nothing.
                        if (list != null && list.size() > 0)
                            db.insertOrUpdateHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", "topic_id", list.get(0).getId());
                        v.addList(list, data.getStart());
                        // For example, a total of "45" with 20 loaded keeps footer loading on. A
                        // total that is not numeric makes parseInt throw NumberFormatException.
                        if (v.getSize() < Integer.parseInt(data.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // all loaded: append an end-of-list marker item
                            if (v.getSize() != 0) {
                                list = new ArrayList<>();
                                list.add(new TopicBean("-1"));
                                v.appendList(list, data.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // After a failed first-page load, pull-up loading is disabled until a
                        // refresh succeeds.
                        v.csrLayout.setFooterRefreshAble(false);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Stops the refresh indicator on both success and failure.
                        v.refreshFinished();
                    }
                });
    }

    @Override
    public void onFooterRefreshing() {
        m.getTopicList(null,
                v.getLastId(), "20",
                this.<FragmentEvent>bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<TopicBean> response) {
                        List<TopicBean> items = response.getItems();
                        // A null page is treated as empty, so appendList never receives null.
                        v.appendList(items != null ? items : new ArrayList<TopicBean>(), response.getStart());
                        if (v.getSize() < Integer.parseInt(response.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // The marker passes through appendList, so it adds 1 to the count and,
                            // when start is empty, makes "-1" the new lastId.
                            List<TopicBean> list = new ArrayList<>();
                            list.add(new TopicBean("-1"));
                            v.appendList(list, response.getStart());
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        v.refreshFinished();
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_topic;
    }
}
