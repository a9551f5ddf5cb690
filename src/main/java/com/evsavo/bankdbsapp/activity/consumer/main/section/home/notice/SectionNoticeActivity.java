/*
 * Lists the notices of one section, whose id arrives as the "id" Intent extra, with
 * pull-to-refresh and load-more paging. A header refresh requests 20 notices from cursor "0"; a
 * footer refresh continues from SectionNoticeView's lastId. Once the adapter holds as many items
 * as the server total, a NoticeBean with id "-1" is appended and footer paging is disabled. A tap
 * opens the notice detail, and btn_back is bound through the generated ViewBinding to back().
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.detail.NoticeDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class SectionNoticeActivity extends BaseActivity<SectionNoticeView, SectionModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {
    String id;


    /**
     * The extra key "id" must match the one init reads.
     */
    public static final void start(Activity activity, String id) {
        Intent intent = new Intent(activity, SectionNoticeActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_section_notice;
    }

    @Override
    protected void init() {
        // A null extra is passed on unchanged to every notice request.
        id = getIntent().getStringExtra("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();

    }


    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onItemClick(int position, Object item) {
        //进入公告文章详情
        NoticeDetailActivity.start(SectionNoticeActivity.this,(NoticeBean) item);
    }

    @Override
    public void onHeaderRefreshing() {
        // bindUntilEvent(DESTROY) ends the request's callbacks when the activity is destroyed.
        m.getNoticeList(id, "0", "20", this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<NoticeBean>>(this, false) {


            @Override
            public void onNext(PageItemsBean<NoticeBean> bean) {
                v.addList(bean.getItems(), bean.getStart());
                // getSize is the adapter's item count after addList replaced the list. Example: 20
                // items, total "45", so paging stays on; a non-numeric total throws
                // NumberFormatException.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // An empty result gets no "-1" marker, so only the empty layout remains.
                    if (v.getSize() != 0) {
                        List<NoticeBean> list = new ArrayList<>();
                        NoticeBean postBean = new NoticeBean("-1");
                        list.add(postBean);
                        v.appendList(list, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed reload also turns off loading more.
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
        // Continues from the cursor set by the previous page.
        m.getNoticeList(id, v.getLastId(), "20", this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<NoticeBean>>(this, false) {


            @Override
            public void onNext(PageItemsBean<NoticeBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                // Example: 20 + 20 = 40 < 45 keeps paging; after 5 more the count is 45, so the
                // "-1" marker is appended and paging stops.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<NoticeBean> list = new ArrayList<>();
                    NoticeBean postBean = new NoticeBean("-1");
                    list.add(postBean);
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
}
