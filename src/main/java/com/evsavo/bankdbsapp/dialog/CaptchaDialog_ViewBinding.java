/*
 * Connects CaptchaDialog to its layout. It fills the answer field and the image view, then
 * attaches debouncing click listeners that call send() for btn_sure and getImage() for
 * captcha_refresh. The binding keeps both button views itself so that unbind can detach their
 * listeners; unbind may run only once, and a second call throws.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class CaptchaDialog_ViewBinding implements Unbinder {
  private CaptchaDialog target;

  private View view2131296434;

  private View view2131296444;

  public CaptchaDialog_ViewBinding(final CaptchaDialog target, View source) {
    this.target = target;

    View view;
    target.edt_captcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edt_captcha'", EditText.class);
    target.captcha_img = Utils.findRequiredViewAsType(source, R.id.captcha_img, "field 'captcha_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'send'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.captcha_refresh, "method 'getImage'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImage();
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_captcha = null;
    target.captcha_img = null;

    // Detaching the listeners stops taps made after unbinding from reaching a dialog whose views
    // are now null.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
