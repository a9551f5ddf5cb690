/*
 * Connects the back, edit, forbidden and manager buttons of SectionSettingActivity to its single
 * onClicked method, which switches on the view id. DebouncingOnClickListener filters rapid repeat
 * taps. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. Each button is stored in a field so that unbind can detach its listener and drop
 * the reference.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.moderator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionSettingActivity_ViewBinding implements Unbinder {
  private SectionSettingActivity target;

  /**
   * This field and the three below hold the bound buttons only until unbind.
   */
  private View view2131296392;

  private View view2131296424;

  private View view2131296425;

  private View view2131296426;

  public SectionSettingActivity_ViewBinding(SectionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SectionSettingActivity_ViewBinding(SectionSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, which means every one of the four
    // buttons must exist in activity_section_setting.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button routes to the same method, which dispatches on p0's id.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_edit, "method 'onClicked'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_forbidden, "method 'onClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_manager, "method 'onClicked'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops late clicks from calling into a finished activity.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
