/*
 * Connects the five TextView fields of an AuditTopicAdapter.ViewHolder to views found by id inside
 * a row view, and later detaches them. The constructor fills every field at once, and unbind
 * releases them; unbind works only once per instance.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AuditTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditTopicAdapter.ViewHolder target;

  public AuditTopicAdapter$ViewHolder_ViewBinding(AuditTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must hold all five ids as TextViews or
    // construction fails.
    target.audit_title = Utils.findRequiredViewAsType(source, R.id.audit_title, "field 'audit_title'", TextView.class);
    target.audit_type = Utils.findRequiredViewAsType(source, R.id.audit_type, "field 'audit_type'", TextView.class);
    target.audit_time = Utils.findRequiredViewAsType(source, R.id.audit_time, "field 'audit_time'", TextView.class);
    target.audit_del = Utils.findRequiredViewAsType(source, R.id.audit_del, "field 'audit_del'", TextView.class);
    target.audit_edit = Utils.findRequiredViewAsType(source, R.id.audit_edit, "field 'audit_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditTopicAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audit_title = null;
    target.audit_type = null;
    target.audit_time = null;
    target.audit_del = null;
    target.audit_edit = null;
  }
}
