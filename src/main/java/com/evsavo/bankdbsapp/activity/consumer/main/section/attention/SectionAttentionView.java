package com.evsavo.bankdbsapp.activity.consumer.main.section.attention;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostGridAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.weight.PostGridItemDecoration;

import java.util.List;

/**
 * Two-column grid of blocks. It keeps the paging cursor from the latest response.
 */
public class SectionAttentionView extends RefreshView {
    PostGridAdapter adapter;

    String start;
    @BindView(R.id.unlogin_view)
    LinearLayout unlogin_view;

    @Override
    public void onAttach(Activity preActivity, View view) {
        super.onAttach(preActivity, view);

        adapter = new PostGridAdapter(preActivity);
        setAdapter(adapter);
    }

    @Override
    protected int obtainEmptyView() {
        // Returns 0 when logged out, so no empty layout is supplied then; the unlogin_view covers
        // that case instead.
        return BaseApplication.getInstance().isLogin()?R.layout.view_empty_likesectionlist:0;
    }

    @Override
    protected RecyclerView.LayoutManager obtainLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(preActivity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 0 take both columns, and every other type takes one cell.
                if (crv.getAdapter().getItemViewType(position) == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        crv.addItemDecoration(new PostGridItemDecoration());
        return layoutManager;
    }

    public void setUnloginView(){
        unlogin_view.setVisibility(BaseApplication.getInstance().isLogin()?View.GONE:View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Both appendList and addList store start as the cursor for the next page.
     */
    public void appendList(List<BlockBean> list, String start) {
        this.start = start;
        adapter.appendList(list);
    }

    public void addList(List<BlockBean> list, String start) {
        this.start = start;
        adapter.addList(list);
    }

    public int getSize() {
        return adapter.getItemCount();
    }

    /**
     * If start is empty, the last item's id is used instead. This needs at least one item, or
     * get(-1) throws.
     */
    public String getLastId() {
        if(TextUtils.isEmpty((start))){
            return adapter.getList().get(adapter.getItemCount() - 1).getId();
        }

        return start;
    }
}
