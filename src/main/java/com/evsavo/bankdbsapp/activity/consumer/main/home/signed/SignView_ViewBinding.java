/*
 * Assigns SignView's four annotated fields by looking up each id under the given source view; the
 * lookup fails if a view is missing or has the wrong type. unbind clears the fields, and a second
 * call throws because target has already been set to null.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.signed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.evsavo.bankdbsapp.R;

public class SignView_ViewBinding implements Unbinder {
  private SignView target;

  public SignView_ViewBinding(SignView target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.signed_title_ly = Utils.findRequiredViewAsType(source, R.id.signed_title_ly, "field 'signed_title_ly'", RelativeLayout.class);
    target.qiandaoRules = Utils.findRequiredViewAsType(source, R.id.qiandaoRules, "field 'qiandaoRules'", TextView.class);
    target.btn_signed = Utils.findRequiredViewAsType(source, R.id.btn_signed, "field 'btn_signed'", Button.class);
  }

  @Override
  public void unbind() {
    // A local copy so the fields can still be cleared after this.target is set to null.
    SignView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.signed_title_ly = null;
    target.qiandaoRules = null;
    target.btn_signed = null;
  }
}
