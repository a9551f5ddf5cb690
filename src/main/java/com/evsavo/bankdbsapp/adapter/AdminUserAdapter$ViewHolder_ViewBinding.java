/*
 * Assigns the avatar, name and level views of an AdminUserAdapter.ViewHolder from the row view by
 * resource ID, and nulls them on unbind. Each lookup fails with an error naming the field if the
 * view is missing or has a different type.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class AdminUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdminUserAdapter.ViewHolder target;

  public AdminUserAdapter$ViewHolder_ViewBinding(AdminUserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminUserAdapter.ViewHolder target = this.target;
    // Unbinding works once only: target is cleared first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
  }
}
