/*
 * Shows the user's topics as a paged, pull-to-refresh list inside PersonalFragment. On every
 * resume the view starts a delayed header refresh. The header path loads the first 20 items and
 * writes the total into the parent's title at index 1. The footer path continues from the view's
 * cursor. Both paths compare the adapter size with the server total to decide whether more pages
 * exist. When the end is reached, they append a TopicBean built from "-1" and turn off footer
 * loading. Requests are unsubscribed on DETACH.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.topic;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class MyTopicListFragment extends BaseFragment<MyTopicListView ,PersonalModel>
        implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    public static MyTopicListFragment newInstance(){
        Bundle bundle = new Bundle();
        MyTopicListFragment fragment = new MyTopicListFragment();
        fragment.setArguments(bundle);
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
        // Reloading on every resume lets returning from a topic detail show the current list and
        // count.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int i, Object o) {
        // The adapter passes its item as Object, and it is cast to TopicBean here.
        TopicDetailActivity.start(getActivity(), (TopicBean) o);
    }

    @Override
    public void onHeaderRefreshing() {

        // "0" and "20" are the first-page cursor and page size. The parent must be a
        // PersonalFragment, or the cast in onNext throws.
        m.getMyTopicList("0", "20", bindUntilEvent(FragmentEvent.DETACH)
                , new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<TopicBean> bean) {
                        ((PersonalFragment)getParentFragment()).setTitle(1,"参与话题 "+bean.getTotal());
                        v.addList(bean.getItems(), bean.getStart());
                        // The total comes as a string, and parseInt throws on a non-numeric value.
                        // With total "45" and 20 items loaded, 20 < 45, so footer loading is
                        // turned on.
                        if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // If the first page is empty, the "-1" item is skipped, so an empty
                            // result adds no extra row. A non-empty full result, such as 3 of "3",
                            // gets it appended, which leaves 4 rows.
                            if (v.getSize() != 0) {
                                List<TopicBean> tb = new ArrayList<TopicBean>();
                                tb.add(new TopicBean("-1"));
                                v.appendList(tb, bean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // After a failed first load, footer paging stays off until a later header
                        // refresh succeeds.
                        v.csrLayout.setFooterRefreshAble(false);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        v.refreshFinished();
                    }
                });
    }

    @Override
    public void onFooterRefreshing() {
        // getLastId returns the cursor from the previous response, or the last item's id when that
        // cursor is empty.
        m.getMyTopicList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH)
                , new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<TopicBean> bean) {
                        v.appendList(bean.getItems(), bean.getStart());
                        // The size now includes the new page. With 40 loaded of "45", another
                        // footer load is allowed. With 45 of "45", the "-1" item is appended and
                        // paging stops.
                        if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            List<TopicBean> tb = new ArrayList<TopicBean>();
                            tb.add(new TopicBean("-1"));
                            v.appendList(tb, bean.getStart());
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                    }

                    @Override
                    public void onEnd() {
                        // refreshFinished runs after both success and failure, so the loading
                        // indicator always stops.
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
