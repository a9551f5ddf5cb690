/*
 * Injects the notice detail view's content and time widgets from the given root view, requiring
 * each id to exist and to be of the stated type; unbind clears those fields and refuses a second
 * call.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.notice.notice.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.weight.RichText;

public class NoticeSysDetailView_ViewBinding implements Unbinder {
  private NoticeSysDetailView target;

  public NoticeSysDetailView_ViewBinding(NoticeSysDetailView target, View source) {
    this.target = target;

    target.notice_detail_content = Utils.findRequiredViewAsType(source, R.id.notice_detail_content, "field 'notice_detail_content'", RichText.class);
    target.notice_detail_time = Utils.findRequiredViewAsType(source, R.id.notice_detail_time, "field 'notice_detail_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeSysDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call throw instead of nulling
    // the fields twice.
    this.target = null;

    target.notice_detail_content = null;
    target.notice_detail_time = null;
  }
}
