/*
 * Adapter for the admin user list. Each row shows an avatar, a nickname and a role line built from
 * the moderator and merchant flags. A tap anywhere on the row goes to an OnItemClickListener.
 * Items with id "-1" use an empty footer holder and layout. Full binds and change binds both go
 * through setInfo, so they show the same content.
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
import com.evsavo.bankdbsapp.bean.user.UserBean;

public class AdminUserAdapter extends Rvdatper<UserBean> {
    private OnItemClickListener onItemClickListener;
    private static final int TYPE_FOOTER = 0;  //脚部布局的type
    private static final int TYPE_ITEM = 1;    //内容布局的type

    public AdminUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(itemView);
        }else{
            return new ViewHolder(itemView);

        }
    }


    @Override
    public int getItemViewType(int position) {
        if ("-1".equals(getItem(position).getId())){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class FooterViewHolder extends RvViewHolder<UserBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, UserBean item) {

        }

        @Override
        public void onChangeData(int position, UserBean item) {

        }
    }

    class ViewHolder extends RvViewHolder<UserBean> {
        @BindView(R.id.iv_user_icon)
        SimpleDraweeView ivUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_level)
        TextView tvUserLevel;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; with no listener set, taps do nothing. position
            // and bean are read at tap time.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean);
            });
        }

        @Override
        public void onBindData(int position, UserBean item) {
            setInfo(item);
        }

        @Override
        public void onChangeData(int position, UserBean item) {
            setInfo(item);
        }

        private void setInfo(UserBean item) {
            tvUserName.setText(item.getNick());
            // Role line examples: moderator and merchant gives "版主|商户", moderator only gives "版主",
            // merchant only gives "商户", and neither leaves it empty. Both flags are compared with
            // "1" and must be non-null.
            StringBuilder builder = new StringBuilder();
            if (item.getIs_manager().equals("1")) {
                builder.append("版主");
            }
            if (item.getIs_merchant().equals("1")) {
                if (item.getIs_manager().equals("1")) {
                    builder.append("|");
                }
                builder.append("商户");
            }
            tvUserLevel.setText(builder.toString());
            // An empty or null avatar uses the test_avatar drawable; otherwise the URL is loaded.
            if (TextUtils.isEmpty(item.getAvatar())) {
                ivUserIcon.setActualImageResource(R.drawable.test_avatar);
            } else {
                ivUserIcon.setImageURI(item.getAvatar());
            }
        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        // Footer type maps to item_footer, and every other type maps to the user row layout.
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }
        return R.layout.viewholder_admin_user_list;
    }


}
