/*
 * Binds and releases the two views of a ReportImageAdapter row. The constructor finds each view by
 * id under source and stores it in the holder's field, and unbind sets both fields back to null.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class ReportImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportImageAdapter.ViewHolder target;

  public ReportImageAdapter$ViewHolder_ViewBinding(ReportImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.report_img = Utils.findRequiredViewAsType(source, R.id.report_img, "field 'report_img'", SimpleDraweeView.class);
    target.report_img_x = Utils.findRequiredViewAsType(source, R.id.report_img_x, "field 'report_img_x'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportImageAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds it null and throws, so each
    // binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.report_img = null;
    target.report_img_x = null;
  }
}
