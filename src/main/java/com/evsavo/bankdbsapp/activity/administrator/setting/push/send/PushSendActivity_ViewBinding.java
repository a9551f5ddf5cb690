/*
 * Wires the send and back buttons of PushSendActivity's layout to sendData and back, and removes
 * that wiring again in unbind. Each listener is a DebouncingOnClickListener, which ignores a click
 * that arrives right after one it has just handled.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.push.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PushSendActivity_ViewBinding implements Unbinder {
  private PushSendActivity target;

  /**
   * Kept only so unbind can remove the listener from the send button.
   */
  private View view7f090272;

  private View view7f090088;

  public PushSendActivity_ViewBinding(PushSendActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PushSendActivity_ViewBinding(final PushSendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no notice_send view; the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.notice_send, "method 'sendData'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendData();
      }
    });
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
    // A second unbind call fails here instead of reaching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
