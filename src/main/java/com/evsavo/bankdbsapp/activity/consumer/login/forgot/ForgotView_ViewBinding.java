/*
 * Binds ForgotView's four text fields and confirm button on top of the shared code parts that
 * CaptchaView_ViewBinding binds.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.forgot;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.CaptchaView_ViewBinding;

public class ForgotView_ViewBinding extends CaptchaView_ViewBinding {
  private ForgotView target;

  public ForgotView_ViewBinding(ForgotView target, View source) {
    // The parent binding runs first, so the CaptchaView fields are set before these lookups; any
    // missing view makes its lookup throw.
    super(target, source);

    this.target = target;

    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    target.et_pass_again = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'et_pass_again'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
  }

  @Override
  public void unbind() {
    ForgotView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user = null;
    target.et_captcha = null;
    target.et_pass_again = null;
    target.et_pass = null;
    target.btn_sure = null;

    // This class's fields are cleared before the parent unbinds, the reverse of the order used in
    // the constructor.
    super.unbind();
  }
}
