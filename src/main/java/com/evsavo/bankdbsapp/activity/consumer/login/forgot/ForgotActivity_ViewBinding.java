/*
 * Wires the password-reset activity's back, code and confirm buttons to back, getCaptcha and sure.
 * It keeps each view so that unbind can detach its listener and drop the reference.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.forgot;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View viewBack;
  private View viewCaptcha;
  private View viewSure;

  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_captcha, "method 'getCaptcha'");
    viewCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind; target is cleared first so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCaptcha.setOnClickListener(null);
    viewCaptcha = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
