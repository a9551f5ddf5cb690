/*
 * Binds the etSearch field of a PlateSetModeratorView to the EditText with id et_search, on top of
 * the base RefreshView bindings made by the superclass, and clears it again in unbind.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

public class PlateSetModeratorView_ViewBinding extends RefreshView_ViewBinding {
  private PlateSetModeratorView target;

  public PlateSetModeratorView_ViewBinding(PlateSetModeratorView target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the layout has no et_search or that view is not an EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    PlateSetModeratorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and the base bindings, so a second unbind throws.
    this.target = null;

    target.etSearch = null;

    super.unbind();
  }
}
