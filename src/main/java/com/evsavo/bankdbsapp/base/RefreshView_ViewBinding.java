/*
 * Binds the csrLayout, crv and lvEmpty fields of a RefreshView through required, type-checked
 * lookups in the source view, and clears them in unbind. The target reference is nulled before the
 * fields, so calling unbind a second time throws IllegalStateException.
 */
package com.evsavo.bankdbsapp.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class RefreshView_ViewBinding implements Unbinder {
  private RefreshView target;

  public RefreshView_ViewBinding(RefreshView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is of another type.
    target.csrLayout = Utils.findRequiredViewAsType(source, R.id.csr_layout, "field 'csrLayout'", CustomSwipeRefreshLayout.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.crv, "field 'crv'", RecyclerView.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'lvEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefreshView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csrLayout = null;
    target.crv = null;
    target.lvEmpty = null;
  }
}
