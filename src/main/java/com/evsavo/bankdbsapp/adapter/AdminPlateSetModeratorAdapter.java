/*
 * Adapter for choosing a plate's moderators. Each row shows a user with either a set button or a
 * cancel button, depending on is_manager. The set button is enabled only while the current
 * moderator count is below the allowed total. initManagerSize supplies the counts and
 * addManagerSize adjusts them; both refresh the whole list so every row re-checks its set button.
 * Items with id "-1" render as an empty footer row.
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

public class AdminPlateSetModeratorAdapter extends Rvdatper<UserBean> {
    private OnItemClickListener onItemClickListener;
    private static final int TYPE_FOOTER = 0;  //脚部布局的type
    private static final int TYPE_ITEM = 1;    //内容布局的type
    /**
     * Current moderator count and the limit. Both start at 0, so every set button stays disabled
     * until initManagerSize parses them.
     */
    private int managerSize;
    private int managerTotal;

    public AdminPlateSetModeratorAdapter(Context context) {
        super(context);
    }

    public void initManagerSize(String s, String t) {
        // If s fails to parse, nothing changes. If only t fails, managerSize is updated and
        // managerTotal keeps its old value. The list is refreshed in every case.
        try {
            managerSize = Integer.parseInt(s);
            managerTotal = Integer.parseInt(t);

        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    public void addManagerSize(String is_manager) {
        // "0" decrements the count, and any other value, including null, increments it. Example:
        // size 2 and total 3, then addManagerSize("1") gives 3, so every set button becomes
        // disabled.
        if ("0".equals(is_manager)) {
            managerSize--;
        } else {
            managerSize++;

        }
        notifyDataSetChanged();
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
        // As in the other admin adapters, a "-1" id at any position makes that row a footer.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        } else {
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
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.btn_cancel_moderator)
        View btnCancel;
        @BindView(R.id.btn_set_moderator)
        View btnSet;

        public ViewHolder(View itemView) {
            super(itemView);
            // Set and cancel make the identical onItemClick call, so the listener can only tell
            // them apart from the bean's is_manager. The listener is called with no null check, so
            // it must be set before any click.
            btnSet.setOnClickListener(v -> {
                onItemClickListener.onItemClick(position, bean);
            });

            btnCancel.setOnClickListener(v -> {
                onItemClickListener.onItemClick(position, bean);

            });
        }

        @Override
        public void onBindData(int position, UserBean item) {
            if (TextUtils.isEmpty(item.getAvatar())) {
                ivUserIcon.setActualImageResource(R.drawable.test_avatar);
            } else {
                ivUserIcon.setImageURI(item.getAvatar());
            }
            tvUserName.setText(item.getNick());
            tvUserInfo.setText(item.getIntroduction());
            // Exactly one button is visible: cancel when is_manager is "1", set otherwise.
            // is_manager must be non-null here.
            btnCancel.setVisibility(item.getIs_manager().equals("1") ? View.VISIBLE : View.GONE);
            btnSet.setVisibility(!item.getIs_manager().equals("1") ? View.VISIBLE : View.GONE);

            // Example: managerSize 2 and managerTotal 3 leave set enabled at full opacity, while 3
            // and 3 disable it at half opacity. The cancel button is never disabled.
            if (managerSize < managerTotal) {
                btnSet.setEnabled(true);
                btnSet.setAlpha(1.0f);

            } else {
                btnSet.setEnabled(false);
                btnSet.setAlpha(0.5f);
            }
        }

        @Override
        public void onChangeData(int position, UserBean item) {
            // Refreshes only the two buttons and their enabled state; avatar and text stay as last
            // bound.
            btnCancel.setVisibility(item.getIs_manager().equals("1") ? View.VISIBLE : View.GONE);
            btnSet.setVisibility(!item.getIs_manager().equals("1") ? View.VISIBLE : View.GONE);
            if (managerSize < managerTotal) {
                btnSet.setEnabled(true);
                btnSet.setAlpha(1.0f);

            } else {
                btnSet.setEnabled(false);
                btnSet.setAlpha(0.5f);
            }

        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        // Footer type maps to item_footer, and every other type maps to the set-moderator row
        // layout.
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }
        return R.layout.viewholder_admin_user_set_moderator;
    }


}
