/*
 * Fills the three widget fields of SectionInfoEditView from the given root view, checking each
 * view's type, and clears those fields again on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.moderator;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class SectionInfoEditView_ViewBinding implements Unbinder {
  private SectionInfoEditView target;

  public SectionInfoEditView_ViewBinding(SectionInfoEditView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPlateImg = Utils.findRequiredViewAsType(source, R.id.iv_plate_img, "field 'ivPlateImg'", SimpleDraweeView.class);
    target.etPlateDesc = Utils.findRequiredViewAsType(source, R.id.et_plate_desc, "field 'etPlateDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps access to the fields after this.target is cleared, and a second unbind
    // throws.
    SectionInfoEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPlateImg = null;
    target.etPlateDesc = null;
  }
}
