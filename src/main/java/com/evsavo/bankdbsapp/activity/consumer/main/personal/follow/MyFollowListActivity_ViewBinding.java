/*
 * ButterKnife binding for MyFollowListActivity that connects the back button to `target.back()`.
 * `unbind` releases the listener and the references; it can run only once.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.follow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class MyFollowListActivity_ViewBinding implements Unbinder {
  private MyFollowListActivity target;

  private View btnBack;

  public MyFollowListActivity_ViewBinding(MyFollowListActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowListActivity_ViewBinding(final MyFollowListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no `btn_back` view, naming the `back` method in the message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBack = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
