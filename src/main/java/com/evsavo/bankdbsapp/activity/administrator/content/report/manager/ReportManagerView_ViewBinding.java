/*
 * Assigns the ten @BindView fields of ReportManagerView from a source view and clears them again
 * in unbind. The caller supplies the root view, because this class has only the two-argument
 * constructor. Each typed lookup checks that the id exists and casts the view to the field's
 * class. A failed lookup throws, with the field name in the message.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.report.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class ReportManagerView_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind.
     */
    private ReportManagerView target;

    public ReportManagerView_ViewBinding(ReportManagerView target, View source) {
        this.target = target;

        // Each lookup is independent, so their order does not matter.
        target.tvReportTarget = Utils.findRequiredViewAsType(source, R.id.tv_report_target, "field 'tvReportTarget'", TextView.class);
        target.tvReportReason = Utils.findRequiredViewAsType(source, R.id.tv_report_reason, "field 'tvReportReason'", TextView.class);
        target.ivReportVoucher1 = Utils.findRequiredViewAsType(source, R.id.iv_report_voucher_1, "field 'ivReportVoucher1'", SimpleDraweeView.class);
        target.ivReportVoucher2 = Utils.findRequiredViewAsType(source, R.id.iv_report_voucher_2, "field 'ivReportVoucher2'", SimpleDraweeView.class);
        target.ivReportVoucher3 = Utils.findRequiredViewAsType(source, R.id.iv_report_voucher_3, "field 'ivReportVoucher3'", SimpleDraweeView.class);
        target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
        target.tvSendFrom = Utils.findRequiredViewAsType(source, R.id.tv_send_from, "field 'tvSendFrom'", TextView.class);
        target.iv_report_vouchers = Utils.findRequiredViewAsType(source, R.id.iv_report_vouchers, "field 'iv_report_vouchers'", LinearLayout.class);
        target.report_shantie = Utils.findRequiredViewAsType(source, R.id.report_shantie, "field 'report_shantie'", RelativeLayout.class);
        // No cast is needed here, because report_shantie_line is declared as a plain View.
        target.report_shantie_line = Utils.findRequiredView(source, R.id.report_shantie_line, "field 'report_shantie_line'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the fields below can
        // still be cleared while a second unbind throws.
        ReportManagerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // After this, calling ReportManagerView.setData throws NullPointerException, since every
        // bound field is null.
        target.tvReportTarget = null;
        target.tvReportReason = null;
        target.ivReportVoucher1 = null;
        target.ivReportVoucher2 = null;
        target.ivReportVoucher3 = null;
        target.tvSendDate = null;
        target.tvSendFrom = null;
        target.iv_report_vouchers = null;
        target.report_shantie = null;
        target.report_shantie_line = null;
    }
}
