/*
 * Holds the topic adapter and the paging state that TopicFragment reads: listSize counts the rows
 * loaded, and lastId is the cursor for the next page. addList starts both over, while appendList
 * accumulates. Footer loading starts disabled and is only enabled by the fragment.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.topic;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class TopicView extends RefreshView {

    private TopicAdapter adapter;
    /**
     * Stays null until a non-empty page arrives. It can also be set from an end-marker row.
     */
    String lastId;
    /**
     * Includes the "-1" end-marker row once that row is appended.
     */
    int listSize=0;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        csrLayout.setFooterRefreshAble(false);
        adapter = new TopicAdapter(getPreActivity());
        adapter.setIndex(2);
        setAdapter(adapter);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<TopicBean> list, String last_id) {
        // A null list counts as zero rows. Two pages of 20 give 40.
        listSize=listSize+ (list==null?0:list.size());
        // When last_id is empty, the last row's id becomes the cursor. An empty page keeps the
        // previous lastId.
        if(list!=null&&list.size()>0) {
            lastId=(TextUtils.isEmpty(last_id))?list.get(list.size() - 1).getId():last_id;
        }
        adapter.appendList(list);
    }

    public void addList(List<TopicBean> list, String last_id) {
        // Resets the count rather than adding to it. An empty page still keeps the previous
        // lastId.
        listSize=list==null?0:list.size();
        if(list!=null&&list.size()>0) {
            lastId = (TextUtils.isEmpty(last_id)) ? list.get(list.size() - 1).getId() : last_id;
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
