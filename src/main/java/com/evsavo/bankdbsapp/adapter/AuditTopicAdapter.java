/*
 * Lists TopicBean records under review with the same row layout as the news audit list: title,
 * review status, editing deadline, and delete and edit buttons. A bean whose id is "-1" is a
 * footer: getItemViewType marks it, getItemLayoutResId gives it the footer layout and
 * getViewHolder builds an empty FooterViewHolder. Row, delete and edit clicks go, with position
 * and bean, to the listener from setOnItemClickListener.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnAuditItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.util.Utils;

public class AuditTopicAdapter extends Rvdatper<TopicBean> {

    /**
     * May stay null; each click handler checks it at click time, so a listener set after holders
     * exist still receives their clicks.
     */
    private OnAuditItemClickListener onItemClickListener;
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的

    public AuditTopicAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnAuditItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View itemView) {
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(itemView);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Equality is tested on the literal, so a null id is treated as a normal item.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    protected int getItemLayoutResId(int itemViewType) {
        if (itemViewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        }
        return R.layout.item_notice_host;
    }

    class ViewHolder extends RvViewHolder<TopicBean> {
        @BindView(R.id.audit_title)
        TextView audit_title;
        @BindView(R.id.audit_type)
        TextView audit_type;
        @BindView(R.id.audit_time)
        TextView audit_time;
        @BindView(R.id.audit_del)
        TextView audit_del;
        @BindView(R.id.audit_edit)
        TextView audit_edit;

        public ViewHolder(View itemView) {
            super(itemView);
            // position and bean are read when the click happens, so a recycled holder reports the
            // row it was last bound to. The two buttons are used right after super, so they must
            // already be bound there.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
            //删除按钮
            audit_del.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelClick(position, bean);
                }
            });
            //编辑按钮
            audit_edit.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onEditClick(position, bean);
                }
            });
        }

        @Override
        public void onBindData(int position, TopicBean bean) {
            audit_title.setText(bean.getTitle());
            // Statuses outside "0", "1" and "2" match no case and leave audit_type with its
            // previous text and colour.
            switch (bean.getStatus()) {
                case "0":   //待定
                    audit_type.setText("待审核");
                    audit_type.setTextColor(0xFF999999);
                    break;
                case "1":   //通过
                    audit_type.setText("已通过");
                    audit_type.setTextColor(0xFF78CD1E);
                    break;
                case "2":   //拒绝
                    audit_type.setText("已拒绝");
                    audit_type.setTextColor(0xFFE67A72);
                    break;
            }
            audit_time.setText("可编辑截止到  " + Utils.forbiddenTimeTrun(bean.getEdit_date()));
            // The deadline shows only when status is "0" and edit is "1"; for status "2" it is
            // hidden. INVISIBLE keeps the row height unchanged.
            audit_time.setVisibility("0".equals(bean.getStatus()) && "1".equals(bean.getEdit())? View.VISIBLE : View.INVISIBLE);
            // The first colour is used when edit is "1" or status is "2"; status "1" with edit "0"
            // gets the second.
            audit_edit.setTextColor("1".equals(bean.getEdit()) || "2".equals(bean.getStatus())? 0xFF2196F3 : 0xFFCCCCCC);
        }

        @Override
        public void onChangeData(int position, TopicBean bean) {

        }
    }

    class FooterViewHolder extends RvViewHolder<TopicBean> {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, TopicBean bean) {

        }

        @Override
        public void onChangeData(int position, TopicBean bean) {

        }
    }
}
