/*
 * Finds the three image views, the title, source and time texts, the image strip and the bottom
 * bar of a news row by id, and writes them into the matching InforAdapter.ViewHolder fields;
 * unbind nulls them again. Each lookup passes the field's name, so a view missing from the row
 * layout, or of another type, fails at bind time and reports that name.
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

public class InforAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InforAdapter.ViewHolder target;

  public InforAdapter$ViewHolder_ViewBinding(InforAdapter.ViewHolder target, View source) {
    this.target = target;

    target.infor_img1 = Utils.findRequiredViewAsType(source, R.id.infor_img1, "field 'infor_img1'", SimpleDraweeView.class);
    target.infor_img2 = Utils.findRequiredViewAsType(source, R.id.infor_img2, "field 'infor_img2'", SimpleDraweeView.class);
    target.infor_img3 = Utils.findRequiredViewAsType(source, R.id.infor_img3, "field 'infor_img3'", SimpleDraweeView.class);
    target.infor_title = Utils.findRequiredViewAsType(source, R.id.infor_title, "field 'infor_title'", TextView.class);
    target.infor_from = Utils.findRequiredViewAsType(source, R.id.infor_from, "field 'infor_from'", TextView.class);
    target.infor_imgs = Utils.findRequiredViewAsType(source, R.id.infor_imgs, "field 'infor_imgs'", LinearLayout.class);
    target.infor_time = Utils.findRequiredViewAsType(source, R.id.infor_time, "field 'infor_time'", TextView.class);
    target.infor_bottom = Utils.findRequiredViewAsType(source, R.id.infor_bottom, "field 'infor_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InforAdapter.ViewHolder target = this.target;
    // Unbind works once per instance: target is cleared before the fields, so a second call sees
    // null and throws IllegalStateException. Nulling the fields drops the holder's references to
    // the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infor_img1 = null;
    target.infor_img2 = null;
    target.infor_img3 = null;
    target.infor_title = null;
    target.infor_from = null;
    target.infor_imgs = null;
    target.infor_time = null;
    target.infor_bottom = null;
  }
}
