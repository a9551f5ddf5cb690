/*
 * Fills SectionView's three bound fields from the inflated layout on construction and nulls them
 * in unbind(), which throws if called a second time.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class SectionView_ViewBinding implements Unbinder {
  private SectionView target;

  @UiThread
  public SectionView_ViewBinding(SectionView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, naming the
    // field in the message.
    target.section_tab = Utils.findRequiredViewAsType(source, R.id.section_tab, "field 'section_tab'", SlidingTabLayout.class);
    target.section_vp = Utils.findRequiredViewAsType(source, R.id.section_vp, "field 'section_vp'", CustomViewPager.class);
    target.section_top = Utils.findRequiredViewAsType(source, R.id.section_top, "field 'section_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // nulled afterwards.
    SectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.section_tab = null;
    target.section_vp = null;
    target.section_top = null;
  }
}
