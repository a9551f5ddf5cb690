/*
 * Presents BlockBean entries in a recycler list, drawing any item whose id is "-1" as a footer and
 * all others as block cards. getItemViewType returns 0 or 1. Both getItemLayoutResId and
 * getViewHolder branch on that same value to choose either the footer layout and FooterViewHolder
 * or the item_post layout and ViewHolder. Cards show a cover image, title, follower and post
 * counts and an introduction, and a click on a card goes to an optional OnItemClickListener.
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
import com.evsavo.bankdbsapp.util.Utils;

public class PostGridAdapter extends Rvdatper<BlockBean> {

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    public PostGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        // 0 is the footer value from getItemViewType; any other type gets a card holder.
        if (viewType == 0) {
            return new FooterViewHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the exact string "-1" makes a footer; a null id gives type 1.
        if ("-1".equals(getItem(position).getId())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Read at click time, so setting it after the list is shown still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == 0) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_post;
        }
    }

    class ViewHolder extends RvViewHolder<BlockBean> {

        @BindView(R.id.post_img)
        SimpleDraweeView post_img;
        @BindView(R.id.post_title)
        TextView post_title;
        @BindView(R.id.post_fans_num)
        TextView post_fans_num;
        @BindView(R.id.post_num)
        TextView post_num;
        @BindView(R.id.post_content)
        TextView post_content;

        public ViewHolder(View itemView) {
            super(itemView);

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
        public void onBindData(final int pos, BlockBean itemData) {
            // An empty or null cover URL shows a bundled default image instead of loading from a
            // URI.
            if (TextUtils.isEmpty(itemData.getCover_image()))
                post_img.setActualImageResource(R.drawable.img_default_large);
            else
                post_img.setImageURI(itemData.getCover_image());
            post_title.setText(itemData.getTitle());
            // Both counts pass through Utils.numStyle, and each is prefixed with fixed label text
            // followed by a space.
            post_fans_num.setText("粉丝 " + Utils.numStyle(itemData.getFollowers_total()));
            post_num.setText("发帖 " + Utils.numStyle(itemData.getPosts_total()));
            post_content.setText(itemData.getIntroduction());
        }

        @Override
        public void onChangeData(int pos, BlockBean itemData) {

        }
    }

    /**
     * The footer holder keeps the footer layout unchanged and ignores its data.
     */
    class FooterViewHolder extends RvViewHolder<BlockBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(final int pos, BlockBean itemData) {

        }

        @Override
        public void onChangeData(int pos, BlockBean itemData) {

        }
    }

}
