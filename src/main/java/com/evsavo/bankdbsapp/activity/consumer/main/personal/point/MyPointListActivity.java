/*
 * Shows the user's point records 20 at a time: the header pull starts from "0", the footer pull
 * continues from the view's last id. The first page also writes the point total into the view.
 * Once the loaded count reaches the server total, a PointBean with id "-1" is appended as an end
 * marker and bottom loading is turned off. Requests are bound to the DESTROY event; the back
 * button and the rules button, which opens a PointDialog, are wired by annotation.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.point;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.user.PointBean;
import com.evsavo.bankdbsapp.dialog.PointDialog;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class MyPointListActivity extends BaseActivity<PointListView, PersonalModel> implements
        CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener {

    /**
     * Holds the most recently shown rules dialog; each tap replaces it with a new instance.
     */
    PointDialog dialog;
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, MyPointListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.refreshDelay();
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onHeaderRefreshing() {

        // First page from offset "0"; the subscription is tied to DESTROY so callbacks stop once
        // the activity is destroyed.
        m.getPoint("0", "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<PointBean>>(MyPointListActivity.this, false) {
            @Override
            public void onNext(PageItemsBean<PointBean> bean) {
                v.addList(bean.getItems(), bean.getStart(),bean.getPoint_total());
                // getTotal must parse as an int. Example: total 30 with 20 loaded keeps the footer
                // on; total 7 with 7 loaded is not less, so the marker is appended and the footer
                // disabled.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                  v.csrLayout.setFooterRefreshAble(true);
                }else {
                    // An empty result gets no end marker item.
                    if (v.getSize() != 0){
                        List<PointBean> list = new ArrayList<PointBean>();
                        list.add(new PointBean("-1"));

                        v.appendList(list,bean.getStart());
                    }

                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // Keeps the footer off after a failed first page, so no footer request is
                // attempted.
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
        // Only appendList is used here, so the point total shown keeps the value from the last
        // header refresh.
        m.getPoint(v.getLastId(), "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<PointBean>>(MyPointListActivity.this, false) {
            @Override
            public void onNext(PageItemsBean<PointBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                   v.csrLayout.setFooterRefreshAble(true);
                }else {
                       // Unlike the header path, the marker is appended without checking for an
                       // empty list.
                       List<PointBean> list = new ArrayList<PointBean>();
                       list.add(new PointBean("-1"));

                       v.appendList(list,bean.getStart());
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
    @OnClick(R.id.point_rules)
    public void rules() {
        // A fresh dialog is created on each tap and shown with its class's simple name as the
        // fragment tag.
        dialog = PointDialog.newInstance();
        dialog.show(getSupportFragmentManager(), PointDialog.class.getSimpleName());

    }
}
