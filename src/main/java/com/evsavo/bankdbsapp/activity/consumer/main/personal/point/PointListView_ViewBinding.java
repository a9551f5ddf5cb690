/*
 * Extends the base scroll-view binding: it looks up point_total as a required TextView and, on
 * unbind, nulls it before releasing the base bindings.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.point;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshScrollView_ViewBinding;

public class PointListView_ViewBinding extends RefreshScrollView_ViewBinding {
  private PointListView target;

  public PointListView_ViewBinding(PointListView target, View source) {
    super(target, source);

    this.target = target;

    target.point_total = Utils.findRequiredViewAsType(source, R.id.point_total, "field 'point_total'", TextView.class);
  }

  @Override
  public void unbind() {
    PointListView target = this.target;
    // Throws on a second unbind before super.unbind runs, so the base bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point_total = null;

    super.unbind();
  }
}
