/*
 * A refreshable list of saved posts. On attach it creates a PostLinnerAdapter in person mode and
 * installs it. addList and appendList pass their items to the adapter and record the page's start
 * value, which getLastId then returns as the next paging cursor.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.post;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.post.PostBean;

import java.util.List;

public class MyFavoPostListView extends RefreshView {

    PostLinnerAdapter adapter;
    @Override
    public void onAttach(Activity activity, View rooView) {
        super.onAttach(activity, rooView);
        adapter = new PostLinnerAdapter(activity);
        // The adapter is created here, so setOnItemClickListener and the list methods must only be
        // called after onAttach.
        setAdapter(adapter);
        adapter.setPerson(true);
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }


    public void setOnItemClickListener(OnPostItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Holds the start value of the last page received. Every addList or appendList call overwrites
     * it, including the call that appends the end marker.
     */
    String start;

    public void appendList(List<PostBean> dataList, String start) {
        adapter.appendList(dataList);
        this.start = start;
    }

    public void addList(List<PostBean> dataList, String start) {
        adapter.addList(dataList);
        this.start = start;
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        // If start is empty and the last item has id "88", this returns "88". If the last item is
        // the end marker, it returns "-1". When start is empty, the adapter needs at least one
        // item, because the index is the item count minus one.
        return TextUtils.isEmpty(start) ? ((PostBean) adapter.getList().get(adapter.getItemCount() - 1)).getId() : start;
    }
}
