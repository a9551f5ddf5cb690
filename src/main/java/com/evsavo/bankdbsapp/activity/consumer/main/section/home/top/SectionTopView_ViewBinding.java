/*
 * Binds top_title into SectionTopView after RefreshView's own bindings are made. unbind clears
 * that field, then releases the base bindings.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.top;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

public class SectionTopView_ViewBinding extends RefreshView_ViewBinding {
  private SectionTopView target;

  public SectionTopView_ViewBinding(SectionTopView target, View source) {
    // The base binding runs first, so inherited fields are set before this view's field.
    super(target, source);
    this.target = target;

    // The lookup fails if top_title is missing or is not a RelativeLayout.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SectionTopView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;

    // The base bindings are released last, after this class's field is cleared.
    super.unbind();
  }
}
