/*
 * Puts a TopicAdapter into the refreshable list and tracks two values the fragment uses for
 * paging: the number of items loaded and the cursor for the next page. addList replaces the
 * contents and resets the count; appendList adds to both. The cursor is the server's start value
 * when that is non-empty, and otherwise the id of the last item passed in.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class HomeTopicView extends RefreshView {

    TopicAdapter adapter;
    /**
     * Counts every item passed through addList and appendList, including end markers.
     */
    int listSize = 0;
    /**
     * Null until a non-empty page or a non-empty start arrives, and null is then what the footer
     * request sends.
     */
    String lastId;

    @Override
    public void onAttach(Activity activity, View contentView) {
        super.onAttach(activity, contentView);
        adapter = new TopicAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<TopicBean> list, String start) {
        // Assumes a non-null list, since size() is called before any check.
        listSize += list.size();
        // When start is empty, the last item's id is used as the cursor; an empty list keeps the
        // previous cursor.
        if (!TextUtils.isEmpty(start) || list.size() > 0)
            lastId = TextUtils.isEmpty(start) ? list.get(list.size() - 1).getId() : start;
        adapter.appendList(list);
    }

    public void addList(List<TopicBean> list, String start) {
        // A null list resets the count to 0 and is passed to the adapter as it is.
        listSize = list == null ? 0 : list.size();
        // For example, an empty start with items ending in id "57" sets lastId to "57", and start
        // "120" sets it to "120". A null or empty list keeps the previous cursor, even when start
        // is set.
        if (list != null && list.size() > 0)
            lastId = TextUtils.isEmpty(start) ? list.get(list.size() - 1).getId() : start;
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
