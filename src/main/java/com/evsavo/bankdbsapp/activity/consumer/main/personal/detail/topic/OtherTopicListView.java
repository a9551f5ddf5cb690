/*
 * Wraps a TopicAdapter in the shared refresh view and remembers the paging cursor from each loaded
 * page, which getLastId turns into the start value for the next request.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class OtherTopicListView extends RefreshView {

    TopicAdapter adapter;

    /**
     * Holds the start value from the latest page and is replaced on every addList or appendList
     * call.
     */
    String start;

    @Override
    public void onAttach(Activity activity, View v) {
        super.onAttach(activity, v);
        adapter = new TopicAdapter(activity);
        setAdapter(adapter);
    }

    /**
     * Must be called after onAttach, because the adapter is created there.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<TopicBean> list, String start) {
        this.start = start;
        adapter.appendList(list);
    }

    public void addList(List<TopicBean> list, String start) {
        this.start = start;
        adapter.addList(list);
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        // Uses the server cursor when one is present. When it is empty, the method falls back to
        // the id of the last row, which must then exist.
        return TextUtils.isEmpty(start) ? ((TopicBean) adapter.getList().get(adapter.getItemCount() - 1)).getId() : start;
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
