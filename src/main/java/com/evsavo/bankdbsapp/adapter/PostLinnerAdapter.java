/*
 * Turns a list of PostBean into post rows, plus a footer row for a sentinel entry whose id is
 * "-1". getItemViewType picks the type, and getItemLayoutResId and getViewHolder turn that type
 * into a layout and a holder; the holder's onBindData then fills the row. Two flags, isBlock and
 * isPerson, apply to all rows and are read at bind time to hide the section strip and the tools
 * button. Clicks on a row, its tools icon, its avatar and its section strip go to one
 * OnPostItemClickListener, which may be null.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.Utils;

public class PostLinnerAdapter extends Rvdatper<PostBean> {
    /**
     * Type codes shared by getItemViewType, getViewHolder and getItemLayoutResId. They must stay
     * distinct for the footer check to work.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;

    private OnPostItemClickListener onItemClickListener;
    /**
     * When true, onBindData hides post_from_ly on every row bound after it is set. Rows already on
     * screen change only when they are rebound.
     */
    private boolean isBlock = false;

    /**
     * Stores isPerson. Like setIsBlock, it only affects rows bound after the call.
     */
    public void setPerson(boolean person) {
        isPerson = person;
    }

    /**
     * When true, every row hides post_tools, no matter which user wrote the post.
     */
    private boolean isPerson =false;

    public void setIsBlock(boolean isBlock) {
        this.isBlock = isBlock;
    }

    public PostLinnerAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        // The footer type gets a holder whose bind methods are empty, so the sentinel's other
        // fields are never read.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An item with id "-1" is the footer entry. Comparing against the literal first means a
        // null id gives a normal post row instead of throwing.
        if ("-1".equals(getItem(position).getId())){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * Holders read this field on every click, so replacing or clearing the listener takes effect
     * at the next tap.
     */
    public void setOnItemClickListener(OnPostItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_post_linner;
        }
    }

    class ViewHolder extends RvViewHolder<PostBean> {
        @BindView(R.id.post_hq)
        ImageView post_hq;
        @BindView(R.id.post_avatar)
        SimpleDraweeView post_avatar;
        @BindView(R.id.post_title)
        TextView post_title;
        @BindView(R.id.post_name)
        TextView post_name;//发表人
        @BindView(R.id.post_from)
        TextView post_from;//版块
        @BindView(R.id.post_content)
        TextView post_content;
        @BindView(R.id.post_content_img)
        SimpleDraweeView post_content_img;
        @BindView(R.id.post_comment_num)
        TextView post_comment_num;
        @BindView(R.id.post_zan_num)
        TextView post_zan_num;
        @BindView(R.id.post_tools)
        ImageView post_tools;

        @BindView(R.id.post_from_ly)
        LinearLayout post_from_ly;

        /**
         * The listeners below need post_tools, post_avatar and post_from_ly to be non-null as soon
         * as super(itemView) returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // The listener reads position and bean when the click happens. It therefore reports
            // the item last bound to this reused holder, not the one present when the holder was
            // created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, bean);
                    }
                }
            });
            // A child view with its own click listener takes the tap itself. Tapping the tools
            // icon, the avatar or the section strip sends only that callback, not onItemClick.
            post_tools.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSettingClick(position, bean);
                    }
                }
            });
            post_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAvatarClick(position, bean);
                    }
                }
            });
            post_from_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSectionClick(position, bean);
                    }
                }
            });

        }

        @Override
        public void onChangeData(int position, PostBean bean) {
        }


        @Override
        public void onBindData(int position, PostBean bean) {
            // Every visibility here is set in both directions because holders are reused. post_hq
            // shows only when is_quality is exactly "1".
            post_hq.setVisibility("1".equals(bean.getIs_quality()) ? View.VISIBLE : View.GONE);
            post_title.setText(bean.getTitle());
            // With no user, the default avatar and an empty name overwrite whatever a previous
            // post left in the reused row.
            if (bean.getUser() != null) {
                if (TextUtils.isEmpty(bean.getUser().getAvatar())) {
                    post_avatar.setActualImageResource(R.drawable.test_avatar);
                } else {
                    post_avatar.setImageURI(bean.getUser().getAvatar());
                }
                post_name.setText(bean.getUser().getNick());
            } else {
                post_avatar.setActualImageResource(R.drawable.test_avatar);
                post_name.setText("");
            }

            // A fixed fallback label stands in when the post has no block.
            post_from.setText(bean.getBlock() == null ? "未知版块" : bean.getBlock().getTitle());
            post_content.setText(bean.getContent());
            // A null or empty cover hides the image view. Otherwise the view is shown.
            post_content_img.setVisibility(TextUtils.isEmpty(bean.getCover_image()) ? View.GONE : View.VISIBLE);
            post_content_img.setImageURI(bean.getCover_image());
            // Both counts are formatted by Utils.numStyle and placed after a fixed label prefix.
            post_comment_num.setText("评论 " + Utils.numStyle(bean.getComment_total()));
            post_zan_num.setText("点赞 " + Utils.numStyle(bean.getLike_total()));
            // isBlock hides the section strip, and so its click callback, on every row bound while
            // it is set.
            post_from_ly.setVisibility(isBlock ? View.GONE : View.VISIBLE);
            // Hide the tools on a person page or on the current user's own posts
            post_tools.setVisibility((isPerson || (BaseApplication.getInstance().getUserInfo()!=null&&bean.getUser()!=null&&((UserBean) BaseApplication.getInstance().getUserInfo()).getId().equals(bean.getUser().getId())))?View.GONE:View.VISIBLE);

        }
    }

    /**
     * Holder for the "-1" sentinel. It binds nothing and attaches no listener, so the footer
     * layout shows as inflated.
     */
    class FooterViewHolder extends RvViewHolder<PostBean> {

        public FooterViewHolder(View inflate) {
            super(inflate);
        }

        @Override
        public void onChangeData(int position, PostBean bean) {

        }

        @Override
        public void onBindData(int position, PostBean bean) {

        }
    }
}
