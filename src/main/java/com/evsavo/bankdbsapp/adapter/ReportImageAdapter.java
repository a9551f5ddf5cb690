/*
 * Shows ImageBean entries as picked report images, plus an add tile chosen by a sentinel id.
 * getItemViewType marks an item whose id is "-1" as TYPE_FOOTER. getItemLayoutResId and
 * getViewHolder then give that item the add layout and AddViewHolder, and give every other item
 * the image layout and ViewHolder. Both holders pass taps to the one OnDelItemClickListener set
 * through setOnItemClickListener: the add tile calls onItemClick, and the cross on an image calls
 * onItemDelClick.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.ImageBean;

public class ReportImageAdapter extends Rvdatper<ImageBean>{

    private static final int TYPE_FOOTER = 0;  //类型1
    private static final int TYPE_ITEM = 1;  //类型2
    private OnDelItemClickListener onItemClickListener;

    public ReportImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        if (viewType == TYPE_FOOTER) return new AddViewHolder(view);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {  //一定要记得实现该方法，否则调用不到该ViewHolder
        // For example, an item with id "-1" returns 0, so it inflates item_report_add and is
        // handled by AddViewHolder. The literal is the receiver of equals, so a null id falls
        // through to TYPE_ITEM instead of throwing.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 设置点击回调监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnDelItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RvViewHolder<ImageBean> {

        @BindView(R.id.report_img)
        SimpleDraweeView report_img;
        @BindView(R.id.report_img_x)
        ImageView report_img_x;

        public ViewHolder(View itemView) {
            super(itemView);

            // The listener and the holder's position and bean are read when the tap happens, so a
            // listener set after the row was created still gets it. report_img_x must already be
            // bound when super(itemView) returns.
            report_img_x.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelClick(position, bean);
                }
            });
        }

        @Override
        public void onChangeData(int position, ImageBean bean) {

        }

        @Override
        public void onBindData(int position, ImageBean bean) {
            report_img.setImageURI("file://" + bean.getPath());
        }
    }

    class AddViewHolder extends RvViewHolder<ImageBean> {

        public AddViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }

        @Override
        public void onChangeData(int position, ImageBean bean) {

        }

        @Override
        public void onBindData(int position, ImageBean bean) {

        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_report_add;
        } else {
            return R.layout.item_report_img;
        }
    }
}
