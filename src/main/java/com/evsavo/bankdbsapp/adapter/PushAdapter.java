/*
 * Shows NoticeSysBean notices as rows with content, a time label and a delete button, plus a
 * footer row for a sentinel item whose id is "-1". The type from getItemViewType selects both the
 * layout in getItemLayoutResId and the holder in getViewHolder, so the two must agree on
 * TYPE_FOOTER and TYPE_ITEM. Taps on the row and on the delete button go to one
 * OnDelItemClickListener, if one is set.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;
import com.evsavo.bankdbsapp.util.Utils;

public class PushAdapter extends Rvdatper<NoticeSysBean> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;
    private OnDelItemClickListener onItemClickListener;


    public PushAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Same footer rule as the other list adapters. The literal is compared first, so a null id
        // gives a normal row.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnDelItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Binds nothing, so the sentinel's content and created fields are never read.
     */
    class FooterViewHolder extends RvViewHolder<NoticeSysBean> {

        public FooterViewHolder(View inflate) {
            super(inflate);
        }

        @Override
        public void onBindData(int position,NoticeSysBean bean) {
        }

        @Override
        public void onChangeData(int position, NoticeSysBean bean) {

        }
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_manager_notice;
        }
    }

    class ViewHolder extends RvViewHolder<NoticeSysBean> {
        @BindView(R.id.notice_content)
        TextView tvNoticeContent;
        @BindView(R.id.notice_time)
        TextView tvSendDate;
        @BindView(R.id.notice_del)
        TextView notice_del;
        public ViewHolder(View itemView) {
            super(itemView);
            // The lambdas read position and bean at click time, so they follow whichever item is
            // bound to this reused holder.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position,bean);
                }
            });
            // Tapping notice_del only calls onItemDelClick. The adapter itself removes nothing.
            notice_del.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelClick(position,bean);
                }
            });
        }

        @Override
        public void onChangeData(int position, NoticeSysBean bean) {

        }

        @Override
        public void onBindData(int position,NoticeSysBean bean) {
            tvNoticeContent.setText(bean.getContent());
            // The creation time is formatted by Utils.forbiddenTimeTrun and placed after a fixed
            // prefix.
            tvSendDate.setText("提交于" + Utils.forbiddenTimeTrun(bean.getCreated()));
        }
    }
}
