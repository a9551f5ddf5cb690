/*
 * Holds the notice adapter together with the count and cursor that the fragment uses to page.
 * addList replaces the rows and resets the count; appendList adds to both.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.notice;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.NoticeMessageAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;

import java.util.List;

public class NoticeMsgView extends RefreshView {

    NoticeMessageAdapter adapter;

    /**
     * Rows handed to the adapter since the last addList, end row included.
     */
    int listSize = 0;
    /**
     * Id sent as the start of the next page request.
     */
    String lastId;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // setOnItemClickListener needs this adapter, so it must run after onAttach.
        adapter = new NoticeMessageAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<NoticeSysBean> list, String lastId) {
        // Needs a non-null list. If lastId is empty the cursor becomes the last item's id, and stays
        // empty when there is none.
        listSize = listSize + list.size();
        this.lastId = TextUtils.isEmpty(lastId) && !list.isEmpty() ? list.get(list.size() - 1).getId() : lastId;
        adapter.appendList(list);
    }

    public void addList(List<NoticeSysBean> list, String lastId) {
        // An empty or null page sets the count to zero and leaves the cursor unchanged.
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

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
