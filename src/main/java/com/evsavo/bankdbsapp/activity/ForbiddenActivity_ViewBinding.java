/*
 * Butter Knife binding that connects the activity's confirm and back buttons to its onClicked
 * handler through debounced click listeners. It keeps both views so that unbind can detach their
 * listeners and drop the references.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ForbiddenActivity_ViewBinding implements Unbinder {
  private ForbiddenActivity target;

  private View view2131296412;

  private View view2131296392;

  public ForbiddenActivity_ViewBinding(ForbiddenActivity target) {
    // The single-argument form searches the whole window decor view for the buttons.
    this(target, target.getWindow().getDecorView());
  }

  public ForbiddenActivity_ViewBinding(final ForbiddenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with the handler name included in the error message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
