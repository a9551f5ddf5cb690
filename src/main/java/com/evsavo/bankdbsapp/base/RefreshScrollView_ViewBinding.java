/*
 * Fills the four view fields of a RefreshScrollView by looking up each id in the source view as
 * the required type, and clears them again in unbind. The constructor does all the binding. unbind
 * works once: it nulls its target reference before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.evsavo.bankdbsapp.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class RefreshScrollView_ViewBinding implements Unbinder {
  private RefreshScrollView target;

  public RefreshScrollView_ViewBinding(RefreshScrollView target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has a different
    // type.
    target.csrLayout = Utils.findRequiredViewAsType(source, R.id.csr_layout, "field 'csrLayout'", CustomSwipeRefreshLayout.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.crv, "field 'crv'", RecyclerView.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'lvEmpty'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    RefreshScrollView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind reaches the check above and throws.
    this.target = null;

    target.csrLayout = null;
    target.crv = null;
    target.lvEmpty = null;
    target.scroll_view = null;
  }
}
