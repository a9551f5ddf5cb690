/*
 * Resolves the avatar, name, introduction and button views of a follower row into the matching
 * fields of a FollowersAdapter.ViewHolder, and sets those fields back to null on unbind. A row
 * layout missing any of these ids, or using another view type for one, fails when the binding is
 * constructed, with the field named in the message. A second unbind throws because the target is
 * already cleared.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class FollowersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowersAdapter.ViewHolder target;

  public FollowersAdapter$ViewHolder_ViewBinding(FollowersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_follow_avatar = Utils.findRequiredViewAsType(source, R.id.item_follow_avatar, "field 'item_follow_avatar'", SimpleDraweeView.class);
    target.item_follow_name = Utils.findRequiredViewAsType(source, R.id.item_follow_name, "field 'item_follow_name'", TextView.class);
    target.item_follow_introdution = Utils.findRequiredViewAsType(source, R.id.item_follow_introdution, "field 'item_follow_introdution'", TextView.class);
    target.item_follow_btn = Utils.findRequiredViewAsType(source, R.id.item_follow_btn, "field 'item_follow_btn'", Button.class);
  }

  @Override
  public void unbind() {
    FollowersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_follow_avatar = null;
    target.item_follow_name = null;
    target.item_follow_introdution = null;
    target.item_follow_btn = null;
  }
}
