/*
 * Binds the content, date and source text views of a notice row into NoticeAdapter.ViewHolder by
 * id, and nulls them in unbind. Each lookup is named after its field, so an error raised for a
 * missing view points to that field.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHolder target;

  public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.tvSendDate = Utils.findRequiredViewAsType(source, R.id.tv_send_date, "field 'tvSendDate'", TextView.class);
    target.tvSendFrom = Utils.findRequiredViewAsType(source, R.id.tv_send_from, "field 'tvSendFrom'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are released; each
    // instance can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeContent = null;
    target.tvSendDate = null;
    target.tvSendFrom = null;
  }
}
