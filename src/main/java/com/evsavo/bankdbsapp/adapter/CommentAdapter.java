/*
 * Shows a list of comments, where an entry whose id is "-1" is treated as a footer row and every
 * other entry as a comment row. getItemViewType picks the type from the bean, getItemLayoutResId
 * and getViewHolder use that type to choose the layout and holder, and onBindData fills a comment
 * row from its CommentBean. A comment row shows the author, an optional quoted comment, and reply
 * and delete entries whose visibility depends on the login state, the isManager flag and the
 * bean's is_show value. Taps on the avatar, quoted avatar, reply and delete entries go to one
 * optional listener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnCommetnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.post.comment.CommentBean;
import com.evsavo.bankdbsapp.bean.post.comment.CommentQuoteBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.Utils;

public class CommentAdapter extends Rvdatper<CommentBean> {

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Set through setManager; when true, delete is offered on comments with is_show "0" whoever
     * wrote them.
     */
    boolean isManager = false;

    private OnCommetnItemClickListener onItemClickListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    public void setManager(boolean isManager) {
        this.isManager = isManager;
        // Rebinds every visible row so delete entries drawn under the old flag are updated.
        notifyDataSetChanged();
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
        CommentBean bean = getItem(position);
        // Comparing from the literal side means a bean with a null id counts as a normal comment.
        // For example, id "-1" gives TYPE_FOOTER (0), while id "42" or null gives TYPE_ITEM (1).
        if ("-1".equals(bean.getId())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setOnItemClickListener(OnCommetnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class FooterViewHolder extends RvViewHolder<CommentBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, CommentBean bean) {

        }

        @Override
        public void onChangeData(int position, CommentBean bean) {

        }
    }

    class ViewHolder extends RvViewHolder<CommentBean> {


        @BindView(R.id.comment_content)
        TextView comment_content;
        @BindView(R.id.comment_time)
        TextView comment_time;
        @BindView(R.id.comment_name)
        TextView comment_name;
        @BindView(R.id.comment_avatar)
        SimpleDraweeView comment_avatar;
        @BindView(R.id.comment_recomment)
        LinearLayout comment_recomment;
        @BindView(R.id.recomment_content)
        TextView recomment_content;
        @BindView(R.id.recomment_time)
        TextView recomment_time;
        @BindView(R.id.recomment_name)
        TextView recomment_name;
        @BindView(R.id.recomment_avatar)
        SimpleDraweeView recomment_avatar;
        @BindView(R.id.comment_recomment_ly)
        RelativeLayout comment_recomment_ly;
        @BindView(R.id.comment_del)
        TextView comment_del;

        public ViewHolder(View itemView) {
            super(itemView);

            // The views must already be bound when super returns, otherwise these calls throw.
            // Each handler reads the holder's position and bean at tap time, so it reports the row
            // currently bound rather than the one present when the holder was built. Taps do
            // nothing until a listener is set.
            comment_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onAvatarItemClick(position, bean);
                    }
                }
            });
            recomment_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReCommentAvatarClick(position, bean);
                    }
                }
            });

            comment_recomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReCommentClick(position, bean);
                    }
                }
            });

            comment_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDelClick(position, bean);
                    }
                }
            });
        }


        @Override
        public void onBindData(int position, CommentBean bean) {
            // Content is parsed as HTML, while the quoted comment's content below is set as plain
            // text.
            comment_content.setText(Html.fromHtml(bean.getContent()));
            comment_time.setText(Utils.forbiddenTimeTrun1(bean.getCreated()));
            if (bean.getUser() != null) {
                comment_name.setText(bean.getUser().getNick());
                // Every branch sets both name and avatar, so a recycled holder never keeps the
                // previous row's author. An empty or null avatar falls back to the bundled
                // placeholder.
                if (TextUtils.isEmpty(bean.getUser().getAvatar())) {
                    comment_avatar.setActualImageResource(R.drawable.test_avatar);
                } else {
                    comment_avatar.setImageURI(bean.getUser().getAvatar());
                }
            } else {
                comment_name.setText("");
                comment_avatar.setActualImageResource(R.drawable.test_avatar);
            }

            CommentQuoteBean cquoteBean = bean.getQuote();
            if (cquoteBean == null) {
                // The quote block is either hidden or filled in full, so a recycled row never
                // shows a stale quote.
                comment_recomment_ly.setVisibility(View.GONE);
            } else {
                comment_recomment_ly.setVisibility(View.VISIBLE);
                recomment_content.setText(bean.getQuote().getContent());
                recomment_time.setText(Utils.forbiddenTimeTrun1(bean.getQuote().getCreated()));
                recomment_name.setText(bean.getQuote().getUser() != null ? bean.getQuote().getUser().getNick() : "");
                if (bean.getQuote().getUser() == null || TextUtils.isEmpty(bean.getQuote().getUser().getAvatar())) {
                    recomment_avatar.setActualImageResource(R.drawable.test_avatar);
                } else {
                    recomment_avatar.setImageURI(bean.getQuote().getUser().getAvatar());
                }
                // The quoted author's avatar is drawn at 60% opacity; this only matters while the
                // quote block is visible.
                recomment_avatar.setAlpha(0.6f);
            }

            // Delete is offered to the comment's author or a manager, only while the comment is shown
            if (BaseApplication.getInstance().isLogin()) {
                // Worked cases: a logged-in author viewing their own comment with is_show "0" sees
                // delete, and so does a manager viewing someone else's comment with is_show "0".
                // Neither sees it for is_show "1" or null, since the check needs exactly "0". The
                // current user info is cast to UserBean for the id comparison.
                if (((bean.getUser() != null && bean.getUser().getId().equals(
                        ((UserBean) BaseApplication.getInstance().getUserInfo()).getId())) || isManager)
                        && "0".equals(bean.getIs_show())) {
                    comment_del.setVisibility(View.VISIBLE);
                } else {
                    comment_del.setVisibility(View.GONE);
                }
            } else {
                comment_del.setVisibility(View.GONE);
            }
            // The reply entry uses a looser test than delete: it is hidden only for is_show "1",
            // so a null or any other value leaves reply visible while delete stays hidden.
            comment_recomment.setVisibility("1".equals(bean.getIs_show()) ? View.GONE : View.VISIBLE);

        }

        @Override
        public void onChangeData(int position, CommentBean bean) {

        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        // Must agree with getViewHolder: the footer type gets item_footer and every other type
        // gets item_comment.
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }
        return R.layout.item_comment;
    }
}
