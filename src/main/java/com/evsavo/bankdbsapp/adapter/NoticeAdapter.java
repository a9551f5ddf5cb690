/*
 * Lists notice records as rows of content, submit time and source section, with a footer row for a
 * record whose id is "-1". The type from getItemViewType chooses both the layout and the holder
 * class, and row taps go to an optional OnItemClickListener.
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

public class NoticeAdapter extends Rvdatper<NoticeBean> {
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;
    /**
     * This field is null until setOnItemClickListener is called, and taps are dropped while it is
     * null.
     */
    private OnItemClickListener onItemClickListener;

    public NoticeAdapter(Context context) {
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
        // Only the exact string "-1" selects the footer; a null id yields TYPE_ITEM because equals
        // is called on the constant.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected int getItemLayoutResId(int itemType) {
        if (itemType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.viewholder_notice_item;
        }
    }

    class ViewHolder extends RvViewHolder<NoticeBean> {
        @BindView(R.id.tv_notice_content)
        TextView tvNoticeContent;
        @BindView(R.id.tv_send_from)
        TextView tvSendFrom;
        @BindView(R.id.tv_send_date)
        TextView tvSendDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // The handler reads position and bean at tap time rather than capturing them when the
            // holder is built.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }

        @Override
        public void onBindData(int position, NoticeBean bean) {
            tvNoticeContent.setText(bean.getContent());
            // The creation time is formatted by Utils.forbiddenTimeTrun and prefixed with the
            // submitted label.
            tvSendDate.setText("提交于 " + Utils.forbiddenTimeTrun(bean.getCreated()));
            // Notices with no section get the fixed unknown-section label rather than an empty
            // field.
            if (bean.getBlock()==null){
                tvSendFrom.setText("未知版块");
            }else{
                tvSendFrom.setText(bean.getBlock().getTitle());
            }

        }

        @Override
        public void onChangeData(int position, NoticeBean bean) {

        }
    }

    /**
     * Footer rows show no notice, so both bind hooks are empty.
     */
    class FooterViewHolder extends RvViewHolder<NoticeBean> {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, NoticeBean bean) {

        }

        @Override
        public void onChangeData(int position, NoticeBean bean) {

        }
    }
}
