/*
 * Turns notice records into list rows showing content, audit status, an edit deadline, and delete
 * and edit buttons, or into a footer row when the record's id is "-1". getItemViewType picks the
 * type from the record, getItemLayoutResId maps that type to a layout and getViewHolder maps it to
 * a holder class; all three override hooks of the Rvdatper base. Row, delete and edit taps all go
 * to one optional OnAuditItemClickListener set through setOnItemClickListener.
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
import com.evsavo.bankdbsapp.bean.block.NoticeBean;
import com.evsavo.bankdbsapp.util.Utils;

public class HostNoticeAdapter extends Rvdatper<NoticeBean> {

    /**
     * These type codes are returned by getItemViewType and compared in getViewHolder and
     * getItemLayoutResId, so all three must agree on them.
     */
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;
    /**
     * This listener may stay null; every click handler checks it first, so taps before
     * setOnItemClickListener is called are ignored.
     */
    private OnAuditItemClickListener onItemClickListener;

    public HostNoticeAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnAuditItemClickListener onItemClickListener) {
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
        // Only an id equal to the string "-1" selects the footer; any other id, including null,
        // gives TYPE_ITEM because equals is called on the constant.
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
            return R.layout.item_notice_host;
        }
    }

    class ViewHolder extends RvViewHolder<NoticeBean> {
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
            // The handlers read position and bean when the tap happens, not when the holder is
            // built, so they pass the values those fields hold at click time.
            itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
            audit_del.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onDelClick(position, bean);
                }
            });
            audit_edit.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onEditClick(position, bean);
                }
            });
        }

        @Override
        public void onBindData(int position, NoticeBean bean) {
            this.audit_title.setText(bean.getContent());
            // Status "0", "1" and "2" map to the pending, approved and rejected labels, each with
            // its own color. Any other value leaves the label text and color from whatever record
            // this reused view showed before.
            switch (bean.getStatus()) {
                case "0":
                    audit_type.setText("待审核");
                    audit_type.setTextColor(0xff999999);
                    break;
                case "1":
                    audit_type.setText("已通过");
                    audit_type.setTextColor(0xff78cd1e);
                    break;
                case "2":
                    audit_type.setText("已拒绝");
                    audit_type.setTextColor(0xffe67a72);
                    break;
            }
            // The deadline text is always set, but the next check decides whether it shows. Only a
            // pending record (status "0") with edit flag "1" makes it visible; for example, status
            // "1" with edit "1" hides it. INVISIBLE keeps its space in the row.
            audit_time.setText("可编辑截止到  " + Utils.forbiddenTimeTrun(bean.getEdit_date()));
            if ("0".equals(bean.getStatus()) && "1".equals(bean.getEdit())) {
                audit_time.setVisibility(View.VISIBLE);
            } else {
                audit_time.setVisibility(View.INVISIBLE);
            }
            // The edit button gets the active color when the edit flag is "1" or the record was
            // rejected; for example, status "2" with edit "0" still gets it. The color is the only
            // change, since the edit click handler fires for every record.
            if ("1".equals(bean.getEdit()) || "2".equals(bean.getStatus())) {
                audit_edit.setTextColor(0xff2196f3);
            } else {
                audit_edit.setTextColor(0xffcccccc);
            }

        }

        @Override
        public void onChangeData(int position, NoticeBean bean) {

        }
    }

    /**
     * Footer rows show no record data, so both bind hooks do nothing.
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
