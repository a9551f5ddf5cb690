/*
 * Connects the back button of MyFavoListActivity to its back method through a debouncing click
 * listener. It keeps a reference to the button so that unbind can remove the listener. It also
 * clears the target, so a second unbind throws.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class MyFavoListActivity_ViewBinding implements Unbinder {
  private MyFavoListActivity target;

  private View view7f090088;

  @UiThread
  public MyFavoListActivity_ViewBinding(MyFavoListActivity target) {
    // The search starts from the window's decor view, so the activity's layout must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoListActivity_ViewBinding(final MyFavoListActivity target, View source) {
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
  @CallSuper
  public void unbind() {
    MyFavoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before the reference is dropped, so the button does not keep the
    // activity alive.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
