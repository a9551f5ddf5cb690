/*
 * Wires AddFriendDialog to its layout. The constructor looks up the message field and send button
 * in the source view, which must contain both, and routes send's clicks through a debouncing
 * listener to target.send(). unbind runs once, clearing the dialog's view fields and the click
 * listener so the views no longer reference the dialog.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AddFriendDialog_ViewBinding implements Unbinder {
  private AddFriendDialog target;

  private View view2131297083;

  public AddFriendDialog_ViewBinding(final AddFriendDialog target, View source) {
    this.target = target;

    View view;
    target.edt_msg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edt_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendDialog target = this.target;
    // A second call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_msg = null;
    target.send = null;

    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
