/*
 * Shows FollowBean avatars using one layout, and each click is sent to an optional
 * OnItemClickListener. Besides the list, the adapter keeps a total string set through setTotal.
 * The holder at position 7 uses it to show a count of total minus eight.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.user.FollowBean;

public class PersonAvatarAdapter extends Rvdatper<FollowBean> {

    /**
     * Kept as text and parsed on every bind; an empty or null value hides the count block.
     */
    String total;
    public PersonAvatarAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        return new ViewHolder(view);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_person_avatar;
    }

    class ViewHolder extends RvViewHolder<FollowBean> {

        @BindView(R.id.item_avatar_img)
        SimpleDraweeView item_avatar_img;
        @BindView(R.id.item_avatar_num_ly)
        RelativeLayout item_avatar_num_ly;
        @BindView(R.id.item_avatar_num)
        TextView item_avatar_num;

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
        public void onBindData(final int pos, FollowBean itemData) {
            // An empty or null avatar URL falls back to a bundled drawable instead of loading an
            // image.
            if (TextUtils.isEmpty(itemData.getAvatar()))
                item_avatar_img.setActualImageResource(R.drawable.test_avatar);
            else
                item_avatar_img.setImageURI(itemData.getAvatar());

            item_avatar_num_ly.setVisibility(pos == 7 ? View.VISIBLE : View.GONE);
            // The count block ends up visible only at position 7, with a non-empty total other
            // than 8. For example, total "20" at position 7 shows "12+", and total "8" hides the
            // block. A total that is not an integer makes parseInt throw NumberFormatException,
            // and the text is set at every position even when the block is hidden.
            if (!TextUtils.isEmpty(total)) {
                item_avatar_num_ly.setVisibility(pos == 7 && Integer.parseInt(total) != 8 ? View.VISIBLE : View.GONE);
                item_avatar_num.setText((Integer.parseInt(total) - 8) + "+");
            } else
                item_avatar_num_ly.setVisibility(View.GONE);
        }

        @Override
        public void onChangeData(int pos, FollowBean itemData) {

        }
    }

}
