/*
 * Connects the add and back buttons of a PushActivity to its add and back methods through
 * debouncing click listeners, and detaches both on unbind. The one-argument constructor looks the
 * buttons up in the activity's window decor view.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.push;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PushActivity_ViewBinding implements Unbinder {
  private PushActivity target;

  private View btnAddView;

  private View btnBackView;

  public PushActivity_ViewBinding(PushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PushActivity_ViewBinding(final PushActivity target, View source) {
    this.target = target;

    // One local variable is reused for both lookups. Each view is also kept in its own field so
    // unbind can clear its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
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
    // Only the first unbind call goes on to detach the listeners; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
