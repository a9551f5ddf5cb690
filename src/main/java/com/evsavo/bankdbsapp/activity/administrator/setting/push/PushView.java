/*
 * Wraps a PushAdapter in a RefreshView and tracks lastId, the paging cursor that PushActivity
 * sends when loading more notices.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.push;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PushAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;

import java.util.List;

public class PushView extends RefreshView {


    PushAdapter adapter;

    String lastId;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        // The adapter exists only after onAttach, so listener setup and every list call must come
        // after it.
        adapter = new PushAdapter(activity);
        this.setAdapter(adapter);
    }


    public void setOnItemClickListener(OnDelItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }


    //尾部添加
    public void appendList(List<NoticeSysBean> list, String start) {
        // If the response's start is empty and the list has items, lastId takes the last item's
        // id; otherwise it takes start, which may be empty. For example, start "" with ids 9, 8, 7
        // gives "7", and start "30" gives "30".
        if (TextUtils.isEmpty(start) && !list.isEmpty()) {
            lastId = list.get(list.size() - 1).getId();
        } else {
            lastId = start;
        }
        adapter.appendList(list);
    }

    /**
     * Uses the same lastId rule as appendList; PushActivity calls this for the first page only.
     */
    public void addList(List<NoticeSysBean> list, String start) {
        if (TextUtils.isEmpty(start) && !list.isEmpty()) {
            lastId = list.get(list.size() - 1).getId();

        } else {
            lastId = start;
        }
        adapter.addList(list);
    }


    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    /**
     * Counts every adapter item, including a "-1" marker once one has been added.
     */
    public int getSize() {
        return adapter.getItemCount();
    }

    public String getLastId() {
        return lastId;
    }

    public void removeItem(NoticeSysBean bean) {
        adapter.removeItem(bean);
    }

}
