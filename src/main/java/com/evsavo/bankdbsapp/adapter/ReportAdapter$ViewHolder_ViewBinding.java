/*
 * Looks up the eight views of a ReportAdapter.ViewHolder in its row view and clears them again on
 * unbind. Three SimpleDraweeView slots inside a LinearLayout container hold the evidence images;
 * the other views are text labels. The constructor must finish before onBindData runs, because
 * that method uses every field without null checks.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // A layout that lacks any of these ids, or holds another view type under one, throws at this
    // lookup with the quoted field name.
    target.tvReportTarget = Utils.findRequiredViewAsType(source, R.id.tv_report_target, "field 'tvReportTarget'", TextView.class);
    target.tvReportReason = Utils.findRequiredViewAsType(source, R.id.tv_report_reason, "field 'tvReportReason'", TextView.class);
    target.ivReportVoucher1 = Utils.findRequiredViewAsType(source, R.id.iv_report_voucher_1, "field 'ivReportVoucher1'", SimpleDraweeView.class);
    target.ivReportVoucher2 = Utils.findRequiredViewAsType(source, R.id.iv_report_voucher_2, "field 'ivReportVoucher2'", SimpleDraweeView.class);
    target.ivReportVoucher3 = Utils.findRequiredViewAsType(source, R.id.iv_report_voucher_3, "field 'ivReportVoucher3'", SimpleDraweeView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.tvSendFrom = Utils.findRequiredViewAsType(source, R.id.tv_send_from, "field 'tvSendFrom'", TextView.class);
    target.iv_report_vouchers = Utils.findRequiredViewAsType(source, R.id.iv_report_vouchers, "field 'iv_report_vouchers'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tvReportTarget = null;
    target.tvReportReason = null;
    target.ivReportVoucher1 = null;
    target.ivReportVoucher2 = null;
    target.ivReportVoucher3 = null;
    target.tvSendDate = null;
    target.tvSendFrom = null;
    target.iv_report_vouchers = null;
  }
}
