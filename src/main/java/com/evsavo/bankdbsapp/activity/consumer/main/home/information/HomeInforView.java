/*
 * Owns the news adapter and the paging state that the fragment reads back: the number of rows
 * shown since the last reload and the cursor for the next page. addList resets both values, and
 * appendList adds to them.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.information;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.InforAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.news.NewsBean;

import java.util.List;

public class HomeInforView extends RefreshView {

    InforAdapter adapter;
    String lastId;
    int listSize = 0;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        adapter = new InforAdapter(activity);

        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<NewsBean> list, String start) {
        listSize += list.size();
        // The cursor is the server's start value when one is given, otherwise the last appended
        // item's id; an empty page with no start sets it to that empty start.
        lastId = TextUtils.isEmpty(start) && !list.isEmpty() ? list.get(list.size() - 1).getId() : start;
        adapter.appendList(list);
    }

    public void addList(List<NewsBean> list, String start) {
        // A null list counts as zero rows and keeps the previous cursor.
        listSize = list == null ? 0 : list.size();
        if (list != null && list.size() > 0) {
            lastId = TextUtils.isEmpty(start) ? list.get(list.size() - 1).getId() : start;
        }
        adapter.addList(list);
    }

    public int getSize() {
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
