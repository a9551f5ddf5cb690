/*
 * Shows the signed-in user's favourited topics as a paged list with pull-to-refresh and load-more.
 * Every resume calls `v.refreshDelay()`, and the refresh layout calls back into
 * `onHeaderRefreshing` or `onFooterRefreshing`. The header path requests from offset "0" and
 * updates the tab title with the server total. The footer path requests from `v.getLastId()`. Both
 * keep load-more enabled while the view holds fewer rows than the total; otherwise they append a
 * `TopicBean("-1")` end-marker row and disable it. Requests are bound to the fragment's DETACH
 * event, so responses are dropped once the fragment is detached.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.topic;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.MyFavoListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.topic.MyTopicListView;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class MyFavoTopicListFragment extends BaseFragment<MyTopicListView, PersonalModel> implements
        CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener{

    /**
     * Attaches an empty Bundle, so the fragment reads no arguments.
     */
    public static MyFavoTopicListFragment newInstance() {
        Bundle bundle = new Bundle();
        MyFavoTopicListFragment fragment = new MyFavoTopicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // The view must already be attached here, because both listeners are forwarded to the
        // adapter or refresh layout that the view creates on attach.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from TopicDetailActivity, so the list reloads
        // each time it comes back into view.
        v.refreshDelay();
    }


    @Override
    public void onItemClick(int position, Object item) {
        // The cast relies on every adapter row being a TopicBean; the "-1" end-marker row is a
        // TopicBean too.
        TopicDetailActivity.start(getActivity(), (TopicBean) item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_topic;
    }

    @Override
    public void onHeaderRefreshing() {
        // The first page always starts at "0" with a page size of "20", passed as strings.
        m.getMyFavoTopicList("0", "20", bindUntilEvent(FragmentEvent.DETACH),
                new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<TopicBean> topicBeanPageItemsBean) {
                        ((MyFavoListActivity) getPresenterActivity()).setTitle(1, "话题 " + topicBeanPageItemsBean.getTotal());
                        // `getStart()` is kept as the cursor for the next footer request. The
                        // header path uses `addList` here, while the footer path uses
                        // `appendList`.
                        v.addList(topicBeanPageItemsBean.getItems(), topicBeanPageItemsBean.getStart());
                        // `getTotal()` must be numeric, or `parseInt` throws. For example, with 20
                        // rows and a total of "45", load-more stays on. After footer loads reach
                        // 45 rows, 45 < 45 is false, so the marker row is added.
                        if (v.getSize() < Integer.parseInt(topicBeanPageItemsBean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // An empty first page gets no marker row, so the list stays at zero
                            // items.
                            if(v.getSize() != 0) {
                                List<TopicBean> topicBeanList = new ArrayList<>();
                                topicBeanList.add(new TopicBean("-1"));
                                v.appendList(topicBeanList, topicBeanPageItemsBean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // After a failed first page, load-more is turned off so no footer request
                        // runs on a stale cursor.
                        v.csrLayout.setFooterRefreshAble(false);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Stops the refresh indicator once the request has ended.
                        v.refreshFinished();
                    }
                });
    }

    @Override
    public void onFooterRefreshing() {
        // The cursor is the last response's start value, or the last row's id when that value is
        // empty.
        m.getMyFavoTopicList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH),
                new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<TopicBean> topicBeanPageItemsBean) {
                        v.appendList(topicBeanPageItemsBean.getItems(), topicBeanPageItemsBean.getStart());
                        if (v.getSize() < Integer.parseInt(topicBeanPageItemsBean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // Unlike the header path, there is no emptiness check here; an empty
                            // footer page that reaches the total still gets a marker row.
                            List<TopicBean> topicBeanList = new ArrayList<>();
                            topicBeanList.add(new TopicBean("-1"));
                            v.appendList(topicBeanList, topicBeanPageItemsBean.getStart());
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
}
