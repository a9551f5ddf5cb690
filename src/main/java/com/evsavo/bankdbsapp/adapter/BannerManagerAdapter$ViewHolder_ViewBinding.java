/*
 * Connects the eight views of a BannerManagerAdapter.ViewHolder, the banner image, title, link and
 * type labels with their icons, the time and the delete button, to views found by id in a row, and
 * clears them in unbind, which may run only once.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class BannerManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerManagerAdapter.ViewHolder target;

  public BannerManagerAdapter$ViewHolder_ViewBinding(BannerManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist with the stated type: the banner image as a SimpleDraweeView, both
    // icons as ImageViews and the rest as TextViews, or the required lookup fails.
    target.banner_img = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", SimpleDraweeView.class);
    target.banner_title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'banner_title'", TextView.class);
    target.banner_link = Utils.findRequiredViewAsType(source, R.id.banner_link, "field 'banner_link'", TextView.class);
    target.banner_link_img = Utils.findRequiredViewAsType(source, R.id.banner_link_img, "field 'banner_link_img'", ImageView.class);
    target.banner_type = Utils.findRequiredViewAsType(source, R.id.banner_type, "field 'banner_type'", TextView.class);
    target.banner_type_img = Utils.findRequiredViewAsType(source, R.id.banner_type_img, "field 'banner_type_img'", ImageView.class);
    target.banner_time = Utils.findRequiredViewAsType(source, R.id.banner_time, "field 'banner_time'", TextView.class);
    target.banner_del = Utils.findRequiredViewAsType(source, R.id.banner_del, "field 'banner_del'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerManagerAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_img = null;
    target.banner_title = null;
    target.banner_link = null;
    target.banner_link_img = null;
    target.banner_type = null;
    target.banner_type_img = null;
    target.banner_time = null;
    target.banner_del = null;
  }
}
