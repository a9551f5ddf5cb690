/*
 * Binds a comment row's views into the fields of a CommentAdapter.ViewHolder and later releases
 * them. The constructor resolves all eleven views at once from the row's root view, and unbind
 * nulls the same eleven fields so the holder keeps no view references. unbind is meant to be
 * called once per binding.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails straight away if the id is absent from the row layout or points
    // to a view of another type, and the quoted field name goes into that error. So a layout
    // change that drops one of these ids shows up as soon as the row is created.
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    target.comment_name = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'comment_name'", TextView.class);
    target.comment_avatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'comment_avatar'", SimpleDraweeView.class);
    target.comment_recomment = Utils.findRequiredViewAsType(source, R.id.comment_recomment, "field 'comment_recomment'", LinearLayout.class);
    target.recomment_content = Utils.findRequiredViewAsType(source, R.id.recomment_content, "field 'recomment_content'", TextView.class);
    target.recomment_time = Utils.findRequiredViewAsType(source, R.id.recomment_time, "field 'recomment_time'", TextView.class);
    target.recomment_name = Utils.findRequiredViewAsType(source, R.id.recomment_name, "field 'recomment_name'", TextView.class);
    target.recomment_avatar = Utils.findRequiredViewAsType(source, R.id.recomment_avatar, "field 'recomment_avatar'", SimpleDraweeView.class);
    target.comment_recomment_ly = Utils.findRequiredViewAsType(source, R.id.comment_recomment_ly, "field 'comment_recomment_ly'", RelativeLayout.class);
    target.comment_del = Utils.findRequiredViewAsType(source, R.id.comment_del, "field 'comment_del'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields means a second unbind call hits the
    // null check above and throws.
    this.target = null;

    target.comment_content = null;
    target.comment_time = null;
    target.comment_name = null;
    target.comment_avatar = null;
    target.comment_recomment = null;
    target.recomment_content = null;
    target.recomment_time = null;
    target.recomment_name = null;
    target.recomment_avatar = null;
    target.comment_recomment_ly = null;
    target.comment_del = null;
  }
}
