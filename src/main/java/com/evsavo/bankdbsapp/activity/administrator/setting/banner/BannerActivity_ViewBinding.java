/*
 * Connects the add and back buttons of BannerActivity to its add and back methods through
 * debounced click listeners. It keeps both views so unbind can remove the listeners.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.banner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View btnAdd;
  private View btnBack;

  /**
   * Uses the whole window decor view as the search root for both buttons.
   */
  public BannerActivity_ViewBinding(BannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    btnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call. After the first call the target is released and both buttons lose
    // their listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAdd.setOnClickListener(null);
    btnAdd = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
