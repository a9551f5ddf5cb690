/*
 * Binds a SendReCommentDialog to its layout with ButterKnife. The constructor fills the five view
 * fields the dialog reads in onAttach and send. It then routes debounced clicks on the close and
 * send views to close and send. unbind must be called at most once; it nulls those fields and
 * removes both listeners, so the views stop holding the dialog.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class SendReCommentDialog_ViewBinding implements Unbinder {
  private SendReCommentDialog target;

  private View view2131296398;

  private View view2131296493;

  public SendReCommentDialog_ViewBinding(SendReCommentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested type, for
    // example a comment_avatar that is not a SimpleDraweeView.
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    target.comment_content = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'comment_content'", TextView.class);
    target.comment_time = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'comment_time'", TextView.class);
    target.comment_name = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'comment_name'", TextView.class);
    target.comment_avatar = Utils.findRequiredViewAsType(source, R.id.comment_avatar, "field 'comment_avatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Debouncing means a rapid double tap on send normally calls send once, so the callback is not
    // handed the same text twice for that tap.
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'send'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    SendReCommentDialog target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_edit = null;
    target.comment_content = null;
    target.comment_time = null;
    target.comment_name = null;
    target.comment_avatar = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
