/*
 * Connects the back button of a BBSActivity to its back method and removes that click listener on
 * unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.bbs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class BBSActivity_ViewBinding implements Unbinder {
  private BBSActivity target;

  private View btnBackView;

  public BBSActivity_ViewBinding(BBSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BBSActivity_ViewBinding(final BBSActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first unbind proceeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
