/*
 * Wraps a TopicAdapter in a RefreshView and exposes the list operations the topic fragment needs,
 * with view_empty_postlist as its empty layout.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic;

import android.app.Activity;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.TopicAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;

import java.util.List;

public class SectionTopicView extends RefreshView {
    TopicAdapter adapter;
    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        adapter = new TopicAdapter(activity);
        adapter.setIndex(1);
        setAdapter(adapter);
    }

    /**
     * Call this only after onAttach, because adapter is null until then.
     */
    public void setOnItemClickListener(OnItemClickListener listener ){
        adapter.setOnItemClickListener(listener);
    }
    public void appendList(List<TopicBean> list){
        adapter.appendList(list);
    }
    public void addList(List<TopicBean> list){
        adapter.addList(list);
    }
    /**
     * This counts adapter items, so an appended "-1" item is included in the size.
     */
    public int getSize(){
        return adapter.getItemCount();
    }
    /**
     * Reads the id of the last adapter item. The list must not be empty here, or the get call
     * throws.
     */
    public String getLastId(){
        return adapter.getList().get(adapter.getItemCount() - 1).getId();
    }
}
