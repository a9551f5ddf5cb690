/*
 * Binds the avatar, name, info text and the set and cancel moderator buttons of an
 * AdminPlateSetModeratorAdapter.ViewHolder by resource ID, and nulls them all on unbind. The two
 * buttons are looked up as plain View with no type check, while the other three must match their
 * declared types.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class AdminPlateSetModeratorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdminPlateSetModeratorAdapter.ViewHolder target;

  public AdminPlateSetModeratorAdapter$ViewHolder_ViewBinding(
      AdminPlateSetModeratorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    // No type check is done here, matching the View-typed button fields.
    target.btnCancel = Utils.findRequiredView(source, R.id.btn_cancel_moderator, "field 'btnCancel'");
    target.btnSet = Utils.findRequiredView(source, R.id.btn_set_moderator, "field 'btnSet'");
  }

  @Override
  public void unbind() {
    AdminPlateSetModeratorAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.btnCancel = null;
    target.btnSet = null;
  }
}
