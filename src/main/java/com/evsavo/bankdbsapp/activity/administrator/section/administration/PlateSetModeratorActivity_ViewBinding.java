/*
 * Connects the back and search buttons of a PlateSetModeratorActivity to its onClicked handler and
 * removes that wiring again in unbind. Both listeners are debouncing ones, so rapid repeated taps
 * are collapsed before onClicked runs.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PlateSetModeratorActivity_ViewBinding implements Unbinder {
  private PlateSetModeratorActivity target;

  private View view2131296392;

  private View view2131296418;

  public PlateSetModeratorActivity_ViewBinding(PlateSetModeratorActivity target) {
    // Uses the window's decor view as the root in which both buttons are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public PlateSetModeratorActivity_ViewBinding(final PlateSetModeratorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text names the handler in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClicked'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means the buttons no longer reference the activity once unbound.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
