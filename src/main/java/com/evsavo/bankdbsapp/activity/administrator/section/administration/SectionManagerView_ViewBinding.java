/*
 * Connects each view field of SectionManagerView to a view found by id under a given root, and
 * later clears those fields. The constructor looks up all fourteen fields. Each lookup fails when
 * the id is missing or the view has the wrong type, and the quoted field name goes into the error.
 * unbind sets the same fields back to null and can succeed only once.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class SectionManagerView_ViewBinding implements Unbinder {
  private SectionManagerView target;

  /**
   * view is the root searched for every id. The target's fields are written directly from this
   * class, so they must not be private.
   */
  public SectionManagerView_ViewBinding(SectionManagerView target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPlateImg = Utils.findRequiredViewAsType(view, R.id.iv_plate_img, "field 'ivPlateImg'", SimpleDraweeView.class);
    target.tvPlateInfo = Utils.findRequiredViewAsType(view, R.id.tv_plate_info, "field 'tvPlateInfo'", TextView.class);
    target.tvPlateDesc = Utils.findRequiredViewAsType(view, R.id.tv_plate_des, "field 'tvPlateDesc'", TextView.class);
    // The moderator containers are looked up as plain View without a cast, because the code only
    // changes their visibility.
    target.vModerator1 = Utils.findRequiredView(view, R.id.lv_moderator_1, "field 'vModerator1'");
    target.ivModerator1 = Utils.findRequiredViewAsType(view, R.id.iv_moderator_1, "field 'ivModerator1'", SimpleDraweeView.class);
    target.tvModerator1 = Utils.findRequiredViewAsType(view, R.id.tv_moderator_1, "field 'tvModerator1'", TextView.class);
    target.vModerator2 = Utils.findRequiredView(view, R.id.lv_moderator_2, "field 'vModerator2'");
    target.ivModerator2 = Utils.findRequiredViewAsType(view, R.id.iv_moderator_2, "field 'ivModerator2'", SimpleDraweeView.class);
    target.tvModerator2 = Utils.findRequiredViewAsType(view, R.id.tv_moderator_2, "field 'tvModerator2'", TextView.class);
    target.vModerator3 = Utils.findRequiredView(view, R.id.lv_moderator_3, "field 'vModerator3'");
    target.ivModerator3 = Utils.findRequiredViewAsType(view, R.id.iv_moderator_3, "field 'ivModerator3'", SimpleDraweeView.class);
    target.tvModerator3 = Utils.findRequiredViewAsType(view, R.id.tv_moderator_3, "field 'tvModerator3'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(view, R.id.sc_button, "field 'mSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    SectionManagerView target = this.target;
    // A second unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the once-only check holds even
    // while the fields are being cleared.
    this.target = null;

    target.tvTitle = null;
    target.ivPlateImg = null;
    target.tvPlateInfo = null;
    target.tvPlateDesc = null;
    target.vModerator1 = null;
    target.ivModerator1 = null;
    target.tvModerator1 = null;
    target.vModerator2 = null;
    target.ivModerator2 = null;
    target.tvModerator2 = null;
    target.vModerator3 = null;
    target.ivModerator3 = null;
    target.tvModerator3 = null;
    target.mSwitch = null;
  }
}
