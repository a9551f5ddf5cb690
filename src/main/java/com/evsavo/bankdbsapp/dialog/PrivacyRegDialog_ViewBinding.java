/*
 * Binds the read-only privacy dialog. The constructor assigns target.txt and routes btn_sure
 * clicks to sure; unbind clears the text field and detaches the listener. Calling unbind twice
 * throws, since the first call sets target to null.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PrivacyRegDialog_ViewBinding implements Unbinder {
  private PrivacyRegDialog target;

  private View sureView;

  public PrivacyRegDialog_ViewBinding(PrivacyRegDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no txt id or that view is not a TextView.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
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
    // The local copy lets txt be cleared on the dialog after the field is set to null.
    PrivacyRegDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
