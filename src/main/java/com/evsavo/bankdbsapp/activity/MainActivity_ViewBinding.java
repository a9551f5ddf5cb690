/*
 * Butter Knife binder that fills MainActivity's view fields from the layout and connects the post
 * button's click to getBlockList. The constructor must run after the layout is set. unbind
 * reverses every binding and can only be called once.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View postSendView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.post_send, "field 'post_send' and method 'getBlockList'");
    target.post_send = Utils.castView(view, R.id.post_send, "field 'post_send'", ImageView.class);
    postSendView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBlockList();
      }
    });
    // The list order here sets the tab positions used by setTabBg and the fragment list in
    // MainActivity.
    target.llTabs = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ll_home, "field 'llTabs'"), 
        Utils.findRequiredView(source, R.id.ll_section, "field 'llTabs'"), 
        Utils.findRequiredView(source, R.id.ll_notice, "field 'llTabs'"), 
        Utils.findRequiredView(source, R.id.ll_personal, "field 'llTabs'"));
    target.ivTabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivTabs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_section, "field 'ivTabs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivTabs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivTabs'", ImageView.class));
    target.tvTabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvTabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvTabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvTabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvTabs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_send = null;
    target.llTabs = null;
    target.ivTabs = null;
    target.tvTabs = null;

    // Removes the click listener so the button no longer holds this binding's reference to the
    // activity.
    postSendView.setOnClickListener(null);
    postSendView = null;
  }
}
