/*
 * Looks up the five text views of a notice row by id and writes them into the matching
 * HostNoticeAdapter.ViewHolder fields, then nulls them again in unbind. The holder's constructor
 * calls methods on audit_del and audit_edit, so these fields must be filled before it uses them.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class HostNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostNoticeAdapter.ViewHolder target;

  public HostNoticeAdapter$ViewHolder_ViewBinding(HostNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.audit_title = Utils.findRequiredViewAsType(source, R.id.audit_title, "field 'audit_title'", TextView.class);
    target.audit_type = Utils.findRequiredViewAsType(source, R.id.audit_type, "field 'audit_type'", TextView.class);
    target.audit_time = Utils.findRequiredViewAsType(source, R.id.audit_time, "field 'audit_time'", TextView.class);
    target.audit_del = Utils.findRequiredViewAsType(source, R.id.audit_del, "field 'audit_del'", TextView.class);
    target.audit_edit = Utils.findRequiredViewAsType(source, R.id.audit_edit, "field 'audit_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    HostNoticeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each instance can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audit_title = null;
    target.audit_type = null;
    target.audit_time = null;
    target.audit_del = null;
    target.audit_edit = null;
  }
}
