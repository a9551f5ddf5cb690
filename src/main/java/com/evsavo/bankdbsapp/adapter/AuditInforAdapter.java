/*
 * Lists NewsBean records under review, each row showing a title, a review status, an editing
 * deadline and delete and edit buttons. A bean whose id is "-1" stands for a footer:
 * getItemViewType marks it, getItemLayoutResId gives it the footer layout and getViewHolder builds
 * an empty FooterViewHolder for it. Clicks on a row or its buttons go, with the row's position and
 * bean, to the listener from setOnItemClickListener.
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
import com.evsavo.bankdbsapp.bean.news.NewsBean;
import com.evsavo.bankdbsapp.util.Utils;

public class AuditInforAdapter extends Rvdatper<NewsBean> {

    /**
     * May stay null; every click handler checks it, and holders built earlier see a later value
     * because they read the field at click time.
     */
    private OnAuditItemClickListener onItemClickListener;
    private static final int TYPE_FOOTER = 0;  //说明是带有Footer的
    private static final int TYPE_ITEM = 1;  //说明是不带有header和footer的

    public AuditInforAdapter(Context context) {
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
        // Comparing on the literal means a null id counts as a normal item.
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

    class ViewHolder extends RvViewHolder<NewsBean> {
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
            // position and bean are read when the click happens, so the handler reports whatever
            // row this holder was last bound to. audit_del and audit_edit are used right after
            // super, so they must already be bound by then.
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
        public void onBindData(int position, NewsBean bean) {
            audit_title.setText(bean.getTitle());
            // A status other than "0", "1" or "2" matches no case, so audit_type keeps the text
            // and colour it showed before.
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
            // The deadline is shown only for status "0" with edit "1"; status "1" with edit "1"
            // hides it. INVISIBLE keeps its space, so rows stay the same height.
            audit_time.setVisibility("0".equals(bean.getStatus()) && "1".equals(bean.getEdit()) ? View.VISIBLE : View.INVISIBLE);
            // The edit button takes the first colour when edit is "1" or the status is "2"; status
            // "0" with edit "0" gets the second.
            audit_edit.setTextColor("1".equals(bean.getEdit()) || "2".equals(bean.getStatus()) ? 0xFF2196F3 : 0xFFCCCCCC);
        }

        @Override
        public void onChangeData(int position, NewsBean bean) {

        }
    }

    class FooterViewHolder extends RvViewHolder<NewsBean> {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(int position, NewsBean bean) {

        }

        @Override
        public void onChangeData(int position, NewsBean bean) {

        }
    }
}
