/*
 * Shows BlockBean entries as grid cells, each with a cover image and a title, all using the
 * item_section layout. A tap on a cell goes to the OnItemClickListener set through
 * setOnItemClickListener, with the cell's position and bean. With no listener set, taps are
 * dropped.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.block.BlockBean;

public class SectionGridAdapter extends Rvdatper<BlockBean> {

    /**
     * Null until setOnItemClickListener is called, and it can be replaced at any time, because
     * holders read it on each tap.
     */
    private OnItemClickListener onItemClickListener;

    public SectionGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        return new ViewHolder(view);
    }

    /**
     * 设置点击回调监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_section;
    }

    class ViewHolder extends RvViewHolder<BlockBean> {

        @BindView(R.id.section_img)
        SimpleDraweeView section_img;
        @BindView(R.id.section_title)
        TextView section_title;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }

        @Override
        public void onChangeData(int position, BlockBean bean) {

        }

        @Override
        public void onBindData(int position, BlockBean bean) {

            // TextUtils.isEmpty treats both null and "" as no cover, and then the bundled
            // img_default_large drawable is shown instead of loading a URI. Both branches set an
            // image on every bind, so a recycled cell never keeps another block's cover.
            if (TextUtils.isEmpty(bean.getCover_image())) {
                section_img.setActualImageResource(R.drawable.img_default_large);
            } else {
                section_img.setImageURI(bean.getCover_image());
            }

            section_title.setText(bean.getTitle());
        }
    }
}
