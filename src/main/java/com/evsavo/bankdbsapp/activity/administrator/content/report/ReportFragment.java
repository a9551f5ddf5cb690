/*
 * Shows the admin's list of reports as a pull-to-refresh list and opens a report when its row is
 * tapped. ReportView holds the rows, and AdminContentModel.getReportList loads pages of "20". A
 * header refresh starts from "0" and goes through addList. A footer refresh starts from the view's
 * last id and goes through appendList. After each page the row count is compared with the server's
 * total to decide whether footer loading stays on. Both onResume and request call
 * v.refreshDelay(), and every request is bound to the fragment's DETACH event.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.report;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.content.AdminContentModel;
import com.evsavo.bankdbsapp.activity.administrator.content.report.manager.ReportManageActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.report.ReportBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

/**
 * 举报管理
 */

public class ReportFragment extends BaseFragment<ReportView,AdminContentModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener,OnItemClickListener {

    @Override
    protected void init() {
        // The fragment itself receives the swipe callbacks and the row taps.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from ReportManageActivity after it
        // finishes.
        v.refreshDelay();
    }

    /**
     * 进入举报详情
     */
    @Override
    public void onItemClick(int position, Object item) {
        // Any item handed to this listener must be a ReportBean, or the cast throws
        // ClassCastException.
        ReportManageActivity.start(getActivity(),(ReportBean) item);
    }

    @Override
    public void onHeaderRefreshing() {
        // Binding to DETACH ends the subscription once the fragment detaches, so these callbacks
        // stop touching v after that.
        m.getReportList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<ReportBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<ReportBean> bean) {
                List<ReportBean> beans = bean.getItems();
                // The first (newest) item's id is saved under "report_id" for the current admin user
                // name, but only when the page has items.
                if (beans != null && beans.size() > 0)
                    db.insertOrUpdateAdminNew(BaseApplication.getInstance().getAdminUserName(), "report_id", beans.get(0).getId());
                v.addList(bean.getItems(),bean.getStart());
                // The total arrives as a string and goes through Integer.parseInt, so a
                // non-numeric total throws NumberFormatException. For example, with 20 rows and
                // total "45" the footer is enabled; with 45 rows and total "45" one row with id
                // "-1" is appended and the footer is disabled.
                if (v.getSize() < Integer.parseInt(bean.getTotal()))
                    v.csrLayout.setFooterRefreshAble(true);
                else {
                    // With zero rows the "-1" row is not added, so the list stays empty.
                    if(v.getSize() != 0){
                        List<ReportBean> beanList = new ArrayList<ReportBean>();
                        ReportBean bean1 = new ReportBean("-1");
                        beanList.add(bean1);
                        v.appendList(beanList,bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // After a failure the footer stays off until a later header refresh succeeds.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // refreshFinished is called from onEnd, not onNext, so it runs even when onNext
                // does not.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // The start id is the lastId that ReportView recorded in its most recent addList or
        // appendList.
        m.getReportList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<ReportBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<ReportBean> bean) {
                List<ReportBean> beans = bean.getItems();
                v.appendList(bean.getItems(),bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal()))
                    v.csrLayout.setFooterRefreshAble(true);
                else {
                    // Unlike the header path, the "-1" row is appended here without checking the
                    // row count.
                    List<ReportBean> beanList = new ArrayList<ReportBean>();
                    ReportBean bean1 = new ReportBean("-1");
                    beanList.add(bean1);
                    v.appendList(beanList,bean.getStart());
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
     * 外部调用刷新请求
     */
    @Override
    protected void request(Object data) {
        // The data argument is ignored.
        v.crv.smoothScrollToPosition(0);
        // Posting puts refreshDelay on the list view's message queue, so it runs after the
        // smoothScrollToPosition call returns.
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
