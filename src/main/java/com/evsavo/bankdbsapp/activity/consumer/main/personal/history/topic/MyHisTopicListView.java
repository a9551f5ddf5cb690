/*
 * Wraps a TopicAdapter in a RefreshView and remembers the start cursor of the latest page, so the
 * next footer request knows where to continue.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class MyHisTopicListView extends RefreshView {

    TopicAdapter adapter;
    /**
     * Overwritten by both addList and appendList with the start of the most recent page.
     */
    String start;

    @Override
    public void onAttach(Activity activity, View parentView) {
        super.onAttach(activity, parentView);
        adapter = new TopicAdapter(activity);
        setAdapter(adapter);
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        adapter.setOnItemClickListener(l);
    }

    public void appendList(List<TopicBean> list, String start) {
        this.start = start;
        adapter.appendList(list);
    }

    /**
     * Differs from appendList only in which adapter method receives the items; both update start.
     */
    public void addList(List<TopicBean> list, String start) {
        this.start = start;
        adapter.addList(list);
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        // Prefers the stored cursor; when it is null or empty, falls back to the id of the last
        // adapter item, so at least one item must be loaded in that case.
        return TextUtils.isEmpty(start) ? adapter.getList().get(adapter.getItemCount() - 1).getId() : start;
    }

}
