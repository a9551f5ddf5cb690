/*
 * Connects the btn_back view to SectionNoticeActivity.back() through ButterKnife's debouncing
 * click listener, and clears that link in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionNoticeActivity_ViewBinding implements Unbinder {
  private SectionNoticeActivity target;

  private View btnBackView;

  public SectionNoticeActivity_ViewBinding(SectionNoticeActivity target) {
    // The window's decor view serves as the root searched for btn_back.
    this(target, target.getWindow().getDecorView());
  }

  public SectionNoticeActivity_ViewBinding(final SectionNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_back is missing; the text only appears in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
