/*
 * Binds and releases the cover image and title of a SectionGridAdapter cell. The constructor finds
 * each view by id under source and stores it in the holder's field, and unbind sets both fields
 * back to null.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class SectionGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionGridAdapter.ViewHolder target;

  public SectionGridAdapter$ViewHolder_ViewBinding(SectionGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.section_img = Utils.findRequiredViewAsType(source, R.id.section_img, "field 'section_img'", SimpleDraweeView.class);
    target.section_title = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'section_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionGridAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws here, so the views are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.section_img = null;
    target.section_title = null;
  }
}
