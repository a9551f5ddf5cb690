/*
 * Fills ReportView's three widget fields from the given root view by id, and clears them on
 * unbind.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ReportView_ViewBinding implements Unbinder {
  private ReportView target;

  public ReportView_ViewBinding(ReportView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
    target.report_type_list = Utils.findRequiredViewAsType(source, R.id.report_type_list, "field 'report_type_list'", RecyclerView.class);
    target.report_img_list = Utils.findRequiredViewAsType(source, R.id.report_img_list, "field 'report_img_list'", RecyclerView.class);
    target.report_title = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'report_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportView target = this.target;
    // A second unbind throws. The local copy lets the fields be cleared after this.target is set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_type_list = null;
    target.report_img_list = null;
    target.report_title = null;
  }
}
