/*
 * Shows the paged list of topics a given user has taken part in, inside PersonDetailActivity. The
 * user id travels through the fragment arguments, and init routes the view's swipe and item-click
 * callbacks to this fragment before starting a delayed first refresh. A header refresh requests 20
 * items from offset "0" and writes the topic total into the host's title. Each footer refresh
 * requests 20 more from the view's getLastId cursor. Both paths compare the loaded row count with
 * the server total to decide whether paging continues or the list ends with a "-1" marker row.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.topic;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail.TopicDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class OtherTopicListFragment extends BaseFragment<OtherTopicListView, PersonalModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    String id;

    public static OtherTopicListFragment newInstance(String id) {
        Bundle args = new Bundle();
        OtherTopicListFragment fragment = new OtherTopicListFragment();
        // The id is also stored in the arguments and read back in init, so it survives the
        // fragment being recreated from its saved arguments.
        fragment.id = id;
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        id = getArguments().getString("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object bean) {
        TopicDetailActivity.start(getActivity(), (TopicBean) bean);
    }

    @Override
    public void onHeaderRefreshing() {
        // bindUntilEvent(DETACH) drops the request when the fragment detaches, so these callbacks
        // do not reach the view after that.
        m.getMyTopicList(id, "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {
                ((PersonDetailActivity) getPresenterActivity()).setTitle(1, "参与话题 " + bean.getTotal());
                v.addList(bean.getItems(), bean.getStart());
                // Paging rule, e.g. total "45": 20 rows keeps the footer on, 40 still keeps it on,
                // and 45 turns it off. The total must parse as an integer.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // The TopicBean("-1") marker row marks the end of the list and is added only
                    // when rows exist, so an empty result stays empty.
                    if (v.getSize() != 0) {
                        List<TopicBean> list = new ArrayList<>();
                        list.add(new TopicBean("-1"));
                        v.appendList(list, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // After a failed first page, footer paging stays off until the next header
                // refresh.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Ends the refresh state once the request has finished.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // Continues from the cursor stored by the previous page, or from the last row's id when
        // the server sent none.
        m.getMyTopicList(id, v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // When the total is reached, the "-1" row closes the list and footer paging is
                    // switched off.
                    List<TopicBean> list = new ArrayList<>();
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
