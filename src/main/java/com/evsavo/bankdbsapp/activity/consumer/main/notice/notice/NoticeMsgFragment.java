/*
 * Shows system notices as a list loaded 20 at a time, with pull-to-refresh for the first page and
 * footer loading for later ones. Responses go through the view's addList and appendList, which
 * keep the count and the next-page cursor. The newest notice id is saved locally under
 * "notice_notice_id". When the count reaches the server total, a NoticeSysBean with id "-1" is
 * added as an end row and footer loading stops. Tapping a notice opens its detail screen.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.notice;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.NoticeModel;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.detail.NoticeSysDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class NoticeMsgFragment extends
        BaseFragment<NoticeMsgView, NoticeModel> implements
        CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notice_message;
    }

    public static NoticeMsgFragment newInstance() {
        Bundle args = new Bundle();
        NoticeMsgFragment fragment = new NoticeMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onHeaderRefreshing() {
        m.getManagerNoticeList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<NoticeSysBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<NoticeSysBean> bean) {
                List<NoticeSysBean> list = bean.getItems();
                if (list != null && list.size() > 0) {
                    // The first item is taken as the newest; the user id is "0" when nobody is
                    // logged in.
                    db.insertOrUpdateHomeNew( isLogin()?((UserBean) getUserInfo()).getId():"0","notice_notice_id", list.get(0).getId());
                }
                v.addList(list, bean.getStart());
                // For example, total "30" with 20 notices gives 20 < 30, so more pages can load.
                // With total "0" and no items there is no end row.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    if (v.getSize() != 0) {
                        List<NoticeSysBean> lists = new ArrayList<>();
                        lists.add(new NoticeSysBean("-1"));
                        v.appendList(lists, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first load leaves footer loading off.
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
        // The next page starts from the view's last recorded id. With no onFail override, a failed
        // page keeps the current footer state.
        m.getManagerNoticeList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<NoticeSysBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<NoticeSysBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<NoticeSysBean> lists = new ArrayList<>();
                    lists.add(new NoticeSysBean("-1"));
                    v.appendList(lists, bean.getStart());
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

    /**
     * The item is cast straight to NoticeSysBean and passed to the detail screen.
     */
    @Override
    public void onItemClick(int position, Object item) {
        //通知点击
        NoticeSysDetailActivity.start(getActivity(), (NoticeSysBean) item);
    }

    @Override
    protected void request(Object json) {
        if (!isLogin()) {
            return;
        }
        v.crv.smoothScrollToPosition(0);
        // The delayed refresh runs on a later UI-thread pass, once the scroll to the top has
        // started.
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });
    }

}
