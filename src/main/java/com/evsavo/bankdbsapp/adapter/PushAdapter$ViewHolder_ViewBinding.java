/*
 * Binds and unbinds the three views of a PushAdapter.ViewHolder: the notice text, the send time
 * and the delete button, each looked up by id in the row view.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PushAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushAdapter.ViewHolder target;

  public PushAdapter$ViewHolder_ViewBinding(PushAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type in the row layout throws here, with the quoted field
    // name in the message.
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'tvSendDate'", TextView.class);
    target.notice_del = Utils.findRequiredViewAsType(source, R.id.notice_del, "field 'notice_del'", TextView.class);
  }

  @Override
  public void unbind() {
    PushAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeContent = null;
    target.tvSendDate = null;
    target.notice_del = null;
  }
}
