/*
 * Binds and releases the content and time texts of a SectionNoticeAdapter row. The constructor
 * finds both views by id under source, and unbind sets those holder fields back to null.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionNoticeAdapter.ViewHolder target;

  public SectionNoticeAdapter$ViewHolder_ViewBinding(SectionNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.notice_content = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'notice_content'", TextView.class);
    target.notice_time = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'notice_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionNoticeAdapter.ViewHolder target = this.target;
    // Clearing target first means a second call throws here, so the views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_content = null;
    target.notice_time = null;
  }
}
