/*
 * Shows one section's news as a paged list with pull-to-refresh and load-more. init takes the
 * section id from the arguments, registers itself as the view's refresh and item-click listener,
 * and asks the view to start a refresh. A header refresh fetches the first 20 items and replaces
 * the list, while a footer refresh fetches the next 20 after the view's last id and appends them.
 * After each page, the view's running count is compared with the server's total to decide whether
 * load-more stays on or an end marker closes the list. Requests are bound to the DETACH event, so
 * rxlifecycle unsubscribes them when the fragment detaches.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.detail.InforDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class SectionInforFragment extends BaseFragment<SectionInforView, SectionModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    /**
     * Set directly by newInstance, then read again from the arguments in init.
     */
    String id;

    /**
     * The section id is set on the field and also put into the arguments bundle.
     */
    public static SectionInforFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        SectionInforFragment sif = new SectionInforFragment();
        sif.id = id;
        sif.setArguments(bundle);
        return sif;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_section_infor;
    }

    @Override
    protected void init() {
        // Android restores the arguments bundle when it recreates the fragment, but not this
        // field, so init reads the bundle.
        id = getArguments().getString("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int i, Object o) {
        // Items are cast to NewsBean, and "block" is passed as the detail screen's from extra.
        InforDetailActivity.start(getActivity(), ((NewsBean) o).getId(), "block");
    }

    @Override
    public void onHeaderRefreshing() {
        // Always starts from cursor "0" with a page size of "20", so each pull-down reloads the
        // first page.
        m.getNewsList(id, "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<NewsBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<NewsBean> newsBeanPageItemsBean) {
                List<NewsBean> newsBeans = newsBeanPageItemsBean.getItems();
                if (newsBeans != null && newsBeans.size() > 0) {
                    // remember the newest news id of this section for the current user
                    db.insertOrUpdateSectionNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", id, "news_id", newsBeans.get(0).getId());
                }
                // addList replaces the list and resets the view's count to this page's size.
                v.addList(newsBeanPageItemsBean.getItems(), newsBeanPageItemsBean.getStart());
                // The total arrives as a string and is parsed here, so a non-numeric total throws.
                // For example, 20 items loaded with a total of "45" keeps load-more on.
                if (v.getSize() < Integer.parseInt(newsBeanPageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // When the total is reached, an empty list gets no end marker and only
                    // load-more is turned off.
                    if (v.getSize() != 0) {
                        // "-1" item marks the end of the list
                        List list = new ArrayList();
                        list.add(new NewsBean("-1"));
                        v.appendList(list, newsBeanPageItemsBean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {

                super.onFail(e);
                // A failed first page turns load-more off, so paging cannot start from an empty or
                // stale list.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the view's refresh state once the request completes.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // Uses the view's lastId as the cursor, either the server's start or the id of the last
        // item shown.
        m.getNewsList(id, v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<NewsBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<NewsBean> newsBeanPageItemsBean) {
                v.appendList(newsBeanPageItemsBean.getItems(), newsBeanPageItemsBean.getStart());
                if (v.getSize() < Integer.parseInt(newsBeanPageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // appendList counts this marker in the view's size and may set lastId to "-1"
                    // when start is empty.
                    List list = new ArrayList();
                    list.add(new NewsBean("-1"));
                    v.appendList(list, newsBeanPageItemsBean.getStart());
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
