/*
 * Bottom sheet that lists sections in a three-column grid so the user can pick where to post.
 * Tapping a section passes its BlockBean to the listener, and the others button calls
 * onOthersClick. The list comes from newInstance and is read only in onAttach; a null or empty
 * list shows the empty view instead of the grid. Neither a section tap nor the others button
 * dismisses the sheet; only btn_close does. The list and the listener live in fields, not in the
 * argument Bundle.
 */
package com.evsavo.bankdbsapp.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.SectionGridAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.bean.block.BlockBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.ScreenUtil;

public class SendPostDialog extends BaseDialogFragment {
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.dialog_list)
    RecyclerView dialog_list;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_send_post;
    }

    /**
     * A new adapter is created on each onAttach.
     */
    SectionGridAdapter adapter;

    @Override
    protected void onAttach() {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().setCanceledOnTouchOutside(true);
        // A span count of 3 is why positions 0, 1 and 2 below make up the first row.
        dialog_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new SectionGridAdapter(getContext());
        dialog_list.setAdapter(adapter);
        dialog_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Both gaps are recomputed for every item the decoration measures.
                int topPx=ScreenUtil.getScalePxValue(29);
                int othersPx=ScreenUtil.getScalePxValue(12);

                // the first grid row gets a larger top gap
                int position = parent.getChildLayoutPosition(view);
                // Example with 7 items: positions 0 to 2 get the gap from 29 and positions 3 to 6
                // the gap from 12. The bottom offset is always zero, so rows are spaced only by
                // their top offsets.
                if (position == 0 || position == 1 || position == 2) {
                    outRect.top =topPx;
                } else {
                    outRect.top = othersPx;
                }
                outRect.bottom = 0;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                if(onSubClickListener!=null){
                    // The cast relies on the adapter handing back the BlockBean items it was given
                    // through addList.
                    onSubClickListener.onItemClick((BlockBean) o);
                }
            }
        });
        // The null check is needed because newInstance can store a null list in place of the
        // default empty ArrayList.
        if (list == null || list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the grid's space in the layout while it is hidden, unlike GONE.
            dialog_list.setVisibility(View.INVISIBLE);
        } else {
            empty.setVisibility(View.INVISIBLE);
            dialog_list.setVisibility(View.VISIBLE);
            adapter.addList(list);
        }
    }

    OnSubClickListener onSubClickListener;
    /**
     * The default empty list means a dialog constructed directly shows the empty view.
     */
    List<BlockBean> list = new ArrayList<>();

    @OnClick(R.id.btn_close)
    public void close() {
        dismiss();
    }

    private void setOnSubClickListener(OnSubClickListener onSubClickListener) {
        this.onSubClickListener = onSubClickListener;
    }

    public interface OnSubClickListener {
        void onItemClick(BlockBean bean);
        void onOthersClick();
    }

    public static SendPostDialog newInstance(List<BlockBean> list, OnSubClickListener onSubClickListener) {
        Bundle args = new Bundle();
        SendPostDialog fragment = new SendPostDialog();
        fragment.setOnSubClickListener(onSubClickListener);
        fragment.list = list;
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_others)
    public void chooseOthers(){
        if(onSubClickListener!=null){
            onSubClickListener.onOthersClick();
        }
    }
}
