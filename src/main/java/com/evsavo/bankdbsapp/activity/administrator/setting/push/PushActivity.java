/*
 * Admin list of system notices with pull-to-refresh and load-more paging, 20 items per request.
 * Tapping an item opens PushSendActivity with that notice. The delete icon opens a confirmation
 * dialog, then deletes the notice on the server and removes it locally. Once every notice is
 * loaded, a marker item with id "-1" is appended and load-more is turned off.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.push;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingModel;
import com.evsavo.bankdbsapp.activity.administrator.setting.push.send.PushSendActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class PushActivity extends BaseActivity<PushView, AdminSettingModel>
        implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnDelItemClickListener {


    public static final void start(Activity fromActivity) {
        Intent i = new Intent(fromActivity, PushActivity.class);
        fromActivity.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_push;
    }

    @Override
    protected void init() {
        // The activity acts as both the swipe listener and the item click/delete listener, so the
        // refresh and click callbacks below are driven by PushView.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after init, not only once.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object object) {
        // The cast assumes the adapter hands back NoticeSysBean items; anything else throws
        // ClassCastException.
        PushSendActivity.start(this, (NoticeSysBean) object);
    }

    @Override
    public void onItemDelClick(int position, Object object) {
        final NoticeSysBean bean = (NoticeSysBean) object;
        // The callback given to the dialog captures the final bean and calls delNotice with it.
        // Nothing is sent to the server until that callback runs.
        ConfirmMessageDialog.newInstance("确定要删除吗？", () -> delNotice(bean))
                .show(getSupportFragmentManager(), "_setManager");
    }

    @OnClick(R.id.btn_add)
    public void add() {
        PushSendActivity.start(this);
    }

    @Override
    public void onHeaderRefreshing() {
        // The first page starts at "0" with size "20" and goes through addList, while later pages
        // use appendList. The total is parsed with Integer.parseInt, so a null or non-numeric
        // total throws NumberFormatException.
        m.getManagerNoticeList("0", "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<NoticeSysBean>>(this, false) {

            @Override
            public void onNext(PageItemsBean<NoticeSysBean> itemsBean) {
                v.addList(itemsBean.getItems(), itemsBean.getStart());

                // Example: with total "45" and 20 items shown, load-more stays on. Once the
                // adapter holds 45 or more items, the "-1" marker is appended and load-more is
                // turned off. getSize counts every adapter item, including a marker.
                if (v.getSize() < Integer.parseInt(itemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // An empty result gets no "-1" marker, so the list stays empty.
                    if (v.getSize() != 0) {
                        List<NoticeSysBean> lastList = new ArrayList<NoticeSysBean>();
                        lastList.add(new NoticeSysBean("-1"));
                        v.appendList(lastList, itemsBean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // After a failed first page, load-more stays off until a later header refresh
                // succeeds with fewer items than the total.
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
        // Later pages continue from v.getLastId(), which the previous addList or appendList set
        // from the response's start or from the last item's id. Unlike the first page, this
        // request has no onFail override, and the marker is appended even when the page added
        // nothing.
        m.getManagerNoticeList(v.getLastId(), "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<NoticeSysBean>>(this, false) {

            @Override
            public void onNext(PageItemsBean<NoticeSysBean> itemsBean) {
                v.appendList(itemsBean.getItems(), itemsBean.getStart());

                if (v.getSize() < Integer.parseInt(itemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<NoticeSysBean> lastList = new ArrayList<NoticeSysBean>();
                    lastList.add(new NoticeSysBean("-1"));
                    // This appendList call also updates lastId: to start when start is non-empty,
                    // otherwise to the marker's "-1". Load-more is switched off right after, so
                    // that cursor is not sent.
                    v.appendList(lastList, itemsBean.getStart());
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

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }


    public void delNotice(final NoticeSysBean bean) {
        // Deletes by id on the server. Only after success does it show a toast and remove the same
        // bean object from the adapter.
        m.noticeDel(bean.getId(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {


            @Override
            public void onNext(ResponseBean s) {
                ToastUtil.showToast("删除成功");
                v.removeItem(bean);
            }
        });
    }


}
