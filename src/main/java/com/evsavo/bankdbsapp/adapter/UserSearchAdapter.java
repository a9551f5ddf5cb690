/*
 * Adapter for a list of user search results, with a footer row marked by an item whose id is "-1".
 * The item type picks both the layout (getItemLayoutResId) and the holder class (getViewHolder),
 * so the two methods must stay in step. Taps on a row and on its follow button go, with position
 * and bean, to a listener set through setOnItemClickListener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnUserItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.user.FollowBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

public class UserSearchAdapter extends Rvdatper<FollowBean> {

    /**
     * View type codes. getItemViewType returns them and both factory methods compare against them.
     */
    private final static int TYPE_FOOTER = 0;
    private final static int TYPE_ITEM = 1;

    /**
     * May stay null. Each click handler checks it when the click happens, so setting it after
     * holders exist still takes effect.
     */
    private OnUserItemClickListener onItemClickListener;

    public UserSearchAdapter(Context context) {
        super(context);
    }


    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        if (viewType == TYPE_FOOTER){
            return new FooterViewHolder(view);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the id string. For example, id "-1" gives TYPE_FOOTER, while id "42" or a null
        // id gives TYPE_ITEM.
        if ("-1".equals(getItem(position).getId())){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnUserItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER){
            return R.layout.item_footer;
        }
        return R.layout.item_search_user;
    }

    class ViewHolder extends RvViewHolder<FollowBean>{

        @BindView(R.id.item_avatar)
        SimpleDraweeView item_avatar;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_fans)
        TextView item_fans;
        @BindView(R.id.item_attention)
        ImageView item_attention;

        public ViewHolder(View itemView) {
            super(itemView);
            // position and bean are read when the click happens, not when the holder is built, so
            // the callback gets whatever the holder holds at that moment.
            itemView.setOnClickListener(v ->{
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(position, bean);
                }
            });
            // item_attention must already be bound here, or this call throws NullPointerException.
            item_attention.setOnClickListener(v ->{
                if (onItemClickListener != null){
                    onItemClickListener.onItemAttentionClick(position, bean);
                }
            });
        }

        @Override
        public void onChangeData(int position, FollowBean bean) {

        }

        @Override
        public void onBindData(int position, FollowBean bean) {
            // A null or empty avatar URL falls back to the bundled placeholder drawable.
            if (TextUtils.isEmpty(bean.getAvatar())) {
                item_avatar.setActualImageResource(R.drawable.test_avatar);
            } else {
                item_avatar.setImageURI(bean.getAvatar());
            }
            item_name.setText(bean.getNick());
            // For example, a follower count of 12 shows as "12粉丝".
            item_fans.setText(bean.getFollowerCount()+"粉丝");

            // Only the exact string "0" shows the not-followed icon. Any other value, null
            // included, shows the followed icon.
            item_attention.setBackgroundResource("0".equals(bean.getIs_follow()) ? R.drawable.icon_attention : R.drawable.icon_attentioned);
            // The follow button is hidden only on the signed-in user's own row. When nobody is
            // logged in, it stays visible.
            item_attention.setVisibility(BaseApplication.getInstance().isLogin() && bean.getId().equals(((UserBean)BaseApplication.getInstance().getUserInfo()).getId()) ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Footer rows bind nothing and only show the item_footer layout.
     */
    class FooterViewHolder extends RvViewHolder<FollowBean>{

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onChangeData(int position, FollowBean bean) {

        }

        @Override
        public void onBindData(int position, FollowBean bean) {

        }
    }

}
