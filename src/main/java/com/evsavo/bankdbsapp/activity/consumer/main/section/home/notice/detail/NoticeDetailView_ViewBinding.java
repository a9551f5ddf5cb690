/*
 * Looks up the notice detail view's two widgets in the inflated layout, stores them in its fields,
 * and clears them again in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.weight.RichText;

public class NoticeDetailView_ViewBinding implements Unbinder {
  private NoticeDetailView target;

  public NoticeDetailView_ViewBinding(NoticeDetailView target, View source) {
    this.target = target;

    // Fails if the id is absent from the layout or the view has another type.
    target.notice_detail_content = Utils.findRequiredViewAsType(source, R.id.notice_detail_content, "field 'notice_detail_content'", RichText.class);
    target.notice_detail_time = Utils.findRequiredViewAsType(source, R.id.notice_detail_time, "field 'notice_detail_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second unbind throws instead of
    // clearing the fields twice.
    NoticeDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_detail_content = null;
    target.notice_detail_time = null;
  }
}
