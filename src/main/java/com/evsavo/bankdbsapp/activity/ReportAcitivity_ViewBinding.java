/*
 * Connects the send and back views of the report layout to the activity's send and back methods,
 * and detaches both listeners on unbind.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ReportAcitivity_ViewBinding implements Unbinder {
  private ReportAcitivity target;

  private View reportSendView;

  private View btnBackView;

  public ReportAcitivity_ViewBinding(ReportAcitivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportAcitivity_ViewBinding(final ReportAcitivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and its message names the
    // bound method.
    view = Utils.findRequiredView(source, R.id.report_send, "method 'send'");
    reportSendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    reportSendView.setOnClickListener(null);
    reportSendView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
