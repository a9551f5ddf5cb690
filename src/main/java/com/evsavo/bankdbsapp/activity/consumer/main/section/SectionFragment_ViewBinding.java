/*
 * Links the fragment's search button to its search() method on construction and removes that link
 * in unbind(), which may run only once.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionFragment_ViewBinding implements Unbinder {
  private SectionFragment target;

  private View searchView;

  @UiThread
  public SectionFragment_ViewBinding(final SectionFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the search method in the message.
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    searchView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks starts search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
