/*
 * Shows the topics under audit for one id as a paged pull-to-refresh list with edit and delete
 * actions. init wires this fragment into AuditTopicView as both refresh listener and item
 * listener. Header refresh replaces the list with page one, and footer refresh appends the page
 * after the view's cursor, both through the model m. After each page, footer paging stays on only
 * while the view's row count is below the server total.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.topic;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.NoticeAuditActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.send.TopicSendActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnAuditItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class AuditTopicFragment extends BaseFragment<AuditTopicView, SectionModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnAuditItemClickListener {
    String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh;
    }

    public static AuditTopicFragment newInstance(String id) {
        Bundle b = new Bundle();
        AuditTopicFragment f = new AuditTopicFragment();
        // The id is kept in this field and in the arguments Bundle, so it survives recreation.
        b.putString("id", id);
        f.id = id;
        f.setArguments(b);
        return f;
    }

    @Override
    protected void init() {
        // Re-read here because a recreated fragment loses the field set in newInstance.
        id = getArguments().getString("id");

        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int type, Object item) {

    }

    @Override
    public void onEditClick(int type, Object item) {
        TopicBean bean = (TopicBean) item;
        // Only an edit flag of "1" or a status of "2" opens the editor; any other topic ignores
        // the click.
        if ("1".equals(bean.getEdit()) || "2".equals(bean.getStatus())) {
            TopicSendActivity.startTopic(getActivity(), bean, id);
        }
    }

    @Override
    public void onDelClick(int type, Object item) {
        // The delete request is sent only when the user confirms.
        ConfirmMessageDialog.newInstance("确定要删除吗？", () -> delTopic((TopicBean) item))
                .show(getFragmentManager(), "_setManager");
    }

    @Override
    public void onHeaderRefreshing() {
        // Page one uses start "0" and size "20", and its callbacks are dropped once the fragment
        // detaches.
        m.getAuditTopicList(id, "2", "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            // onNext needs the host to be a NoticeAuditActivity, or the cast throws; title slot 0
            // is set to the server total.
            @Override
            public void onNext(PageItemsBean<TopicBean> result) {
                ((NoticeAuditActivity) getPresenterActivity()).setTitle(0, "话题 " + result.getTotal());
                List<TopicBean> mData = result.getItems();
                v.addList(mData, result.getStart());
                // total must be a numeric string for parseInt. Example: total "45" with 20 rows
                // keeps footer paging on, while "12" with 12 rows turns it off.
                if (v.getSize() < Integer.parseInt(result.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    v.csrLayout.setFooterRefreshAble(false);
                    // An empty result gets no marker, so the list stays empty.
                    if (v.getSize() != 0) {
                        // "-1" marks the end-of-list footer item
                        List<TopicBean> mbottom = new ArrayList<>();
                        mbottom.add(new TopicBean("-1"));
                        v.appendList(mbottom, result.getStart());
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // A failed first load turns footer paging off.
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
        // The cursor comes from getLastId; with no onFail override, an error leaves footer paging
        // as it was.
        m.getAuditTopicList(id, "2", v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<TopicBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<TopicBean> result) {
                List<TopicBean> mData = result.getItems();
                v.appendList(mData, result.getStart());
                // The count includes earlier pages. Example: total 45 reached after pages of 20,
                // 20 and 5 ends paging on the third page.
                if (v.getSize() < Integer.parseInt(result.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<TopicBean> mbottom = new ArrayList<>();
                    mbottom.add(new TopicBean("-1"));
                    v.appendList(mbottom, result.getStart());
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

    public void delTopic(final TopicBean bean) {
        m.delTopic(bean.getId(), bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<ResponseBean>(getActivity(), false) {

            @Override
            public void onNext(ResponseBean result) {
                // The row is removed only once the server call succeeds.
                v.removeItem(bean);
                ToastUtil.showToast("删除成功");
            }
        });
    }

}
