/*
 * Binds the point dialog's text field and confirm button. The constructor assigns target.txt and
 * routes confirm clicks to report; unbind clears both, so the dialog no longer holds views. A
 * second unbind throws because target is already null.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PointDialog_ViewBinding implements Unbinder {
  private PointDialog target;

  private View sureView;

  public PointDialog_ViewBinding(PointDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'report'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable, so txt can still be cleared after this.target is
    // set to null.
    PointDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
