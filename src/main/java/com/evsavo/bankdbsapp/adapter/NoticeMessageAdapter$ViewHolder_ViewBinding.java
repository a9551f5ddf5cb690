/*
 * Fills the content and time text views of a system message row into
 * NoticeMessageAdapter.ViewHolder by id, and releases them in unbind.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeMessageAdapter.ViewHolder target;

  public NoticeMessageAdapter$ViewHolder_ViewBinding(NoticeMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.notice_content = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'notice_content'", TextView.class);
    target.notice_time = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'notice_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeMessageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_content = null;
    target.notice_time = null;
  }
}
