/*
 * Wraps a PostLinnerAdapter in person mode inside a refresh list. It keeps the paging cursor from
 * the latest response and gives the fragment the item count and the next-page cursor.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.post;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.post.PostBean;

import java.util.List;

public class MyPostListView extends RefreshView {

    PostLinnerAdapter adapter;
    /**
     * Cursor from the most recent page; both addList and appendList replace it.
     */
    String start;
    @Override
    public void onAttach(Activity activity, View v) {
        super.onAttach(activity, v);
        // The adapter exists only after onAttach, so setOnItemClickListener and the list methods
        // rely on onAttach having run.
        adapter=new PostLinnerAdapter(activity);
        setAdapter(adapter);
        adapter.setPerson(true);

    }

    public void setOnItemClickListener(OnPostItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<PostBean> list,String start){
        this.start=start;
        adapter.appendList(list);
    }

    public void addList(List<PostBean> list,String start){
        adapter.addList(list);
        this.start=start;
    }

    public int getSize(){
       return adapter.getItemCount();
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    public String getLastId() {
        // When the saved cursor is null or empty, this falls back to the id of the last adapter
        // item. With an empty adapter that lookup uses index -1 and throws.
        return TextUtils .isEmpty(start)?((PostBean) adapter.getList().get(adapter.getItemCount()-1)).getId():start;
    }
}
