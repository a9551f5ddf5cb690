/*
 * Adds outer gaps to single-span cells of a two-column grid that match the gap between them; items
 * spanning both columns get no offsets.
 */
package com.evsavo.bankdbsapp.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ww.com.core.ScreenUtil;

/**
 * Even gaps around the cells of a two-column grid; rows spanning both columns get none.
 */
public class PostGridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Any span size other than 1 returns early and leaves outRect untouched.
        if (lp.getSpanSize() != 1) return;
        int gap = ScreenUtil.getScalePxValue(24);
        boolean left = lp.getSpanIndex() == 0;
        // The outer side gets the full gap and the inner side half, so two neighbours add up to
        // one gap. With a scaled gap of 24 px, the left cell gets 24/12 and the right 12/24, each
        // with 24 on top and 0 below.
        outRect.set(left ? gap : gap / 2, gap, left ? gap / 2 : gap, 0);
    }
}
