/*
 * Connects the four buttons of a ShareDialog's layout to its wx, wxShare, qq and close methods
 * through ButterKnife debounced click listeners; no view fields are injected. Each clicked view is
 * kept in a field so that unbind, which may run only once, can clear its listener and the
 * reference.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131297092;

  private View view2131297093;

  private View view2131297091;

  private View view2131296398;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and names the method it was
    // meant for in the message.
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'wx'");
    view2131297092 = view;
    // Debounced: repeat taps that land before ButterKnife re-enables clicks are ignored, which
    // keeps one tap from starting two share flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_circle, "method 'wxShare'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'qq'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qq();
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
    ShareDialog target = this.target;
    // A second call throws instead of dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener breaks the link from the view back to the dialog captured by the
    // anonymous class.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
