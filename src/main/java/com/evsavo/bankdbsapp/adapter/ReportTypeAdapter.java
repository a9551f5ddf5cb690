/*
 * Lists ReportTypeBean entries as selectable rows, with one view type and one layout. Each row
 * shows the bean's name and a checked or unchecked icon. A tap on the whole row goes to the
 * OnItemClickListener set through setOnItemClickListener, together with the row's position and
 * bean.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.report.ReportTypeBean;

public class ReportTypeAdapter extends Rvdatper<ReportTypeBean> {

    private OnItemClickListener onItemClickListener;

    public ReportTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected RvViewHolder getViewHolder(int viewType, View view) {
        return new ViewHolder(view);
    }

    /**
     * 设置点击回调监听
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        return R.layout.item_report_type;
    }

    class ViewHolder extends RvViewHolder<ReportTypeBean> {

        @BindView(R.id.item_report_name)
        TextView item_report_name;
        @BindView(R.id.item_report_check)
        ImageView item_report_check;

        public ViewHolder(View itemView) {
            super(itemView);

            // The lambda reads the listener, position and bean when the tap happens, so taps are
            // ignored while no listener is set.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }

        @Override
        public void onChangeData(int position, ReportTypeBean bean) {

        }

        @Override
        public void onBindData(int position, ReportTypeBean bean) {
            item_report_name.setText(bean.getName());
            // The icon shows isChecked as it was at the last bind, so a changed flag appears only
            // when the row is bound again.
            item_report_check.setBackgroundResource(bean.isChecked() ? R.drawable.icon_check_on : R.drawable.icon_check_off);
        }
    }
}
