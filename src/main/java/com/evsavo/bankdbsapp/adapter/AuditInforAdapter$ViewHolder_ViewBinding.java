/*
 * Connects the five TextView fields of an AuditInforAdapter.ViewHolder to views found by id inside
 * a row view, and later detaches them. The constructor fills every field at once, and unbind
 * releases them; unbind works only once per instance.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AuditInforAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditInforAdapter.ViewHolder target;

  public AuditInforAdapter$ViewHolder_ViewBinding(AuditInforAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain all five ids with TextView types or
    // construction fails.
    target.audit_title = Utils.findRequiredViewAsType(source, R.id.audit_title, "field 'audit_title'", TextView.class);
    target.audit_type = Utils.findRequiredViewAsType(source, R.id.audit_type, "field 'audit_type'", TextView.class);
    target.audit_time = Utils.findRequiredViewAsType(source, R.id.audit_time, "field 'audit_time'", TextView.class);
    target.audit_del = Utils.findRequiredViewAsType(source, R.id.audit_del, "field 'audit_del'", TextView.class);
    target.audit_edit = Utils.findRequiredViewAsType(source, R.id.audit_edit, "field 'audit_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditInforAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audit_title = null;
    target.audit_type = null;
    target.audit_time = null;
    target.audit_del = null;
    target.audit_edit = null;
  }
}
