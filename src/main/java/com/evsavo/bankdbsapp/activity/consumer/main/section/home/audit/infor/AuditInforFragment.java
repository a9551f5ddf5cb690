/*
 * Shows the paged news list for one audit id and lets the user edit or delete each item. A header
 * pull reloads from start "0", and a footer pull asks for the next 20 after the view's cursor.
 * Both pass results to the view, which holds the list and that cursor. After each load, the list
 * size is compared with the server total to decide whether footer loading stays on. Once
 * everything is shown, a marker item with id "-1" is appended. The first-page load also writes the
 * total into the host activity's news tab title.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.infor;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.post.send.WebPostSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.NoticeAuditActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnAuditItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class AuditInforFragment extends BaseFragment<AuditInforView, SectionModel>
        implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnAuditItemClickListener {

    String id;

    public static AuditInforFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        AuditInforFragment fragment = new AuditInforFragment();
        // id is kept in the field and in the arguments, so it survives re-creation.
        bundle.putString("id", id);
        fragment.id = id;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected void init() {
        // Both the swipe callbacks and the item callbacks of the view land on this fragment.
        id = getArguments().getString("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);

        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object item) {

    }

    @Override
    public void onEditClick(int position, Object item) {
        NewsBean bean = (NewsBean) item;
        // Opens the post editor with the item's block title, its block id and its own id.
        WebPostSendActivity.startNews(getActivity(), bean.getBlock().getTitle(), bean.getBlock_id(), bean.getId());
    }

    @Override
    public void onDelClick(int position, Object item) {
        // The delete request is sent only after the user confirms in the dialog. The cast to
        // NewsBean happens inside that callback.
        ConfirmMessageDialog.newInstance("确定要删除吗？", () -> delNews((NewsBean) item)).show(getFragmentManager(), "_setManager");
    }

    @Override
    public void onHeaderRefreshing() {
        // Reloads the first page with start "0" and page size "20". The request is tied to the
        // fragment and dropped once it detaches.
        m.getAuditNewsList(id, "2",
                "0",
                "20",
                bindUntilEvent(FragmentEvent.DETACH),
                new HttpSubscriber<PageItemsBean<NewsBean>>(getActivity(), false) {
                    // The cast assumes the host is NoticeAuditActivity. The news tab then shows
                    // its prefix followed by the server total.
                    @Override
                    public void onNext(PageItemsBean<NewsBean> item) {
                        ((NoticeAuditActivity) getPresenterActivity()).setTitle(1, "资讯 " + item.getTotal());

                        final List<NewsBean> list = item.getItems();
                        // Also stores item.getStart() in the view as the cursor for the next
                        // footer request.
                        v.addList(list, item.getStart());

                        // The total arrives as a string and is parsed here, so a non-numeric value
                        // throws. Example: 20 shown of 45 keeps footer loading on, while 45 of 45
                        // turns it off.
                        if (v.getSize() < Integer.parseInt(item.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            v.csrLayout.setFooterRefreshAble(false);

                            // The end marker is added only when at least one item is shown. An
                            // empty result leaves the list empty.
                            if (v.getSize() != 0) {
                                List<NewsBean> footerItems = new ArrayList<>();
                                footerItems.add(new NewsBean("-1"));
                                v.appendList(footerItems, item.getStart());
                            }
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // After an error, footer loading stays off until a later header load turns
                        // it back on.
                        v.csrLayout.setFooterRefreshAble(false);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Stops the refresh indicator once the request ends.
                        v.refreshFinished();
                    }
                });
    }

    @Override
    public void onFooterRefreshing() {
        // Continues from the cursor that getLastId returns: the stored start, or else the last
        // item's id.
        m.getAuditNewsList(id, "2",
                v.getLastId(),
                "20",
                bindUntilEvent(FragmentEvent.DETACH),
                new HttpSubscriber<PageItemsBean<NewsBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<NewsBean> item) {
                        v.appendList(item.getItems(), item.getStart());

                        if (v.getSize() < Integer.parseInt(item.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // Here the end marker is appended without the size check used in the
                            // header path.
                            List<NewsBean> footerItems = new ArrayList<>();
                            footerItems.add(new NewsBean("-1"));
                            v.appendList(footerItems, item.getStart());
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
     * The item is removed from the list only after the server call succeeds, and then a success
     * toast is shown.
     */
    public void delNews(NewsBean item) {
        m.delNews(item.getId(),
                bindUntilEvent(FragmentEvent.DETACH),
                new HttpSubscriber<ResponseBean>(getActivity(), false) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        v.removeItem(item);
                        ToastUtil.showToast("删除成功");
                    }
                });
    }
}
