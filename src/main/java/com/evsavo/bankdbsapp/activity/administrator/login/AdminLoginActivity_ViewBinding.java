/*
 * Wires both buttons of the login activity to its onClick handler and undoes that wiring on
 * unbind. Each button is looked up in the root view and kept in a field so unbind can clear its
 * listener. Its debounced click listener passes the clicked view through, so onClick can branch on
 * the view's id.
 */
package com.evsavo.bankdbsapp.activity.administrator.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AdminLoginActivity_ViewBinding implements Unbinder {
  private AdminLoginActivity target;

  private View view7f090094;
  private View view7f090087;

  public AdminLoginActivity_ViewBinding(AdminLoginActivity target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdminLoginActivity_ViewBinding(final AdminLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    view7f090094 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_admin_login, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
