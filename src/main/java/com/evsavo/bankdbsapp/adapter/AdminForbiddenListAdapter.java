/*
 * Adapter for the admin list of muted users. Each row shows an avatar, a nickname and the time the
 * mute ends. The cancel button and avatar taps are reported to an OnFollowItemClickListener. Items
 * with id "-1" act as footer rows with their own empty holder and layout. getItemViewType picks
 * the type from the item, and getViewHolder and getItemLayoutResId map that type to a holder and a
 * layout.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.user.ForbiddenBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.Utils;

public class AdminForbiddenListAdapter extends Rvdatper<UserBean> {
    private OnFollowItemClickListener onItemClickListener;
    private static final int TYPE_FOOTER = 0;  //脚部布局的type
    private static final int TYPE_ITEM = 1;    //内容布局的type

    public AdminForbiddenListAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(itemView);
        } else {
            return new ViewHolder(itemView);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The type is decided per item, so a "-1" id anywhere in the list renders as a footer, not
        // only at the end.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;

        }
    }

    public void setOnItemClickListener(OnFollowItemClickListener onItemClickListener) {
        // While no listener is set, cancel and avatar taps are ignored.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Binds nothing; the item_footer layout is shown as it is.
     */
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
        @BindView(R.id.tv_forbidden_term)
        TextView tvForbiddenTerm;
        @BindView(R.id.btn_cancel_forbidden)
        TextView btnCancelForbidden;

        public ViewHolder(View itemView) {
            super(itemView);
            // position and bean are read when the click happens, so they reflect the item
            // currently bound to this holder.
            btnCancelForbidden.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean);
            });

            ivUserIcon.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onAvatarClick(position, bean);
            });
        }

        @Override
        public void onBindData(int position, UserBean item) {
            // An empty or null avatar falls back to the bundled test_avatar drawable; otherwise
            // the URL is loaded into the Fresco view.
            if (TextUtils.isEmpty(item.getAvatar())) {
                ivUserIcon.setActualImageResource(R.drawable.test_avatar);
            } else {
                ivUserIcon.setImageURI(item.getAvatar());
            }
            tvUserName.setText(item.getNick());
            // When keep_silence is null, the term text is cleared.
            if (item.getKeep_silence() != null) {
                ForbiddenBean lockedUser = item.getKeep_silence();
                // The mute end time is formatted by Utils.forbiddenTimeTrun and followed by the
                // "解除" label.
                tvForbiddenTerm.setText(Utils.forbiddenTimeTrun(lockedUser.getKeep_silence_time()) + " 解除");
            } else {
                tvForbiddenTerm.setText("");
            }
        }

        @Override
        public void onChangeData(int position, UserBean item) {

        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        // Footer type maps to item_footer, and every other type maps to the muted-user row layout.
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }
        return R.layout.viewholder_admin_user_forbidden_list;
    }


}
