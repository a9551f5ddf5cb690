/*
 * Butter Knife binding for ChangePWView. It fills the three EditText fields from the source view
 * and clears them on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.changepw;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ChangePWView_ViewBinding implements Unbinder {
  private ChangePWView target;

  public ChangePWView_ViewBinding(ChangePWView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText. A layout
    // without these ids therefore fails here, not later in a getter.
    target.changePW_old = Utils.findRequiredViewAsType(source, R.id.changePW_old, "field 'changePW_old'", EditText.class);
    target.changePW_new = Utils.findRequiredViewAsType(source, R.id.changePW_new, "field 'changePW_new'", EditText.class);
    target.changePW_new_again = Utils.findRequiredViewAsType(source, R.id.changePW_new_again, "field 'changePW_new_again'", EditText.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null,
    // which marks the binding as used.
    ChangePWView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields mean any getter called after unbind gets a null widget.
    target.changePW_old = null;
    target.changePW_new = null;
    target.changePW_new_again = null;
  }
}
