/*
 * Connects the check-in and back buttons of SignActivity to its signed() and back() methods
 * through debounced click listeners, and keeps the two views so that unbind() can remove those
 * listeners. The one-argument constructor uses the window's decor view as the root for the
 * lookups.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.signed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view2131296433;

  private View view2131296392;

  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the string names the target method in
    // that failure message.
    view = Utils.findRequiredView(source, R.id.btn_signed, "method 'signed'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
