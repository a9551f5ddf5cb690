/*
 * Drives the administrator's pull-to-refresh list of topics awaiting review, fetching pages of 20
 * through AdminContentModel.getTopicList and passing them to TopicView, which keeps the row count
 * and the paging cursor. A header refresh reloads from cursor "0" and replaces the list, while a
 * footer refresh asks for the next page after TopicView.getLastId() and appends to it. Once the
 * loaded count reaches the server's total, an end-marker row with id "-1" is appended and footer
 * loading is switched off. Tapping a row opens TopicManageActivity for that topic. Every request
 * is unsubscribed when the fragment detaches.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.topic;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.content.AdminContentModel;
import com.evsavo.bankdbsapp.activity.administrator.content.topic.manager.TopicManageActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class TopicFragment extends BaseFragment<TopicView, AdminContentModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    @Override
    protected void init() {
        // The view forwards pull-down and pull-up gestures to onHeaderRefreshing and
        // onFooterRefreshing below.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position, Object item) {
        TopicManageActivity.start(getActivity(), (TopicBean) item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from TopicManageActivity after it finishes.
        v.refreshDelay();
    }

    @Override
    public void onHeaderRefreshing() {
        // The first page always starts at cursor "0" with a page size of "20"; both are sent as
        // strings.
        m.getTopicList(null, "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {
                List<TopicBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    // Stores the id of the first (newest) item under "topic_id" for the current
                    // admin user name. Nothing is stored for an empty page.
                    db.insertOrUpdateAdminNew(BaseApplication.getInstance().getAdminUserName(), "topic_id", items.get(0).getId());
                }
                // addList replaces the rows and resets the view's count to this page's size, so
                // the comparison below only sees this page.
                v.addList(bean.getItems(), bean.getStart());
                // total arrives as a string and must parse as an int. With a total of "45", a
                // first page of 20 gives 20 < 45, so footer loading is enabled.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // An empty first page gets no end marker, so the list stays empty.
                    if (v.getSize() != 0) {
                        // "-1" marks the end-of-list footer item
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
                // A failed reload leaves footer loading disabled, so no page is requested from an
                // old cursor.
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
        // The cursor is the start value of the last response, or the id of the last row when start
        // was empty.
        m.getTopicList(null, v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> bean) {
                List<TopicBean> items = bean.getItems();
                // appendList adds to the count. Continuing the example, a second page of 20 gives
                // 40 < 45, and a third page of 5 gives 45, which takes the else branch and appends
                // the marker, making the count 46.
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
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
    protected void request(Object data) {
        // The list scrolls back to the top first, and the refresh is posted to the view's message
        // queue so it runs after the scroll call returns.
        v.crv.smoothScrollToPosition(0);
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh;
    }
}
