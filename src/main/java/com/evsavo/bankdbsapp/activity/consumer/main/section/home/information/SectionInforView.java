/*
 * Keeps the news list adapter together with two pieces of paging state: how many items have been
 * delivered, and the cursor for the next page. The fragment uses getSize against the server total
 * and getLastId as the next request's start.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.InforAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.news.NewsBean;

import java.util.List;

public class SectionInforView extends RefreshView {
    InforAdapter adapter;
    /**
     * Counts every item passed in, including any "-1" end marker the fragment appends.
     */
    int listSize = 0;
    String lastId;

    @Override
    public void onAttach(Activity activity, View contentView) {
        super.onAttach(activity, contentView);
        adapter = new InforAdapter(activity);
        adapter.setIndex(1);
        setAdapter(adapter);
    }

    /**
     * Must be called after onAttach, because the adapter is created there.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void appendList(List<NewsBean> bean, String start) {
        listSize += bean.size();
        // Uses the server's start if it is non-empty, otherwise the last item's id. For example,
        // start "" with last id "87" gives "87", and an empty start with no item stays empty.
        lastId = TextUtils.isEmpty(start) && !bean.isEmpty() ? bean.get(bean.size() - 1).getId() : start;
        adapter.appendList(bean);
    }

    public void addList(List<NewsBean> bean, String start) {
        // A null list counts as zero, and an empty or null list leaves lastId unchanged from the
        // previous load.
        listSize = bean == null ? 0 : bean.size();
        if (bean != null && bean.size() > 0) {
            lastId = TextUtils.isEmpty(start) ? bean.get(bean.size() - 1).getId() : start;
        }
        adapter.addList(bean);
    }

    public int getSize() {
        return listSize;
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    /**
     * Stays null until a non-empty page has been loaded.
     */
    public String getLastId() {
        return lastId;
    }
}
