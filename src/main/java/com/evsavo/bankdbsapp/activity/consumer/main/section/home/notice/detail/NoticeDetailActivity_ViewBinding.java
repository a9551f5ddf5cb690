/*
 * Connects the notice detail screen's back button to NoticeDetailActivity.back and removes that
 * link again in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  private View view7f090088;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_back, so a layout change shows up at bind
    // time; the debouncing listener drops rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
