/*
 * Sends clicks on the user and admin buttons to SplashActivity.onClick with the clicked view, and
 * removes those listeners on unbind.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnUserView;

  private View btnAdminView;

  /**
   * Without an explicit root, the buttons are looked up under the window's decor view.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_user, "method 'onClick'");
    btnUserView = view;
    // The clicked view is passed through so that onClick can switch on its id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_admin, "method 'onClick'");
    btnAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    btnUserView.setOnClickListener(null);
    btnUserView = null;
    btnAdminView.setOnClickListener(null);
    btnAdminView = null;
  }
}
