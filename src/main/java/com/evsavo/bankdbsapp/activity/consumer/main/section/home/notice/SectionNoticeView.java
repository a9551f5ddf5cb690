/*
 * List view for SectionNoticeActivity on top of RefreshView, backed by a SectionNoticeAdapter. It
 * keeps the paging cursor used by footer refreshes and reports the adapter's item count as its
 * size. addList replaces the adapter contents while appendList adds to them.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.SectionNoticeAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;

import java.util.List;

public class SectionNoticeView extends RefreshView {


    /**
     * Filled by SectionNoticeView_ViewBinding.
     */
    @BindView(R.id.top_title)
    RelativeLayout top_title;


    SectionNoticeAdapter adapter;
    /**
     * Cursor for the next footer request, taken from the server's start or from the last notice's
     * id.
     */
    String lastId;

    @Override
    public void onAttach(Activity activity, View root) {
        super.onAttach(activity, root);

        adapter = new SectionNoticeAdapter(activity);
        setAdapter(adapter);
    }


    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<NoticeBean> list, String lastId) {
        // When lastId is empty, the cursor is the last item's id, or stays empty with no item.
        this.lastId = TextUtils.isEmpty(lastId) && !list.isEmpty() ? list.get(list.size() - 1).getId() : lastId;
        // Unlike the news view, no forbidden filtering is applied to notices.
        adapter.appendList(list);
    }

    public void addList(List<NoticeBean> list, String lastId) {
        // An empty lastId with an empty list leaves the cursor empty.
        this.lastId = TextUtils.isEmpty(lastId) && !list.isEmpty() ? list.get(list.size() - 1).getId() : lastId;
        // Replaces whatever the adapter held, including an earlier "-1" end marker.
        adapter.addList(list);
    }

    public int getSize() {
        // The adapter's item count is used as the size, so an appended "-1" marker is counted too.
        return adapter.getItemCount();
    }

    public String getLastId() {
        return lastId;
    }
}
