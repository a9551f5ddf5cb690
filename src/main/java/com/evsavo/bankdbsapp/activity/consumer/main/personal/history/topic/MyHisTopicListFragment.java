/*
 * Shows the user's history topics in a swipe-refresh list, 20 per request through the model m. A
 * pull from the top asks for offset "0" and loads the list through addList. A pull from the bottom
 * continues from the view's last id and appends. After each page the loaded count is compared with
 * the server total: below it, bottom loading stays on; at it, a TopicBean with id "-1" is appended
 * as an end marker and bottom loading is switched off.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history.topic;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.history.MyHistoryListActivity;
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

public class MyHisTopicListFragment extends BaseFragment<MyTopicListView, PersonalModel> implements
        CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    /**
     * The bundle carries no values.
     */
    public static MyHisTopicListFragment newInstance() {
        Bundle bundle = new Bundle();
        MyHisTopicListFragment fragment = new MyHisTopicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object obj) {
        // Every item, including the "-1" end marker, arrives as an Object and is cast to
        // TopicBean, so the adapter must pass TopicBean instances here.
        TopicDetailActivity.start(getActivity(), (TopicBean) obj);
    }

    @Override
    public void onHeaderRefreshing() {
        // Requests the first page from offset "0"; the subscription is tied to the DETACH event so
        // its callbacks stop once the fragment detaches.
        m.getMyHisTopicList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {

                ((MyHistoryListActivity) getPresenterActivity()).setTitle(1, "话题 " + bean.getTotal());
                // The host activity must be a MyHistoryListActivity for the title cast above to
                // succeed; addList also records the page's start for the next footer request.
                v.addList(bean.getItems(), bean.getStart());
                // getTotal is a string and must parse as an int. Example with total 45: the first
                // page gives 20 < 45 so the footer is enabled; later pages of 20 and 5 reach 45
                // and take the else branch.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                }else {
                    // An empty result gets no end marker, so the list does not gain a lone extra
                    // item.
                    if (v.getSize() != 0){
                        List<TopicBean> list = new ArrayList<TopicBean>();
                        list.add(new TopicBean("-1"));
                        v.appendList(list, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // With bottom loading off after a failed first page, no footer request follows it.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the refresh indicator when the request ends.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // Continues from v.getLastId() with the same page size; unlike the header path, the marker
        // is appended without an empty check and no onFail override turns the footer off.
        m.getMyHisTopicList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<TopicBean> list = new ArrayList<TopicBean>();
                    list.add(new TopicBean("-1"));
                    v.appendList(list, bean.getStart());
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
