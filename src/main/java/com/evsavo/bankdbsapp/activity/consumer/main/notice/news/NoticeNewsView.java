/*
 * Owns the adapter for the activity message list, plus the paging state the fragment reads: how
 * many items are loaded and the id from which the next page is requested. addList replaces the
 * content and resets the count, while appendList adds to both.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.news;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.NoticeNewsAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.msg.MsgBean;

import java.util.List;

public class NoticeNewsView extends RefreshView {

    NoticeNewsAdapter adapter;

    /**
     * Rows handed to the adapter since the last addList, end row included. The fragment compares
     * this with the server total.
     */
    int listSize = 0;
    /**
     * Cursor for the next page. It stays null until a non-empty list or a non-empty start value
     * arrives.
     */
    String lastId;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // The adapter is created here, so setOnItemClickListener and the list methods work only
        // after onAttach.
        adapter = new NoticeNewsAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnFollowItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<MsgBean> list, String lastId) {
        // A null or empty list adds nothing. When lastId is empty the cursor falls back to the last
        // item's id, and keeps its old value if there is no item.
        int size = list != null ? list.size() : 0;
        listSize = listSize + size;
        if (!TextUtils.isEmpty(lastId)) {
            this.lastId = lastId;
        } else if (size > 0) {
            this.lastId = list.get(size - 1).getId();
        }
        if (list != null) {
            adapter.appendList(list);
        }
    }

    public void addList(List<MsgBean> list, String lastId) {
        // An empty or null page sets the count to zero but keeps the previous cursor.
        listSize = list != null ? list.size() : 0;
        if (list != null && list.size() > 0) {
            this.lastId = TextUtils.isEmpty(lastId) ? list.get(list.size() - 1).getId() : lastId;
        }
        adapter.addList(list);
    }

    public int getSize() {
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }

    public void updateBean(MsgBean bean){
        adapter.update(bean);
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
