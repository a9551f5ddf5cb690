/*
 * Holds the grid list for the total-section screen: a PostGridAdapter inside a two-column
 * GridLayoutManager, plus the paging cursor from the latest server page. The fragment feeds pages
 * in through addList and appendList, which both record that cursor. It then reads getLastId to
 * request the following page.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.total;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostGridAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.weight.PostGridItemDecoration;

import java.util.List;

public class SectionTotalView extends RefreshView {
    PostGridAdapter adapter;
    /**
     * Cursor from the latest page response. When it is empty or null, getLastId falls back to the
     * last item's id.
     */
    String start;

    @Override
    public void onAttach(Activity activity, View root) {
        super.onAttach(activity, root);

        adapter = new PostGridAdapter(activity);
        setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager obtainLayoutManager() {
        // Two columns: items of view type 0 span both columns, and every other type takes one.
        // Example: a type 0 item gets span 2 and fills a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(preActivity, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = crv.getAdapter().getItemViewType(position);
                return type == 0 ? 2 : 1;
            }
        });
        crv.addItemDecoration(new PostGridItemDecoration());
        return gridLayoutManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }


    public void appendList(List<BlockBean> items, String start) {
        this.start = start;
        adapter.appendList(items);
    }

    public void addList(List<BlockBean> items, String start) {
        this.start = start;
        adapter.addList(items);
    }


    public int getSize(){
        // This adapter item count is what the fragment compares with the server total.
        return adapter.getItemCount();
    }
    public String getLastId() {

        // Returns the stored start if it is non-empty; otherwise it returns the id of the last
        // adapter item, which requires at least one item in the list.
        return TextUtils.isEmpty(start) ? adapter.getList().get(adapter.getItemCount() - 1).getId() : start;
    }



    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_nopostlist;
    }
}
