/*
 * Drives a paged news list: pulling down loads the first 20 items and replaces the list, and
 * scrolling to the bottom loads 20 more after the last saved cursor. Tapping an item opens its
 * detail screen. Both loads hand their results to the paired view, which keeps the row count and
 * the next cursor; the fragment then compares that count with the server's total to turn footer
 * loading on or off. Once everything is loaded, one extra bean with id "-1" is appended as a final
 * row. Each resume and each request call starts a fresh first-page load.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.information;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeModel;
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

/**
 * 资讯
 */

public class HomeInforFragment extends BaseFragment<HomeInforView, HomeModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    public static HomeInforFragment newInstance() {
        Bundle args = new Bundle();
        HomeInforFragment fragment = new HomeInforFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_infor;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so coming back to this screen shows fresh data.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object object) {
        // The clicked object is cast to NewsBean, so the adapter has to deliver news items here.
        InforDetailActivity.start(getActivity(), ((NewsBean) object).getId());
    }

    @Override
    public void onHeaderRefreshing() {
        // Start "0" and count "20" ask for the first page; bindUntilEvent(DETACH) stops the result
        // from arriving once the fragment detaches.
        m.getNewsList(null, "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<NewsBean>>(getActivity(), false) {

            @Override
            public void onNext(PageItemsBean<NewsBean> data) {
                List<NewsBean> list = data.getItems();
                if (list != null && list.size() > 0) {
                    // Saves the newest item's id under "news_id" for the logged-in user, or under
                    // "0" when logged out; an empty or null page saves nothing.
                    db.insertOrUpdateHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", "news_id", list.get(0).getId());
                }
                v.addList(list, data.getStart());
                // The total arrives as a string and is parsed here, so a non-numeric value throws.
                // With total "45" and 20 rows loaded, footer loading stays on. With total "20" and
                // 20 rows, the end row is appended, the count becomes 21, and footer loading turns
                // off.
                if (v.getSize() < Integer.parseInt(data.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // An empty first page gets no end row, so the list stays empty.
                    if (v.getSize() != 0) {
                        List<NewsBean> list1 = new ArrayList<>();
                        NewsBean bean = new NewsBean("-1");
                        list1.add(bean);
                        v.appendList(list1, data.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page leaves footer loading off. The footer request has no such
                // override, so its failure keeps the current setting.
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

        // Continues from the cursor the view saved during the last addList or appendList call.
        m.getNewsList(null, v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<NewsBean>>(getActivity(), false) {

            @Override
            public void onNext(PageItemsBean<NewsBean> data) {
                v.appendList(data.getItems(), data.getStart());
                if (v.getSize() < Integer.parseInt(data.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<NewsBean> list = new ArrayList<>();
                    NewsBean bean = new NewsBean("-1");
                    list.add(bean);
                    // Appending the end row also moves the saved cursor; with an empty start the
                    // cursor becomes "-1", but footer loading is turned off right after.
                    v.appendList(list, data.getStart());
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
        // Scrolls to the top, then posts the refresh so it runs on a later pass of the UI thread,
        // after the scroll has begun.
        v.crv.smoothScrollToPosition(0);
        v.crv.post(new Runnable() {
                       @Override
                       public void run() {
                           v.refreshDelay();
                       }
                   }
        );
    }


}
