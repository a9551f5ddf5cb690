/*
 * Shows BlockManagerBean items as avatar tiles, each with an image and a label, and passes a
 * tapped tile's position and bean to the listener set through setOnItemClickListener. Unlike the
 * audit lists it has one view type, so every item, whatever its id, uses the avatar layout.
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
import com.evsavo.bankdbsapp.bean.block.BlockManagerBean;

public class AvatarAdapter extends Rvdatper<BlockManagerBean> {

    /**
     * May stay null; the click handler checks it before calling.
     */
    private OnItemClickListener onItemClickListener;

    public AvatarAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        return new ViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutResId(int itemViewType) {
        return R.layout.item_avatar;
    }

    class ViewHolder extends RvViewHolder<BlockManagerBean> {
        @BindView(R.id.item_avatar_img)
        SimpleDraweeView item_avatar_img;
        @BindView(R.id.item_avatar_name)
        TextView item_avatar_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // position and bean are read at click time, so the handler reports the row last bound
            // to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, bean);
                    }
                }
            });
        }

        @Override
        public void onBindData(int position, BlockManagerBean bean) {
            // The label is the same fixed text for every item and does not come from the bean.
            item_avatar_name.setText("版主");
            // A null or empty avatar falls back to a bundled drawable; any other value is loaded
            // as an image URI.
            if (TextUtils.isEmpty(bean.getAvatar())) {
                item_avatar_img.setActualImageResource(R.drawable.test_avatar);
            } else {
                item_avatar_img.setImageURI(bean.getAvatar());
            }
        }

        @Override
        public void onChangeData(int position, BlockManagerBean bean) {

        }
    }

}
