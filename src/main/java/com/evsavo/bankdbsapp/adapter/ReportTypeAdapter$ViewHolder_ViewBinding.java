/*
 * Binds and releases the name text and check icon of a ReportTypeAdapter row. The constructor
 * finds each view by id under source and assigns it to the holder's field, and unbind sets both
 * fields back to null.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ReportTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportTypeAdapter.ViewHolder target;

  public ReportTypeAdapter$ViewHolder_ViewBinding(ReportTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_report_name = Utils.findRequiredViewAsType(source, R.id.item_report_name, "field 'item_report_name'", TextView.class);
    target.item_report_check = Utils.findRequiredViewAsType(source, R.id.item_report_check, "field 'item_report_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportTypeAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw here, so the views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_report_name = null;
    target.item_report_check = null;
  }
}
