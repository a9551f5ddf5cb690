/*
 * Lists TopicBean entries as topic rows, with a footer row for any item whose id is "-1".
 * getItemViewType picks the type, and getItemLayoutResId and getViewHolder map it either to
 * item_footer with an empty FooterViewHolder or to item_topic with ViewHolder. The page index set
 * through setIndex decides which of the time, comment count and block name a row shows, so it
 * should be set before rows are bound. Taps on topic rows go to the listener from
 * setOnItemClickListener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.util.Utils;

public class TopicAdapter extends Rvdatper<TopicBean> {

    private static final int TYPE_FOOTER = 0;  //类型1
    private static final int TYPE_ITEM = 1;  //类型2
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0 and is read in every onBindData, where only 0, 1 and 2 are handled.
     */
    private int index = 0;

    public TopicAdapter(Context context) {
        super(context);
    }

    /**
     * 设置当前页面索引，根据索引做显示区分
     *
     * @param index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        if (viewType == TYPE_FOOTER) return new FooterViewHolder(view);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {  //一定要记得实现该方法，否则调用不到该ViewHolder
        // A null id gives TYPE_ITEM, because the literal is the receiver of equals.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 设置点击回调监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_topic;
        }
    }

    /**
     * ITEM
     */
    class ViewHolder extends RvViewHolder<TopicBean> {

        @BindView(R.id.topic_img)
        SimpleDraweeView topic_img;
        @BindView(R.id.topic_title)
        TextView topic_title;
        @BindView(R.id.topic_comment_num)
        TextView topic_comment_num;
        @BindView(R.id.topic_from)
        TextView topic_from;
        @BindView(R.id.topic_content)
        TextView topic_content;
        @BindView(R.id.topic_time)
        TextView topic_time;
        @BindView(R.id.topic_comment_num_ly)
        LinearLayout topic_comment_num_ly;

        public ViewHolder(View itemView) {
            super(itemView);

            // The handler reads position and bean when the tap happens, so it reports the data the
            // row holds at that moment.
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
        public void onChangeData(int position, TopicBean bean) {

        }

        @Override
        public void onBindData(int position, TopicBean bean) {
            // For example, index 1 hides the time and the block name and shows the comment count.
            // Any other value sets no visibility, so a recycled row keeps whatever it showed
            // before.
            switch (index) {
                case 0:
                    topic_time.setVisibility(View.GONE);
                    topic_comment_num_ly.setVisibility(View.VISIBLE);
                    topic_from.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    topic_time.setVisibility(View.GONE);
                    topic_comment_num_ly.setVisibility(View.VISIBLE);
                    topic_from.setVisibility(View.GONE);
                    break;

                case 2:
                    topic_time.setVisibility(View.VISIBLE);
                    topic_comment_num_ly.setVisibility(View.GONE);
                    topic_from.setVisibility(View.VISIBLE);
                    break;
            }



            // setImageURI runs even for an empty cover, and the next line then hides the view, so
            // rows without a cover take no image space.
            topic_img.setImageURI(bean.getCover_image());
            topic_img.setVisibility(TextUtils.isEmpty(bean.getCover_image()) ? View.GONE : View.VISIBLE);
            topic_title.setText(bean.getTitle());
            // The count gets the prefix "参与 " and the time gets "提交于 ". The time text is set even
            // when the index hides it.
            topic_comment_num.setText("参与 " + Utils.numStyle(bean.getPosts_total()));
            topic_content.setText(bean.getContent());
            topic_time.setText("提交于 " + Utils.forbiddenTimeTrun(bean.getCreated()));
            // A topic with no block shows the fixed text "未知版块" instead of throwing on getTitle.
            topic_from.setText(bean.getBlock() == null ? "未知版块" : bean.getBlock().getTitle());
        }
    }

    /**
     * FOOTER
     */
    class FooterViewHolder extends RvViewHolder<TopicBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onChangeData(int position, TopicBean bean) {

        }

        @Override
        public void onBindData(int position, TopicBean bean) {

        }
    }
}
