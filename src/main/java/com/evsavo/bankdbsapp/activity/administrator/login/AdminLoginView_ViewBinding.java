/*
 * Fills the login view's three fields from the root view and clears them on unbind. A missing id,
 * or a text field whose view is not an EditText, fails at bind time.
 */
package com.evsavo.bankdbsapp.activity.administrator.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AdminLoginView_ViewBinding implements Unbinder {
  private AdminLoginView target;

  public AdminLoginView_ViewBinding(AdminLoginView target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_admin_user, "field 'etUserName'", EditText.class);
    target.etPassWorld = Utils.findRequiredViewAsType(source, R.id.et_admin_pass, "field 'etPassWorld'", EditText.class);
    target.btnLogin = Utils.findRequiredView(source, R.id.btn_admin_login, "field 'btnLogin'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the view fields are
    // nulled. Unbinding twice throws.
    AdminLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassWorld = null;
    target.btnLogin = null;
  }
}
