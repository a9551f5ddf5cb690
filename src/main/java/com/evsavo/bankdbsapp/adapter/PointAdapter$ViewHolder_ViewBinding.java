/*
 * Connects PointAdapter.ViewHolder's three text fields to views found by id under a source view
 * and clears them on unbind; a second unbind throws IllegalStateException.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointAdapter.ViewHolder target;

  public PointAdapter$ViewHolder_ViewBinding(PointAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a TextView.
    target.point_type = Utils.findRequiredViewAsType(source, R.id.point_type, "field 'point_type'", TextView.class);
    target.point_time = Utils.findRequiredViewAsType(source, R.id.point_time, "field 'point_time'", TextView.class);
    target.point_num = Utils.findRequiredViewAsType(source, R.id.point_num, "field 'point_num'", TextView.class);
  }

  @Override
  public void unbind() {
    PointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point_type = null;
    target.point_time = null;
    target.point_num = null;
  }
}
