/*
 * Lists system notice records as rows of content and creation time, and turns a record whose id is
 * "-1" into a footer row. The view type picks both the footer or message layout and the matching
 * holder. Row taps are passed, with the holder's position and record, to an optional
 * OnItemClickListener.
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
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;
import com.evsavo.bankdbsapp.util.Utils;

public class NoticeMessageAdapter extends Rvdatper<NoticeSysBean> {

    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;
    /**
     * This listener is optional; the click handler checks it for null, so without one taps do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    public NoticeMessageAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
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
        // This is an exact match on the string "-1"; any other id, null included, gives a normal
        // message row.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    protected int getItemLayoutResId(int itemType) {
        if (itemType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.item_notice_msg;
        }
    }

    class ViewHolder extends RvViewHolder<NoticeSysBean> {
        @BindView(R.id.notice_content)
        TextView notice_content;
        @BindView(R.id.notice_time)
        TextView notice_time;

        public ViewHolder(View itemView) {
            super(itemView);
            // Position and bean are read when the tap occurs, not when the holder is created.
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }

        @Override
        public void onBindData(int position, NoticeSysBean bean) {
            notice_content.setText(bean.getContent());
            // The creation time is shown exactly as formatted by Utils.forbiddenTimeTrun, with no
            // label prefix and no section text.
            notice_time.setText(Utils.forbiddenTimeTrun(bean.getCreated()));
        }

        @Override
        public void onChangeData(int position, NoticeSysBean bean) {

        }
    }

    /**
     * Footer rows bind no data, so both hooks are empty.
     */
    class FooterViewHolder extends RvViewHolder<NoticeSysBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, NoticeSysBean bean) {

        }

        @Override
        public void onChangeData(int position, NoticeSysBean bean) {

        }
    }
}
