/*
 * Wraps the refreshable topic list for MyTopicListFragment. It keeps the TopicAdapter and
 * remembers the start cursor from the most recent response. It uses that cursor, or the last
 * item's id, as the position for the next page.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class MyTopicListView extends RefreshView{
    TopicAdapter adapter;
    /**
     * The cursor from the most recent addList or appendList call, read by getLastId.
     */
    String start;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        // The adapter exists only after onAttach, so setOnItemClickListener and the list methods
        // must be called after attach.
        adapter = new TopicAdapter(activity);
        setAdapter(adapter);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        adapter.setOnItemClickListener(onItemClickListener);
    }
    public void appendList(List<TopicBean> beans, String start) {
        this.start = start;
        adapter.appendList(beans);
    }

    public void addList(List<TopicBean> beans, String start) {
        this.start = start;
        adapter.addList(beans);
    }

    /**
     * Counts every adapter item, including any appended "-1" item, and the fragment compares this
     * count with the server total.
     */
    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        // If no cursor is stored, the last item's id is used, which requires at least one item.
        // For example, an empty start and items whose last id is "57" return "57".
        return TextUtils.isEmpty(start) ? adapter.getList().get(adapter.getItemCount()-1).getId() : start;
    }
    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
