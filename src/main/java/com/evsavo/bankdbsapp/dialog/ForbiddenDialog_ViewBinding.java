/*
 * Hooks the three ForbiddenDialog buttons to their methods through debouncing click listeners. The
 * dialog has no bound view fields, so the binding keeps only the three button views, and unbind
 * just detaches their listeners. Each lookup requires the view to be present in the source layout.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ForbiddenDialog_ViewBinding implements Unbinder {
  private ForbiddenDialog target;

  private View view2131296405;

  private View view2131296417;

  private View view2131296398;

  public ForbiddenDialog_ViewBinding(final ForbiddenDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_forbidden, "method 'forbidden'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forbidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'report'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // Checks and clears the field directly, so after the first unbind a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops late taps from calling into a dialog that is being torn down.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
