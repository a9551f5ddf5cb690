/*
 * Fills the report detail screen from a ReportBean. The @BindView fields are set by
 * ReportManagerView_ViewBinding. setData first branches on getReportType: type 0 names a user and
 * hides the shantie action and its divider, type 1 names a post and shows them, and any other type
 * shows a fallback label. It then sets the reason text, up to three voucher images, the submit
 * date and the source block.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.report.manager;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.report.ReportBean;

import mvp.view.BaseView;

public class ReportManagerView extends BaseView {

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
    @BindView(R.id.report_shantie)
    RelativeLayout report_shantie;
    @BindView(R.id.report_shantie_line)
    View report_shantie_line;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
    }

    /**
     * 举报数据填充
     */
    public void setData(ReportBean bean){
        // Type 0 needs getReport_user() to be non-null, and type 1 needs getReport_post() to be
        // non-null, or this switch throws NullPointerException.
        switch (bean.getReportType()){
            case 0:
                tvSendFrom.setVisibility(View.GONE);
                tvReportTarget.setText("举报用户：" + bean.getReport_user().getNick());
                report_shantie_line.setVisibility(View.GONE);
                report_shantie.setVisibility(View.GONE);
                break;
            case 1:
                tvSendFrom.setVisibility(View.VISIBLE);
                tvReportTarget.setText("举报帖子：" + bean.getReport_post().getTitle());
                report_shantie_line.setVisibility(View.VISIBLE);
                report_shantie.setVisibility(View.VISIBLE);
                break;
            default:
                tvSendFrom.setVisibility(View.VISIBLE);
                tvReportTarget.setText("举报目标未知");
                report_shantie_line.setVisibility(View.VISIBLE);
                report_shantie.setVisibility(View.VISIBLE);
                break;
        }
        // A null getImage_show() hides the voucher row; the date and source are set either way.
        tvReportReason.setText("举报类型：" + bean.getType_text());
        if (bean.getImage_show() == null) {
            iv_report_vouchers.setVisibility(View.GONE);
        } else {
            iv_report_vouchers.setVisibility(View.VISIBLE);
            // A list with more than three entries matches no case, so the image views keep
            // whatever URIs and visibility an earlier call left.
            switch (bean.getImage_show().size()) {
                case 0:
                    // The visibility of voucher 1 is never changed in this method, so it keeps its
                    // layout value in every case.
                    ivReportVoucher1.setImageURI("");
                    ivReportVoucher2.setVisibility(View.INVISIBLE);
                    ivReportVoucher3.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    ivReportVoucher1.setImageURI(bean.getImage_show().get(0));
                    ivReportVoucher2.setVisibility(View.INVISIBLE);
                    ivReportVoucher3.setVisibility(View.INVISIBLE);
                    break;
                // For example, two URIs fill vouchers 1 and 2, show voucher 2 and hide voucher 3.
                case 2:
                    ivReportVoucher1.setImageURI(bean.getImage_show().get(0));
                    ivReportVoucher2.setImageURI(bean.getImage_show().get(1));
                    ivReportVoucher2.setVisibility(View.VISIBLE);
                    ivReportVoucher3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ivReportVoucher1.setImageURI(bean.getImage_show().get(0));
                    ivReportVoucher2.setImageURI(bean.getImage_show().get(1));
                    ivReportVoucher3.setImageURI(bean.getImage_show().get(2));
                    ivReportVoucher2.setVisibility(View.VISIBLE);
                    ivReportVoucher3.setVisibility(View.VISIBLE);
                    break;
            }
        }

        tvSendDate.setText("提交于" + bean.getCreated());
        // A null block shows the fixed fallback text instead of a title.
        tvSendFrom.setText(bean.getReport_block() == null ? "未知版块" : bean.getReport_block().getTitle());
        // This overrides the visibility set in the first switch: type 0 ends up INVISIBLE, which
        // keeps its space, rather than GONE.
        tvSendFrom.setVisibility(bean.getReportType() != 0?View.VISIBLE:View.INVISIBLE);
    }

}
