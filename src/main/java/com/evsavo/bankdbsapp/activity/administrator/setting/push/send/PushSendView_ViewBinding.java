/*
 * Fills PushSendView's notice_edt and title fields from a given root view, and clears them again
 * in unbind. Each lookup throws if the id is missing or the view is not of the expected type.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.push.send;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PushSendView_ViewBinding implements Unbinder {
  private PushSendView target;

  public PushSendView_ViewBinding(PushSendView target, View source) {
    this.target = target;

    target.notice_edt = Utils.findRequiredViewAsType(source, R.id.notice_edt, "field 'notice_edt'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are set to null; a second
    // unbind throws.
    PushSendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_edt = null;
    target.title = null;
  }
}
