/*
 * Butter Knife binding for ChangePWActivity. It finds the back and confirm buttons and routes
 * their clicks to back() and onRequestLogin(). It keeps both views so unbind can detach the
 * listeners and release the activity.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.changepw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ChangePWActivity_ViewBinding implements Unbinder {
  private ChangePWActivity target;

  private View btnBackView;

  private View btnSureView;

  public ChangePWActivity_ViewBinding(ChangePWActivity target) {
    // Uses the window's decor view as the root for the view lookups, so the layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePWActivity_ViewBinding(final ChangePWActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_back. The quoted text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    // The debouncing listener ignores a second click that arrives before the next frame, so one
    // quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onRequestLogin'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
