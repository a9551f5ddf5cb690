/*
 * Wires a SendPostDialog to its inflated layout with ButterKnife. The constructor looks up the
 * list and empty-state views and stores them in the dialog's fields. It also attaches debounced
 * click listeners that call close and chooseOthers. The two clickable views are kept in fields so
 * that unbind, which may run only once, can detach their listeners and null every reference.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SendPostDialog_ViewBinding implements Unbinder {
  private SendPostDialog target;

  private View view2131296398;

  private View view2131296476;

  public SendPostDialog_ViewBinding(SendPostDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.dialog_list = Utils.findRequiredViewAsType(source, R.id.dialog_list, "field 'dialog_list'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    view2131296398 = view;
    // Debounced listener: a repeat tap that arrives before ButterKnife re-enables clicks is
    // ignored, so a double tap normally calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_others, "method 'chooseOthers'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOthers();
      }
    });
  }

  @Override
  public void unbind() {
    SendPostDialog target = this.target;
    // A second unbind throws, because clearing this.target below is what marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_list = null;
    target.empty = null;

    // Detaching the listeners drops each view's reference to the anonymous class that captures the
    // dialog.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
