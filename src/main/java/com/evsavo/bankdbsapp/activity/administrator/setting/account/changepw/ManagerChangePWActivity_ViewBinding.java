/*
 * Wires the back and confirm buttons of ManagerChangePWActivity to its back and onRequestLogin
 * methods through debounced click listeners. Both button views are kept so unbind can detach the
 * listeners later.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account.changepw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ManagerChangePWActivity_ViewBinding implements Unbinder {
  private ManagerChangePWActivity target;

  private View btnBack;
  private View btnSure;

  /**
   * Searches the window's decor view, so it must run after the content view is set, or the
   * required lookups below throw.
   */
  public ManagerChangePWActivity_ViewBinding(ManagerChangePWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerChangePWActivity_ViewBinding(final ManagerChangePWActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, and the quoted text names the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onRequestLogin'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is an error rather than a no-op. The first call releases the activity and
    // strips both listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnSure.setOnClickListener(null);
    btnSure = null;
  }
}
