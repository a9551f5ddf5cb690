/*
 * Connects the notice list screen's back and add buttons to SectionHostNoticeActivity.back and
 * add, and removes both listeners in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.host;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionHostNoticeActivity_ViewBinding implements Unbinder {
  private SectionHostNoticeActivity target;

  private View view7f090088;

  private View view7f090085;

  public SectionHostNoticeActivity_ViewBinding(SectionHostNoticeActivity target) {
    // Uses the activity window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SectionHostNoticeActivity_ViewBinding(final SectionHostNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is missing, so both buttons must exist in the layout.
    // The debouncing listeners drop rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Otherwise both listeners are detached and the view references are
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
