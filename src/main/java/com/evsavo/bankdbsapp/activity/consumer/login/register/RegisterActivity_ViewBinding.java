/*
 * Wires the register activity's back, code, register and privacy buttons to back, getCaptcha,
 * regist and goToPermission. It keeps each view so that unbind can detach its listener.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBack;
  private View viewCaptcha;
  private View viewRegister;
  private View viewPermission;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBack = view;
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
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'regist'");
    viewRegister = view;
    // Debounced like the other buttons, so a second tap that lands before the debounce resets is
    // ignored and does not send another register request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_permission, "method 'goToPermission'");
    viewPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPermission();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws. Removing the listeners means the views no longer hold the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCaptcha.setOnClickListener(null);
    viewCaptcha = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewPermission.setOnClickListener(null);
    viewPermission = null;
  }
}
