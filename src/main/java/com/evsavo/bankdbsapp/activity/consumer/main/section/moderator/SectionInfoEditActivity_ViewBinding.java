/*
 * Connects the back, OK and cover-image views of SectionInfoEditActivity to its onClicked method,
 * using DebouncingOnClickListener so that rapid repeat taps are filtered. The one-argument
 * constructor uses the window's decor view as the root to search. The views are kept in fields so
 * that unbind can detach their listeners.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.moderator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionInfoEditActivity_ViewBinding implements Unbinder {
  private SectionInfoEditActivity target;

  /**
   * Each view is kept only so that unbind can remove its listener.
   */
  private View view2131296392;

  private View view2131296412;

  private View view2131296770;

  public SectionInfoEditActivity_ViewBinding(SectionInfoEditActivity target) {
    // This works only after the content view has been set, because the ids are looked up under the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SectionInfoEditActivity_ViewBinding(SectionInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plate_img, "method 'onClicked'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
  }
}
