/*
 * Lists NoticeBean entries as notice rows, with a footer row picked by a sentinel id. An item
 * whose id is "-1" gets TYPE_FOOTER, which maps to item_footer and FooterViewHolder. Every other
 * item is shown through item_notice with its content and a creation time formatted by
 * Utils.forbiddenTimeTrun. Taps on ordinary rows go to the listener set through
 * setOnItemClickListener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;
import com.evsavo.bankdbsapp.util.Utils;

public class SectionNoticeAdapter extends Rvdatper<NoticeBean> {

    private static final int TYPE_FOOTER = 0;  //类型1
    private static final int TYPE_ITEM = 1;  //类型2
    private OnItemClickListener onItemClickListener;

    public SectionNoticeAdapter(Context context) {
        super(context);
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
    protected RvViewHolder getViewHolder(int viewType, View view) {
        return viewType == TYPE_FOOTER ? new FooterViewHolder(view) : new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {  //一定要记得实现该方法，否则调用不到该ViewHolder
        // For example, a bean with id "-1" returns 0 and is shown as the footer. Putting the
        // literal first means a null id gives TYPE_ITEM instead of throwing.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_notice;
        }
    }

    /**
     * ITEM
     */
    class ViewHolder extends RvViewHolder<NoticeBean> {

        @BindView(R.id.notice_content)
        TextView notice_content;
        @BindView(R.id.notice_time)
        TextView notice_time;

        public ViewHolder(View itemView) {
            super(itemView);

            // Only ordinary rows register this handler, so tapping the footer reports nothing.
            // Position and bean are read at tap time.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }

        @Override
        public void onChangeData(int position, NoticeBean bean) {

        }

        @Override
        public void onBindData(int position, NoticeBean bean) {
            notice_content.setText(bean.getContent());
            notice_time.setText(Utils.forbiddenTimeTrun(bean.getCreated()));
        }
    }

    /**
     * FOOTER
     */
    class FooterViewHolder extends RvViewHolder<NoticeBean> {

        /**
         * It has no click handler and no bound views, so the footer layout stays exactly as
         * inflated.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onChangeData(int position, NoticeBean bean) {

        }

        @Override
        public void onBindData(int position, NoticeBean bean) {

        }
    }
}
