/*
 * Wires ImgDialog's camera, cancel and photo rows to camera(), cancel() and photo() through
 * debouncing click listeners, and each row must exist in the source view. The dialog binds no
 * fields, so only the three row views are kept, and unbind detaches their listeners once.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ImgDialog_ViewBinding implements Unbinder {
  private ImgDialog target;

  private View view2131296813;

  private View view2131296814;

  private View view2131296821;

  public ImgDialog_ViewBinding(final ImgDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_camera, "method 'camera'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cancel, "method 'cancel'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_photo, "method 'photo'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // After detaching, a tap during teardown can no longer call into the dialog.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
