/*
 * Fills the tab strip and pager fields of MyFavoListView from the given root view. It fails if
 * either id is missing or has the wrong type, and it sets both fields to null on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class MyFavoListView_ViewBinding implements Unbinder {
  private MyFavoListView target;

  @UiThread
  public MyFavoListView_ViewBinding(MyFavoListView target, View source) {
    this.target = target;

    target.myfavo_tab = Utils.findRequiredViewAsType(source, R.id.myfavo_tab, "field 'myfavo_tab'", SlidingTabLayout.class);
    target.myfavo_vp = Utils.findRequiredViewAsType(source, R.id.myfavo_vp, "field 'myfavo_vp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoListView target = this.target;
    // Because the first unbind clears the target, calling unbind again throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myfavo_tab = null;
    target.myfavo_vp = null;
  }
}
