/*
 * Binds the notice EditText into NoticeSendView's field by id and clears it again on unbind. A
 * second unbind throws.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.send;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeSendView_ViewBinding implements Unbinder {
  private NoticeSendView target;

  public NoticeSendView_ViewBinding(NoticeSendView target, View source) {
    this.target = target;

    // The lookup fails if the view with this id is missing or is not an EditText.
    target.notice_edt = Utils.findRequiredViewAsType(source, R.id.notice_edt, "field 'notice_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared through it after this.target is nulled for the
    // repeat-call check.
    NoticeSendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_edt = null;
  }
}
