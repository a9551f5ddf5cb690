/*
 * Lists followed users, treating an entry with id "-1" as a footer row and the rest as user rows.
 * getItemViewType decides the type from the bean, and getItemLayoutResId and getViewHolder turn it
 * into the item_footer or item_follow layout and the matching holder. A user row shows avatar,
 * nickname and introduction, and forwards taps on the row, its button and its avatar to one
 * optional listener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.user.FollowBean;

public class FollowAdapter extends Rvdatper<FollowBean> {

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    private OnFollowItemClickListener onItemClickListener;

    public FollowAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        FollowBean bean = getItem(position);
        // A null id compares unequal to the literal, so it yields a normal row.
        if ("-1".equals(bean.getId())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setOnItemClickListener(OnFollowItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class FooterViewHolder extends RvViewHolder<FollowBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, FollowBean bean) {

        }

        @Override
        public void onChangeData(int position, FollowBean bean) {

        }
    }

    class ViewHolder extends RvViewHolder<FollowBean> {

        @BindView(R.id.item_follow_avatar)
        SimpleDraweeView item_follow_avatar;
        @BindView(R.id.item_follow_name)
        TextView item_follow_name;
        @BindView(R.id.item_follow_introdution)
        TextView item_follow_introdution;
        @BindView(R.id.item_follow_btn)
        Button item_follow_btn;


        public ViewHolder(View itemView) {
            super(itemView);
            // Handlers read the holder's position and bean when tapped, so they report whatever
            // row is bound at that moment. Without a listener set, taps are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, bean);
                }
            });
            item_follow_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onBtnClick(position, bean);
                }
            });
            // The avatar and button have their own listeners, so a tap on either is handled by
            // that view and does not also fire onItemClick.
            item_follow_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onAvatarClick(position, bean);
                }
            });
        }

        @Override
        public void onBindData(int position, FollowBean bean) {
            // An empty or null avatar falls back to the placeholder drawable. Setting one or the
            // other every time keeps a recycled row from showing the previous user's picture.
            if (TextUtils.isEmpty(bean.getAvatar())) {
                item_follow_avatar.setActualImageResource(R.drawable.test_avatar);
            } else
                item_follow_avatar.setImageURI(bean.getAvatar());
            // The button is not touched here, so its look and text come only from the item_follow
            // layout.
            item_follow_name.setText(bean.getNick());
            item_follow_introdution.setText(bean.getIntroduction());

        }

        @Override
        public void onChangeData(int position, FollowBean bean) {

        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }
        return R.layout.item_follow;
    }
}
