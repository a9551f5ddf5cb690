/*
 * Binds SectionCreateView's title and name-input fields from a root view and sets them back to
 * null on unbind. Each lookup throws when its id is missing or the view is not the expected type.
 * A second unbind throws IllegalStateException.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionCreateView_ViewBinding implements Unbinder {
  private SectionCreateView target;

  public SectionCreateView_ViewBinding(SectionCreateView target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPlateName = Utils.findRequiredViewAsType(view, R.id.et_plate_name, "field 'etPlateName'", EditText.class);
  }

  @Override
  public void unbind() {
    SectionCreateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above, without touching
    // the fields.
    this.target = null;

    target.tvTitle = null;
    target.etPlateName = null;
  }
}
