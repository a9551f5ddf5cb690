/*
 * Connects the create button to the fragment's onClicked through a debounced listener. The button
 * is kept so unbind can remove the listener, and unbinding twice throws.
 */
package com.evsavo.bankdbsapp.activity.administrator.section;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AdminSectionListFragment_ViewBinding implements Unbinder {
  private AdminSectionListFragment target;

  private View view7f090090;

  public AdminSectionListFragment_ViewBinding(
      final AdminSectionListFragment target, View source) {
    this.target = target;

    View view;
    // This lookup fails at bind time if the layout lacks the create button.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClicked'");
    view7f090090 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClicked(p0);
          }
        });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
