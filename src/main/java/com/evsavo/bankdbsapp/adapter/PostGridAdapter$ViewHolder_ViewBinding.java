/*
 * Connects PostGridAdapter.ViewHolder's cover image and four text fields to views found by id
 * under a source view, and nulls them on unbind. The stored holder is cleared first, so calling
 * unbind twice throws IllegalStateException instead of clearing again.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class PostGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostGridAdapter.ViewHolder target;

  public PostGridAdapter$ViewHolder_ViewBinding(PostGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message, so the item_post layout must contain all five ids.
    target.post_img = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'post_img'", SimpleDraweeView.class);
    target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", TextView.class);
    target.post_fans_num = Utils.findRequiredViewAsType(source, R.id.post_fans_num, "field 'post_fans_num'", TextView.class);
    target.post_num = Utils.findRequiredViewAsType(source, R.id.post_num, "field 'post_num'", TextView.class);
    target.post_content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'post_content'", TextView.class);
  }

  @Override
  public void unbind() {
    PostGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_img = null;
    target.post_title = null;
    target.post_fans_num = null;
    target.post_num = null;
    target.post_content = null;
  }
}
