/*
 * Wraps a FollowersAdapter in the shared refresh view, keeps the paging cursor from each page for
 * getLastId, and forwards single-row updates to the adapter.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.fans;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.adapter.FollowersAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.user.FollowBean;

import java.util.List;

public class MyFansView extends RefreshView {

    FollowersAdapter adapter;

    String start;

    @Override
    public void onAttach(Activity a, View v) {
        super.onAttach(a, v);
        adapter = new FollowersAdapter(a);
        // Attaches the adapter to crv directly. setOnItemClickListener and the list methods need
        // this to have run first.
        crv.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnFollowItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void updateBean(FollowBean bean) {
        // Called after a follow toggle so the changed row shows its new state.
        adapter.update(bean);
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

    public String getLastId() {
        // Returns the server cursor if present, otherwise the last row's id. When the cursor is
        // empty, the list must not be empty.
        return TextUtils.isEmpty(start) ? ((FollowBean) adapter.getList().get(adapter.getItemCount() - 1)).getId() : start;
    }
}
