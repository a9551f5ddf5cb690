/*
 * Wraps an AuditTopicAdapter in the shared refresh view and remembers the last paging start
 * returned by the server. The adapter exists only after onAttach, so every other method needs
 * onAttach to have run first.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.AuditTopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnAuditItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class AuditTopicView extends RefreshView {

    AuditTopicAdapter adapter;
    String start;

    @Override
    public void onAttach(Activity activity, View root) {
        super.onAttach(activity, root);
        adapter = new AuditTopicAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnAuditItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<TopicBean> list, String start) {
        adapter.appendList(list);
        this.start = start;
    }

    public void addList(List<TopicBean> list, String start) {
        adapter.addList(list);
        this.start = start;
    }

    public int getSize() {
        // Counts every adapter row, including an appended end marker.
        return adapter.getItemCount();
    }

    /**
     * Prefers the server's start; when it is empty, falls back to the id of the last row, which
     * needs at least one row.
     */
    public String getLastId() {
        return !TextUtils.isEmpty(start) ? start : adapter.getList().get(adapter.getItemCount() - 1).getId();
    }

    public void removeItem(TopicBean bean){
        adapter.removeItem(bean);
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
