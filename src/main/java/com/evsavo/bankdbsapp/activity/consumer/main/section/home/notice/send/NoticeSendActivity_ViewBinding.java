/*
 * Connects the notice screen's send and back views to sendData and back through debouncing click
 * listeners. It keeps each view in a field so unbind can detach its listener. unbind works once; a
 * second call throws.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeSendActivity_ViewBinding implements Unbinder {
  private NoticeSendActivity target;

  private View view2131296882;

  private View view2131296392;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  public NoticeSendActivity_ViewBinding(NoticeSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSendActivity_ViewBinding(final NoticeSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, so a missing send button fails at
    // bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.notice_send, "method 'sendData'");
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendData();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
