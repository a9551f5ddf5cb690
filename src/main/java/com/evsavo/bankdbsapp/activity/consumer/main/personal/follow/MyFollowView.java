/*
 * Wraps a FollowAdapter in a RefreshView and keeps the paging cursor from the latest response. The
 * list methods update the adapter and then record the start value. `getLastId` returns that value,
 * or falls back to the last row's id when it is empty. `removedItem` lets the activity drop a row
 * after a follow change.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.follow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.adapter.FollowAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.user.FollowBean;

import java.util.List;

public class MyFollowView extends RefreshView {
    FollowAdapter adapter;
    String start;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);

        adapter = new FollowAdapter(activity);
        // The adapter is set on `crv` directly rather than through `setAdapter`, so it must exist
        // before any list call.
        crv.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnFollowItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void appendList(List<FollowBean> list, String start) {
        adapter.appendList(list);
        this.start = start;
    }

    public void addList(List<FollowBean> list, String start) {
        adapter.addList(list);
        this.start = start;
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    /**
     * For example, with `start` null and the last row's id "55", this returns "55".
     */
    public String getLastId() {
        return TextUtils.isEmpty(start) ? ((FollowBean) adapter.getList().get(adapter.getItemCount() - 1)).getId() : start;
    }

    /**
     * Removes the matching bean from the adapter; the stored `start` cursor is not changed.
     */
    public void removedItem(FollowBean bean) {
        adapter.removeItem(bean);
    }
}
