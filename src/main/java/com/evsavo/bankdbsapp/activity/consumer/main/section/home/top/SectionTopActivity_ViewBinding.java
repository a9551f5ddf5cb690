/*
 * Connects the back button of the section-top screen to the activity's back method through a
 * debouncing click listener. unbind detaches the listener and may be called only once.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.top;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionTopActivity_ViewBinding implements Unbinder {
  private SectionTopActivity target;

  private View view2131296392;

  public SectionTopActivity_ViewBinding(SectionTopActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SectionTopActivity_ViewBinding(final SectionTopActivity target, View source) {
    this.target = target;

    View view;
    // Binding throws here if the layout has no btn_back view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
