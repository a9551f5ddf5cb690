/*
 * Wraps the refreshable list for the news tab. It creates the adapter on attach, forwards item
 * callbacks to it, and keeps the start value from the last response as the paging cursor.
 * getLastId feeds the footer request, falling back to the id of the last list item when no cursor
 * is stored.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit.infor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.AuditInforAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnAuditItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.news.NewsBean;

import java.util.List;

public class AuditInforView extends RefreshView {

    AuditInforAdapter adapter;

    /**
     * Cursor from the most recent response. It is null until the first load.
     */
    String start;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);

        // The adapter exists only after onAttach, so setOnItemClickListener and the list methods
        // must be called after it.
        adapter = new AuditInforAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnAuditItemClickListener listener) {
        adapter.setOnItemClickListener(listener);

    }

    public void appendList(List<NewsBean> items, String start) {
        adapter.appendList(items);
        this.start = start;
    }

    public void addList(List<NewsBean> items, String start) {
        adapter.addList(items);
        this.start = start;
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        if (TextUtils.isEmpty(start)) {
            // Example: with no stored start and items A, B, C, the cursor returned is C's id.
            return ((NewsBean) adapter.getList().get(adapter.getItemCount() - 1)).getId();
        } else {
            return start;
        }
    }

    public void removeItem(NewsBean bean) {
        adapter.removeItem(bean);
    }
}
