/*
 * Binds a TotalCommentDialog to its layout through ButterKnife. It fills the swipe layout,
 * RecyclerView and edit fields that onAttach and the refresh callbacks use. It sends debounced
 * clicks on edit and close to send and close. unbind may run only once; it nulls the three fields
 * and removes both listeners.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class TotalCommentDialog_ViewBinding implements Unbinder {
  private TotalCommentDialog target;

  private View view2131296556;

  private View view2131296398;

  public TotalCommentDialog_ViewBinding(TotalCommentDialog target, View source) {
    this.target = target;

    View view;
    target.csrLayout = Utils.findRequiredViewAsType(source, R.id.csr_layout, "field 'csrLayout'", CustomSwipeRefreshLayout.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.crv, "field 'crv'", RecyclerView.class);
    // The edit view is both an injected field and a click target. It is fetched once and then cast
    // with castView, which throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'send'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", RelativeLayout.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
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
    TotalCommentDialog target = this.target;
    // A second unbind throws rather than touching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csrLayout = null;
    target.crv = null;
    target.edit = null;

    // Clearing the listeners stops the views from holding the dialog after unbind.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
