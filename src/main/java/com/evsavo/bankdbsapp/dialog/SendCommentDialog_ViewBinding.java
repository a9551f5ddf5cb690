/*
 * Binds the comment dialog. It assigns the EditText field and routes btn_close to close and
 * comment_send to send through debouncing listeners. unbind undoes this once, setting comment_edit
 * to null and detaching both listeners; a second unbind throws.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SendCommentDialog_ViewBinding implements Unbinder {
  private SendCommentDialog target;

  private View closeView;

  private View sendView;

  public SendCommentDialog_ViewBinding(SendCommentDialog target, View source) {
    this.target = target;

    View view;
    // Throws if comment_edit is missing or is not an EditText, so send can rely on the field being
    // set while bound.
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'send'");
    sendView = view;
    // The debouncing wrapper filters rapid repeated taps on send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets comment_edit be cleared on the dialog after this.target is set to null.
    SendCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_edit = null;

    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
