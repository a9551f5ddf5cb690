/*
 * Looks up the three password EditTexts under a given root view and stores them straight into the
 * view's package-visible fields. unbind clears them again.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account.changepw;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ManagerChangePWView_ViewBinding implements Unbinder {
  private ManagerChangePWView target;

  /**
   * Unlike the activity bindings, there is no one-argument form, so the caller must supply the
   * root view to search.
   */
  public ManagerChangePWView_ViewBinding(ManagerChangePWView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view found is not an EditText.
    target.changePW_old = Utils.findRequiredViewAsType(source, R.id.changePW_old, "field 'changePW_old'", EditText.class);
    target.changePW_new = Utils.findRequiredViewAsType(source, R.id.changePW_new, "field 'changePW_new'", EditText.class);
    target.changePW_new_again = Utils.findRequiredViewAsType(source, R.id.changePW_new_again, "field 'changePW_new_again'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, because this.target is nulled before the fields are
    // cleared through it.
    ManagerChangePWView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePW_old = null;
    target.changePW_new = null;
    target.changePW_new_again = null;
  }
}
