/*
 * Bottom dialog that lists a post's comments, with pull-to-refresh and paged loading. onAttach
 * wires a CommentAdapter to the RecyclerView and the swipe layout, then calls refreshDelay.
 * onHeaderRefreshing reloads from the start and onFooterRefreshing appends the next page, 20 items
 * at a time. Both use listSize and lastId as shared paging state, kept by addList and appendList.
 * Avatar taps open PersonDetailActivity, reply and compose taps go to the caller's
 * OnSubClickListener, and a delete calls the model and reloads on success. newInstance must supply
 * the model and post id before the dialog is shown.
 */
package com.evsavo.bankdbsapp.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.adapter.CommentAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnCommetnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.PagingBean;
import com.evsavo.bankdbsapp.bean.post.comment.CommentBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class TotalCommentDialog extends BaseDialogFragment implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener {
    BaseModel model;
    String id;
    @BindView(R.id.crv)
    public RecyclerView crv;
    @BindView(R.id.csr_layout)
    public CustomSwipeRefreshLayout csrLayout;
    @BindView(R.id.edit)
    RelativeLayout edit;

    CommentAdapter adapter;
    OnSubClickListener onSubClickListener;

    private PagingBean pagingBean;

    /**
     * Count of entries handed to the adapter. It is compared with the server total to decide
     * whether another page can load, and it includes any end marker appended.
     */
    int listSize = 0;

    /**
     * Paging cursor passed as the start of the next footer request; set by addList and appendList.
     */
    String lastId;

    /**
     * Forwarded to the adapter in onAttach, so it has to be set before the dialog attaches.
     */
    boolean isManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_total_comment;
    }

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        crv.setLayoutManager(llm);
        csrLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        csrLayout.setRefreshView(crv);
        csrLayout.setOnSwipeRefreshListener(this);


        adapter = new CommentAdapter(activity);
        crv.setAdapter(adapter);
        // Set after setAdapter but before any data arrives, so the first list is already in
        // manager mode.
        adapter.setManager(isManager);
        adapter.setOnItemClickListener(new OnCommetnItemClickListener() {
            @Override
            public void onAvatarItemClick(int position, Object item) {
                // The item is cast to CommentBean, and the opened profile is that comment's
                // author.
                PersonDetailActivity.start(activity, ((CommentBean) item).getUser().getId());
            }

            @Override
            public void onReCommentClick(int position, Object item) {
                if (onSubClickListener != null) {
                    onSubClickListener.onReCommentClick((CommentBean) item);
                }
            }

            @Override
            public void onReCommentAvatarClick(int position, Object item) {

            }

            @Override
            public void onDelClick(int position, Object item) {
                // The delete call is tied to the activity's DESTROY event through RxLifecycle. A
                // successful delete reloads the list from the top rather than removing one row.
                model.commentDelete(((CommentBean) item).getId(), activity.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(activity, true) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ToastUtil.showToast("删除评论成功");
                        refreshDelay();
                    }
                });
            }
        });

        // Triggers the first load when the dialog attaches.
        refreshDelay();
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    /**
     * Model, post id, manager flag and callback are kept in fields only; the bundle stays empty.
     */
    public static TotalCommentDialog newInstance(BaseModel model, String postId, boolean isManager, OnSubClickListener onSubClickListener) {
        Bundle args = new Bundle();
        TotalCommentDialog dialog = new TotalCommentDialog();
        dialog.setOnSubClickListener(onSubClickListener);
        dialog.model = model;
        dialog.id = postId;
        dialog.isManager = isManager;
        dialog.setArguments(args);
        return dialog;
    }

    @OnClick(R.id.btn_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.edit)
    public void send() {
        if (onSubClickListener != null) {
            onSubClickListener.onSendCommentClick();
        }
    }

    public void refreshDelay() {
        // Posted through the swipe layout's handler, so setRefreshing runs on the UI thread 200 ms
        // later.
        csrLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                csrLayout.setRefreshing(true);
            }
        }, 200);
    }

    @Override
    public void onHeaderRefreshing() {
        // Always asks for start "0" and size "20", and replaces the whole list through addList.
        model.getCommentList(id, "0", "20", activity.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<CommentBean>>(activity, false) {
            @Override
            public void onNext(PageItemsBean<CommentBean> bean) {
                addList(bean.getItems(), bean.getStart());
                // Integer.parseInt throws NumberFormatException if total is not numeric. Example:
                // 20 loaded with total "35" keeps footer loading on. 12 loaded with total "12"
                // turns it off and appends the end marker, so listSize becomes 13.
                if (getSize() < Integer.parseInt(bean.getTotal())) {
                    csrLayout.setFooterRefreshAble(true);
                } else {
                    csrLayout.setFooterRefreshAble(false);

                    // An empty first page gets no marker, so an empty result leaves the list
                    // empty.
                    if (getSize() != 0) {
                        List<CommentBean> list = new ArrayList<>();
                        // One extra CommentBean built from "-1" is appended after the last real
                        // comment; appendList counts it in listSize.
                        list.add(new CommentBean("-1"));
                        appendList(list, bean.getStart());
                    }
                }
            }


            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed reload turns footer loading off; the adapter keeps whatever it showed
                // before.
                csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Ends the refresh indicator once the request completes.
                csrLayout.setRefreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // Continues from getLastId(), and appendList adds to the existing list and count. Example:
        // 20 shown with total "35", then a next page of 15 gives listSize 35. That is no longer
        // below 35, so footer loading turns off and the marker is appended, giving 36.
        model.getCommentList(id, getLastId(), "20", activity.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<CommentBean>>(activity, false) {
            @Override
            public void onNext(PageItemsBean<CommentBean> bean) {
                appendList(bean.getItems(), bean.getStart());
                if (getSize() < Integer.parseInt(bean.getTotal())) {
                    csrLayout.setFooterRefreshAble(true);
                } else {
                    csrLayout.setFooterRefreshAble(false);

                    // Unlike the header path, this appends the marker without checking that the
                    // list is non-empty.
                    List<CommentBean> list = new ArrayList<>();
                    list.add(new CommentBean("-1"));
                    appendList(list, bean.getStart());
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                csrLayout.setRefreshFinished();
            }
        });
    }

    public void appendList(List<CommentBean> list, String lastid) {
        // Adds rather than resets, so the count covers every page plus any markers.
        listSize = listSize + list.size();
        // When lastid and list are both empty, the cursor stays empty.
        lastId = TextUtils.isEmpty(lastid) && !list.isEmpty() ? list.get(list.size() - 1).getId() : lastid;
        adapter.appendList(list);
    }

    public void addList(List<CommentBean> list, String lastid) {
        // Resets the count to this page's size. An empty page leaves the lastId from earlier loads
        // unchanged.
        listSize = list.size();
        if (list != null && list.size() > 0) {
            lastId = TextUtils.isEmpty(lastid) ? list.get(list.size() - 1).getId() : lastid;
        }
        // Replaces the adapter's contents, whereas appendList extends them.
        adapter.addList(list);
    }

    public int getSize() {
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }

    public interface OnSubClickListener {
        void onReCommentClick(CommentBean commentBean);

        void onSendCommentClick();
    }
}
