/*
 * Wires the notice detail screen's back button to the activity. The constructor looks up btn_back
 * in the given root view, which must contain it, and attaches a debouncing click listener that
 * calls back(). unbind detaches that listener and drops both references.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeSysDetailActivity_ViewBinding implements Unbinder {
  private NoticeSysDetailActivity target;

  private View viewBtnBack;

  /**
   * Without an explicit root, it binds against the window's decor view, so the content view must
   * already be set when this runs.
   */
  public NoticeSysDetailActivity_ViewBinding(NoticeSysDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSysDetailActivity_ViewBinding(final NoticeSysDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
