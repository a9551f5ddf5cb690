/*
 * Attaches ConfirmMessageDialog to its layout views. tvMessage, btnConfirm and btnCancel are
 * looked up in the source view and must all be present, and the two buttons get debouncing
 * listeners that call confirm() and cancel(). The binding keeps its own references to both buttons
 * so unbind can remove their listeners after nulling the dialog's fields.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ConfirmMessageDialog_ViewBinding implements Unbinder {
  private ConfirmMessageDialog target;

  private View view2131296399;

  private View view2131296393;

  public ConfirmMessageDialog_ViewBinding(final ConfirmMessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_confirm_msg, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind hits the check above and throws instead of running twice.
    this.target = null;

    target.tvMessage = null;
    target.btnConfirm = null;
    target.btnCancel = null;

    // Without removing the listeners, the buttons would keep the dialog reachable and could still
    // call into it.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
