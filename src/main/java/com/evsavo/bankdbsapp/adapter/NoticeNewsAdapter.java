/*
 * Feeds a list of MsgBean messages into a recycler list, where an item whose id is "-1" shows as a
 * footer row and every other item shows as a message row. getItemViewType picks view type 0 or 1.
 * getItemLayoutResId and getViewHolder then map that same number to the footer layout and
 * FooterViewHolder, or to the message layout and ViewHolder. Message rows show sender, type text,
 * time and content, and they send whole-row, button and header clicks to one
 * OnFollowItemClickListener set from outside.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.msg.MsgBean;

public class NoticeNewsAdapter extends Rvdatper<MsgBean> {

        private static final int TYPE_FOOTER = 0;
        private static final int TYPE_ITEM = 1;

        public NoticeNewsAdapter(Context context) {
            super(context);
        }

        @Override
        protected RvViewHolder getViewHolder(int viewType, View view) {
            // The 0 here must match the footer value returned by getItemViewType; any other value,
            // including 1, gets a message holder.
            if (viewType == 0) {
                return new FooterViewHolder(view);
            } else {
                return new ViewHolder(view);
            }
        }


        @Override
        public int getItemViewType(int position) {
            // An item with a null id gives false here and becomes a message row. For example, an
            // id of "-1" yields 0 and so the footer layout, while an id of "15" yields 1.
            if ("-1".equals(getItem(position).getId())) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * It is read only when a click happens, so it may be set or replaced after holders exist;
         * while it is null, clicks do nothing.
         */
        private OnFollowItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnFollowItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }


        @Override
        protected int getItemLayoutResId(int viewType) {
            // Must agree with getViewHolder for the same view type, because the message holder
            // needs the ids in item_notice_news while the footer holder binds none.
            if (viewType == 0) {
                return R.layout.item_footer;
            } else {
                return R.layout.item_notice_news;
            }
        }

        class ViewHolder extends RvViewHolder<MsgBean> {

            @BindView(R.id.notice_news_username)
            TextView notice_news_username;
            @BindView(R.id.notice_news_content)
            TextView notice_news_content;//TYPE
            @BindView(R.id.notice_news_time)
            TextView notice_news_time;
            @BindView(R.id.notice_news_title)
            TextView notice_news_title;
            @BindView(R.id.notice_news_title_ly)
            RelativeLayout notice_news_title_ly;

            @BindView(R.id.notice_news_add_msg)
            TextView notice_news_add_msg;//INVITATION_CONTENT
            @BindView(R.id.notice_news_add_ly)
            LinearLayout notice_news_add_ly;
            @BindView(R.id.notice_news_add_btn)
            Button notice_news_add_btn;//AGREE

            public ViewHolder(View itemView) {
                super(itemView);

                // position and bean come from RvViewHolder and are read at click time, not
                // captured here.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, bean);
                        }
                    }
                });

                // This listener and the next one dereference bound fields, so those fields must
                // already be filled when super(itemView) returns, or construction throws a
                // NullPointerException.
                notice_news_add_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onBtnClick(position, bean);
                        }
                    }
                });

                // Clicks on the header block go to onAvatarClick instead of the row listener.
                notice_news_title_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAvatarClick(position, bean);
                        }
                    }
                });

            }

            @Override
            public void onBindData(final int pos, MsgBean itemData) {
                notice_news_username.setText(itemData.getFrom_user_nick());
                notice_news_content.setText(itemData.getType_show());
                notice_news_time.setText(itemData.getCreated());

                // The header block shows only for type "1" or "2", and the add block only for type
                // "4", so for type "3" both are hidden. Setting GONE explicitly in the other cases
                // resets a recycled row.
                notice_news_title_ly.setVisibility("1".equals(itemData.getType()) || "2".equals(itemData.getType()) ? View.VISIBLE : View.GONE);

                notice_news_add_ly.setVisibility("4".equals(itemData.getType()) ? View.VISIBLE : View.GONE);
                // The button is enabled only for act_flg "0". The switch below sets labels
                // for "0", "1" and "3" and clears the label otherwise.
                notice_news_add_btn.setEnabled("0".equals(itemData.getAct_flg()));
                // Every branch sets the text, the default included, so a recycled button never
                // keeps an older label.
                switch (itemData.getAct_flg()) {
                    case "0":
                        notice_news_add_btn.setText("同意邀请");
                        break;
                    case "1":
                        notice_news_add_btn.setText("已同意");
                        break;
                    case "3":
                        notice_news_add_btn.setText("已失效");
                        break;
                    default:
                        notice_news_add_btn.setText("");
                        break;
                }
                // The same content string fills both the add-block message and the header title;
                // only whichever block was made visible above is seen.
                notice_news_add_msg.setText(itemData.getContent());
                notice_news_title.setText(itemData.getContent());
            }

            @Override
            public void onChangeData(int pos, MsgBean itemData) {

            }
        }

        /**
         * Uses the footer layout as is; it binds no fields and ignores its item, whose only role
         * is the "-1" id.
         */
        class FooterViewHolder extends RvViewHolder<MsgBean> {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onBindData(final int pos, MsgBean itemData) {

            }

            @Override
            public void onChangeData(int pos, MsgBean itemData) {

            }
        }

    }
