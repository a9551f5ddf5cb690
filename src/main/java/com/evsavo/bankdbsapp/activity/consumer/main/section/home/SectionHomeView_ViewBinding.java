/*
 * Connects SectionHomeView's view fields to the views found in a given root, and releases them
 * later. The constructor looks up each field by resource id, failing if a required view is missing
 * or of the wrong type. It also attaches a debounced click on the arrow that calls expend. unbind
 * nulls every field and removes that listener, and it may run only once.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class SectionHomeView_ViewBinding implements Unbinder {
  private SectionHomeView target;

  /**
   * Kept here so unbind can still remove the click listener after the target's arrow field has
   * been nulled.
   */
  private View sectionHomeArrawView;

  /**
   * Any required view absent from source throws, and the quoted description names the field, or
   * field and method, that needed it.
   */
  public SectionHomeView_ViewBinding(final SectionHomeView target, View source) {
    this.target = target;

    View view;
    target.home_tab = Utils.findRequiredViewAsType(source, R.id.section_home_tab, "field 'home_tab'", SlidingTabLayout.class);
    target.home_vp = Utils.findRequiredViewAsType(source, R.id.section_home_vp, "field 'home_vp'", CustomViewPager.class);
    target.section_home_title_ly = Utils.findRequiredViewAsType(source, R.id.section_home_title_ly, "field 'section_home_title_ly'", RelativeLayout.class);
    target.section_home_appbar = Utils.findRequiredViewAsType(source, R.id.section_home_appbar, "field 'section_home_appbar'", AppBarLayout.class);
    target.section_home_title = Utils.findRequiredViewAsType(source, R.id.section_home_title, "field 'section_home_title'", TextView.class);
    target.section_home_search = Utils.findRequiredViewAsType(source, R.id.section_home_search, "field 'section_home_search'", ImageView.class);
    target.section_home_img = Utils.findRequiredViewAsType(source, R.id.section_home_img, "field 'section_home_img'", SimpleDraweeView.class);
    target.section_home_fans_num = Utils.findRequiredViewAsType(source, R.id.section_home_fans_num, "field 'section_home_fans_num'", TextView.class);
    target.section_home_post_num = Utils.findRequiredViewAsType(source, R.id.section_home_post_num, "field 'section_home_post_num'", TextView.class);
    target.section_home_content = Utils.findRequiredViewAsType(source, R.id.section_home_content, "field 'section_home_content'", TextView.class);
    target.section_home_top = Utils.findRequiredViewAsType(source, R.id.section_home_top, "field 'section_home_top'", TextView.class);
    target.section_home_notice = Utils.findRequiredViewAsType(source, R.id.section_home_notice, "field 'section_home_notice'", TextView.class);
    target.section_home_host = Utils.findRequiredViewAsType(source, R.id.section_home_host, "field 'section_home_host'", RecyclerView.class);
    // Found as a plain View first because the same view serves both the field and the click
    // handler; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.section_home_arraw, "field 'section_home_arraw' and method 'expend'");
    target.section_home_arraw = Utils.castView(view, R.id.section_home_arraw, "field 'section_home_arraw'", ImageView.class);
    sectionHomeArrawView = view;
    // Debouncing drops rapid repeated taps, so a quick double tap does not expand and collapse the
    // introduction in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expend();
      }
    });
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.section_send, "field 'btnSend'", ImageView.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", TextView.class);
    target.post_like = Utils.findRequiredViewAsType(source, R.id.post_like, "field 'post_like'", ImageView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException; after that each field
   * is nulled so the target holds no views.
   */
  @Override
  public void unbind() {
    SectionHomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_tab = null;
    target.home_vp = null;
    target.section_home_title_ly = null;
    target.section_home_appbar = null;
    target.section_home_title = null;
    target.section_home_search = null;
    target.section_home_img = null;
    target.section_home_fans_num = null;
    target.section_home_post_num = null;
    target.section_home_content = null;
    target.section_home_top = null;
    target.section_home_notice = null;
    target.section_home_host = null;
    target.section_home_arraw = null;
    target.btnSend = null;
    target.btnSetting = null;
    target.post_like = null;

    // Uses the kept reference, because target.section_home_arraw is already null at this point.
    sectionHomeArrawView.setOnClickListener(null);
    sectionHomeArrawView = null;
  }
}
