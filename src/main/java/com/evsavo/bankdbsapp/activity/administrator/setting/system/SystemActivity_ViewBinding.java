/*
 * Connects the back button of SystemActivity's layout to back through a DebouncingOnClickListener,
 * and removes it in unbind. The switches are not bound here; SystemView holds them.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.system;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  private View view7f090088;

  public SystemActivity_ViewBinding(SystemActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemActivity_ViewBinding(final SystemActivity target, View source) {
    this.target = target;

    View view;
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
    // Throws on a second unbind; the target is cleared before the listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
