/*
 * Wraps a TopicAdapter in a RefreshView and keeps the paging cursor from the latest response.
 * Every list update records the response's start value. `getLastId` returns that value, or falls
 * back to the id of the adapter's last row when it is null or empty.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class MyFavoTopicListView extends RefreshView  {


    /**
     * The server-supplied start value from the most recent `addList` or `appendList` call; null
     * until the first response arrives.
     */
    String start;
    TopicAdapter adapter;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // The adapter exists only after `onAttach`, so `setOnItemClickListener` and the list
        // methods must not run before then.
        adapter = new TopicAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void appendList(List<TopicBean> list, String start){
        this.start = start;
        adapter.appendList(list);
    }
    public void addList(List<TopicBean> list, String start){
        this.start = start;
        adapter.addList(list);
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        // For example, with `start` "" and the last row's id "87", this returns "87". With `start`
        // "120", it returns "120" whatever the rows hold.
        return TextUtils.isEmpty(start) ? ((TopicBean)adapter.getList().get(adapter.getItemCount()-1)).getId() : start;
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

}
