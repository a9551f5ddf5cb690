/*
 * Backs the host notice list: it creates the HostNoticeAdapter when attached, forwards item
 * listeners and list changes to it, and keeps the paging cursor that the activity reads back for
 * the next load-more request.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.host;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.HostNoticeAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnAuditItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;

import java.util.List;

public class SectionHostNoticeView extends RefreshView {
    @BindView(R.id.top_title)
    RelativeLayout top_title;
    @BindView(R.id.btn_add)
    TextView btn_add;

    /**
     * Created in onAttach, so setOnAuditItemClickListener and the list methods need onAttach to
     * have run first.
     */
    HostNoticeAdapter hostNoticeAdapter;

    /**
     * Cursor for the next page, set by appendList and addList. It is null until the first page
     * arrives.
     */
    String lastId;
    boolean isHost = false;
    @Override
    public void onAttach(Activity context, View rootView) {
        super.onAttach(context, rootView);
        hostNoticeAdapter = new HostNoticeAdapter(context);
        setAdapter(hostNoticeAdapter);
    }

    public void setData(boolean isHost){
        this.isHost = isHost;

        // Only a host sees the add button. GONE also removes the button's space from the layout.
        btn_add.setVisibility(isHost ? View.VISIBLE : View.GONE);
    }

    public void setOnAuditItemClickListener(OnAuditItemClickListener onAuditItemClickListener){
        hostNoticeAdapter.setOnItemClickListener(onAuditItemClickListener);
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    public void appendList(List<NoticeBean> notices,String lastId){
        // Uses the server's start as the next cursor. When start is empty, it uses the last
        // appended item's id instead, or stays empty when no item came.
        this.lastId = TextUtils.isEmpty(lastId) && !notices.isEmpty() ? notices.get(notices.size() - 1).getId() : lastId;
        hostNoticeAdapter.appendList(notices);
    }
    public void addList(List<NoticeBean> notices,String lastId){
        // Same cursor rule as appendList. The items go to the adapter's addList, which the header
        // refresh uses for the first page.
        this.lastId = TextUtils.isEmpty(lastId) && !notices.isEmpty() ? notices.get(notices.size() - 1).getId() : lastId;
        hostNoticeAdapter.addList(notices);
    }

    public int getSize(){
        // Returns the adapter's item count, which the activity compares with the server total.
        return hostNoticeAdapter.getItemCount();
    }


    public String getLastId() {
        return lastId;
    }

    public void removeItem(NoticeBean bean){
        hostNoticeAdapter.removeItem(bean);
    }


}
