/*
 * Binds the privacy dialog's text view and its two buttons: btn_out clicks go to out and btn_sure
 * clicks go to sure, each through a debouncing listener. unbind clears txt on the dialog, detaches
 * both listeners and drops the view fields. It may run only once, because a second call throws.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View outView;

  private View sureView;

  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // The typed lookup throws if txt is absent or is not a TextView.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_out, "method 'out'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.out();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the dialog's txt can still be cleared after this.target is set to null.
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;

    outView.setOnClickListener(null);
    outView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
