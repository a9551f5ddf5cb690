/*
 * A simpler post list view: a PostLinnerAdapter is set directly on crv, with view_empty_postlist
 * as the empty state. Size and cursor are read from the adapter itself rather than kept in
 * counters.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.chosen;

import android.app.Activity;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.post.PostBean;

import java.util.List;

public class HomeChosenView extends RefreshView {
    PostLinnerAdapter adapter;
    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        adapter = new PostLinnerAdapter(activity);
        crv.setAdapter(adapter);
    }
    public void setOnItemClickListener(OnPostItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Unlike HomeAttentionView, it keeps no cursor or count here and filters no blocked posts.
     */
    public void appendList(List<PostBean> list){
        adapter.appendList(list);
    }

    public void addList(List<PostBean> list){
        adapter.addList(list);
    }
    /**
     * One less than the adapter count. Example: 21 adapter items give 20.
     */
    public int getSize(){
        return adapter.getItemCount()-1;
    }
    /**
     * Reads the id of the adapter's last item. With no items the index would be -1, so the adapter
     * must not be empty.
     */
    public String getLastId(){
        return adapter.getList().get(adapter.getItemCount()-1).getId();
    }


}
