/*
 * Wires the two tap targets of an UnfollowDialog's layout to its cancel() and photo() methods, and
 * removes that wiring in unbind(). The constructor looks up both views once and keeps them in
 * fields so that unbind() can detach their listeners later. unbind() may run only once per
 * binding.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class UnfollowDialog_ViewBinding implements Unbinder {
  private UnfollowDialog target;

  private View view7f09022e;

  private View view7f090238;

  public UnfollowDialog_ViewBinding(UnfollowDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the description string names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ly_cancel, "method 'cancel'");
    view7f09022e = view;
    // The debouncing listener drops rapid repeated taps before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sure, "method 'photo'");
    view7f090238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photo();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag, so a second unbind() fails here instead of touching views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
  }
}
