/*
 * Binds RegisterView's four text fields and register button after CaptchaView_ViewBinding has
 * bound the shared code parts, and clears them again in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.CaptchaView_ViewBinding;

public class RegisterView_ViewBinding extends CaptchaView_ViewBinding {
  private RegisterView target;

  public RegisterView_ViewBinding(RegisterView target, View source) {
    super(target, source);

    // Kept as a RegisterView so that unbind can null the fields declared in that class.
    this.target = target;

    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    target.et_pass_again = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'et_pass_again'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterView target = this.target;
    // A second unbind throws before any field is touched, including the parent's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user = null;
    target.et_captcha = null;
    target.et_pass_again = null;
    target.et_pass = null;
    target.btn_register = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
