/*
 * Shows the user's activity messages as a list loaded 20 at a time: pull-to-refresh loads the
 * first page and footer loading fetches the later ones. init wires the view's refresh and item
 * listeners, then starts the first load. Each response goes through the view's addList or
 * appendList, which keep the item count and the cursor for the next page. After a first page, the
 * newest id is saved locally per user. Once the count reaches the server total, a MsgBean with id
 * "-1" is added as an end row and footer loading is switched off.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.news;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.NoticeModel;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.msg.MsgBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

/**
 * 动态信息
 */
public class NoticeNewsFragment extends
        BaseFragment<NoticeNewsView, NoticeModel> implements
        OnFollowItemClickListener, CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notice_news;
    }

    public static NoticeNewsFragment newInstance() {
        Bundle args = new Bundle();
        NoticeNewsFragment fragment = new NoticeNewsFragment();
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
        // "0" asks for the first page. bindUntilEvent(DETACH) drops the callback once the fragment
        // detaches, so v is not touched after that.
        m.getMsgList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<MsgBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<MsgBean> bean) {
                List<MsgBean> list = bean.getItems();
                if (list != null && list.size() > 0) {
                    // The first item counts as the newest. It is stored under "notice_news_id",
                    // with "0" as the user id when nobody is logged in.
                    db.insertOrUpdateHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", "notice_news_id", list.get(0).getId());
                }
                v.addList(bean.getItems(), bean.getStart());
                // For example, total "45" with 20 items gives 20 < 45, so footer loading stays on.
                // An empty page with total "0" takes the else branch but adds no end row.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    if (v.getSize() != 0) {
                        List<MsgBean> lists = new ArrayList<>();
                        lists.add(new MsgBean("-1"));
                        // The end row adds one to the view's count. If start is empty, the cursor
                        // becomes "-1", but footer loading is already off at that point.
                        v.appendList(lists, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // After a failed first load, no more pages can be pulled.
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
        // The cursor is the last id the view recorded, not an offset. Following the example, 40 <
        // 45 keeps paging, and the next 5 items bring the count to 45, which adds the end row. No
        // onFail is overridden here, so a failed page leaves the footer state as it was.
        m.getMsgList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<MsgBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<MsgBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<MsgBean> lists = new ArrayList<>();
                    lists.add(new MsgBean("-1"));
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

    @Override
    public void onAvatarClick(int position, Object item) {
        MsgBean bean = (MsgBean) item;
        // Only messages that carry params open a post; a tap on the others does nothing.
        if (bean.getParams() != null) {
            PostDetailActivity.start(getActivity(), bean.getParams().getPost_id());
        }
    }

    @Override
    public void onBtnClick(int position, Object item) {
        MsgBean bean = (MsgBean) item;
        // Only type "4" messages respond to the button, and the response is accepting the
        // invitation.
        if (bean.getType().equals("4")) {
            allowFriend(bean);
        }
    }

    public void allowFriend(MsgBean bean) {
        // Sends the message id with "1". On success the local bean gets act_flg "1" and its row is
        // redrawn, so the list updates without a reload.
        m.allowFriend(bean.getId(), "1", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<ResponseBean>(getActivity(), true) {
            @Override
            public void onNext(ResponseBean responseBean) {
                ToastUtil.showToast("同意邀请成功");
                bean.setAct_flg("1");
                v.updateBean(bean);
            }
        });
    }

    @Override
    public void onItemClick(int position, Object item) {
    }

    @Override
    protected void request(Object json) {
        // Users who are not logged in get no reload.
        if (!isLogin()) {
            return;
        }
        v.crv.smoothScrollToPosition(0);
        // Posting delays the refresh to a later pass of the UI thread's queue, after the scroll to
        // the top has started.
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });
    }
}
