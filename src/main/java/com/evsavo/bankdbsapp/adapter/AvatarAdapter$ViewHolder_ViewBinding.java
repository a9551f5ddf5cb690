/*
 * Connects the image and name views of an AvatarAdapter.ViewHolder to views found by id in a row,
 * and detaches them again in unbind, which may run only once.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class AvatarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvatarAdapter.ViewHolder target;

  public AvatarAdapter$ViewHolder_ViewBinding(AvatarAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image must be a SimpleDraweeView and the name a TextView, or the required lookup fails.
    target.item_avatar_img = Utils.findRequiredViewAsType(source, R.id.item_avatar_img, "field 'item_avatar_img'", SimpleDraweeView.class);
    target.item_avatar_name = Utils.findRequiredViewAsType(source, R.id.item_avatar_name, "field 'item_avatar_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AvatarAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_avatar_img = null;
    target.item_avatar_name = null;
  }
}
