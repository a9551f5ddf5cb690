/*
 * Lists ReportBean reports. Each row names the reported user or post, then shows the reason, up to
 * three evidence images, the submission time and the section. As in the other adapters, an item
 * whose id is "-1" becomes an empty footer, and the same view type drives both getItemLayoutResId
 * and getViewHolder. Only whole-row taps are forwarded, to an OnItemClickListener with the current
 * position and bean.
 */
package com.evsavo.bankdbsapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RvViewHolder;
import com.evsavo.bankdbsapp.base.Rvdatper;
import com.evsavo.bankdbsapp.bean.report.ReportBean;
import com.evsavo.bankdbsapp.util.Utils;

public class ReportAdapter extends Rvdatper<ReportBean> {
    /**
     * Read at each click, so it can be set after rows exist. While it is null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;

    public ReportAdapter(Context context) {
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
        // An id of "-1" marks the footer sentinel. A null id compares unequal and yields a normal
        // row.
        if ("-1".equals(getItem(position).getId())) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return R.layout.item_footer;
        } else {
            return R.layout.viewholder_report_item;
        }

    }

    class ViewHolder extends RvViewHolder<ReportBean> {

        @BindView(R.id.tv_report_target)
        TextView tvReportTarget;
        @BindView(R.id.tv_report_reason)
        TextView tvReportReason;
        @BindView(R.id.iv_report_voucher_1)
        SimpleDraweeView ivReportVoucher1;
        @BindView(R.id.iv_report_voucher_2)
        SimpleDraweeView ivReportVoucher2;
        @BindView(R.id.iv_report_voucher_3)
        SimpleDraweeView ivReportVoucher3;
        @BindView(R.id.tv_send_date)
        TextView tvSendDate;
        @BindView(R.id.tv_send_from)
        TextView tvSendFrom;
        @BindView(R.id.iv_report_vouchers)
        LinearLayout iv_report_vouchers;

        public ViewHolder(View itemView) {
            super(itemView);

            // position and bean are read when the tap happens, so the callback gets the item
            // currently bound to this reused holder.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, bean);
                }
            });
        }

        @Override
        public void onBindData(int position, ReportBean bean) {
            // Report type 0 targets a user and shows report_user's nick; type 1 targets a post and
            // shows report_post's title. Any other value shows a fixed fallback label. For
            // example, type 1 with post title "A" shows the post prefix followed by "A".
            switch (bean.getReportType()) {
                case 0:
                    tvReportTarget.setText("举报用户：" + bean.getReport_user().getNick());
                    break;
                case 1:
                    tvReportTarget.setText("举报帖子：" + bean.getReport_post().getTitle());
                    break;
                default:
                    tvReportTarget.setText("举报目标未知");
            }
            // The reason text from type_text follows a fixed prefix.
            tvReportReason.setText("举报类型：" + bean.getType_text());

            // A null image list hides the whole voucher strip. A non-null list, even an empty one,
            // shows it.
            if (bean.getImage_show() == null) {
                iv_report_vouchers.setVisibility(View.GONE);
            } else {
                iv_report_vouchers.setVisibility(View.VISIBLE);
                // The list size decides which slots get images. Unused slots become INVISIBLE
                // rather than GONE, so they keep their space and the filled slots stay in place.
                // For example, two URLs fill slots 1 and 2 and leave slot 3 blank but still sized.
                switch (bean.getImage_show().size()) {
                    case 3:
                        ivReportVoucher1.setImageURI(bean.getImage_show().get(0));
                        ivReportVoucher2.setImageURI(bean.getImage_show().get(1));
                        ivReportVoucher3.setImageURI(bean.getImage_show().get(2));
                        ivReportVoucher2.setVisibility(View.VISIBLE);
                        ivReportVoucher3.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ivReportVoucher1.setImageURI(bean.getImage_show().get(0));
                        ivReportVoucher2.setImageURI(bean.getImage_show().get(1));
                        ivReportVoucher2.setVisibility(View.VISIBLE);
                        ivReportVoucher3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        ivReportVoucher1.setImageURI(bean.getImage_show().get(0));
                        ivReportVoucher2.setVisibility(View.INVISIBLE);
                        ivReportVoucher3.setVisibility(View.INVISIBLE);
                        break;
                    // An empty list still shows the strip, with slot 1 given an empty URI and
                    // slots 2 and 3 hidden.
                    case 0:
                        ivReportVoucher1.setImageURI("");
                        ivReportVoucher2.setVisibility(View.INVISIBLE);
                        ivReportVoucher3.setVisibility(View.INVISIBLE);
                        break;
                }
            }
            // The creation time is formatted by Utils.forbiddenTimeTrun and placed after a fixed
            // prefix.
            tvSendDate.setText("提交于 " + Utils.forbiddenTimeTrun(bean.getCreated()));

            // A fixed fallback label is used when there is no report_block.
            tvSendFrom.setText(bean.getReport_block() == null ? "未知版块" : bean.getReport_block().getTitle());

            // For user reports (type 0) the section label keeps its space but is hidden, even
            // though its text was set just above.
            tvSendFrom.setVisibility(bean.getReportType() == 0 ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void onChangeData(int position, ReportBean bean) {

        }
    }

    /**
     * Footer holder for the "-1" sentinel. Its empty bind methods leave the footer layout as
     * inflated and never read the sentinel's fields.
     */
    class FooterViewHolder extends RvViewHolder<ReportBean> {

        public FooterViewHolder(View inflate) {
            super(inflate);
        }

        @Override
        public void onChangeData(int position, ReportBean bean) {

        }

        @Override
        public void onBindData(int position, ReportBean bean) {

        }
    }
}
