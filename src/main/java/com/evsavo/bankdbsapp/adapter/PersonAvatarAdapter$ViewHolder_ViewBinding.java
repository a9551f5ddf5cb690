/*
 * Connects PersonAvatarAdapter.ViewHolder's image, count block and count text to views found by id
 * under a source view, and clears them on unbind. A second unbind throws, because the stored
 * holder is nulled before the fields are.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class PersonAvatarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonAvatarAdapter.ViewHolder target;

  public PersonAvatarAdapter$ViewHolder_ViewBinding(PersonAvatarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception if the id is absent or the view is not a SimpleDraweeView.
    target.item_avatar_img = Utils.findRequiredViewAsType(source, R.id.item_avatar_img, "field 'item_avatar_img'", SimpleDraweeView.class);
    target.item_avatar_num_ly = Utils.findRequiredViewAsType(source, R.id.item_avatar_num_ly, "field 'item_avatar_num_ly'", RelativeLayout.class);
    target.item_avatar_num = Utils.findRequiredViewAsType(source, R.id.item_avatar_num, "field 'item_avatar_num'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonAvatarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_avatar_img = null;
    target.item_avatar_num_ly = null;
    target.item_avatar_num = null;
  }
}
