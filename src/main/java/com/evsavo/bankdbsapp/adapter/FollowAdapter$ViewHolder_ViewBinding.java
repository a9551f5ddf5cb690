/*
 * Binds the four views of a follow row (avatar, name, introduction and button) into a
 * FollowAdapter.ViewHolder, and nulls them again on unbind. Each lookup fails at construction if
 * its id is missing from the row or has another view type, and the error names the field. unbind
 * may be called once; a second call finds the target cleared and throws.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.ViewHolder target;

  public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_follow_avatar = Utils.findRequiredViewAsType(source, R.id.item_follow_avatar, "field 'item_follow_avatar'", SimpleDraweeView.class);
    target.item_follow_name = Utils.findRequiredViewAsType(source, R.id.item_follow_name, "field 'item_follow_name'", TextView.class);
    target.item_follow_introdution = Utils.findRequiredViewAsType(source, R.id.item_follow_introdution, "field 'item_follow_introdution'", TextView.class);
    target.item_follow_btn = Utils.findRequiredViewAsType(source, R.id.item_follow_btn, "field 'item_follow_btn'", Button.class);
  }

  @Override
  public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_follow_avatar = null;
    target.item_follow_name = null;
    target.item_follow_introdution = null;
    target.item_follow_btn = null;
  }
}
