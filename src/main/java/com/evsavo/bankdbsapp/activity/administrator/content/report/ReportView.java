/*
 * Wraps the refresh list with a ReportAdapter and records the start id for the next footer page.
 * The adapter is created in onAttach, so setOnItemClickListener works only after attach.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.report;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.ReportAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.report.ReportBean;

import java.util.List;

public class ReportView extends RefreshView {
    private ReportAdapter adapter;
    /**
     * Null until the first addList or appendList; read back by the fragment through getLastId.
     */
    String lastId;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        // Footer loading stays off until the fragment has seen the first page and its total.
        csrLayout.setFooterRefreshAble(false);

        adapter = new ReportAdapter(getPreActivity());
        setAdapter(adapter);

    }

    /**
     * 监听
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        adapter.setOnItemClickListener(l);
    }

    /**
     * 添加举报列表
     */
    public void appendList(List<ReportBean> beans,String last) {
        // An empty start falls back to the last row's id, and stays empty when beans is empty.
        lastId = TextUtils.isEmpty(last) && !beans.isEmpty()?beans.get(beans.size() - 1).getId():last;
        adapter.appendList(beans);
    }
    public void addList(List<ReportBean> beans,String last) {
        // With start "" and rows with ids 9, 8, 7, lastId becomes "7"; with start "12" it is "12"
        // whatever the rows are.
        lastId = TextUtils.isEmpty(last) && !beans.isEmpty()?beans.get(beans.size() - 1).getId():last;
        adapter.addList(beans);
    }

    public int getSize() {
        // This count includes any "-1" row the fragment appended.
        return adapter.getItemCount();
    }


    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    public String getLastId() {
        return lastId;
    }
}
