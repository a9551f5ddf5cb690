/*
 * Looks up the four views of an AdminForbiddenListAdapter.ViewHolder by resource ID and assigns
 * them to its fields, then clears them again on unbind. Each lookup requires the view to exist
 * with the stated type, and the quoted field name is used in the error raised when it does not.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class AdminForbiddenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdminForbiddenListAdapter.ViewHolder target;

  public AdminForbiddenListAdapter$ViewHolder_ViewBinding(AdminForbiddenListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvForbiddenTerm = Utils.findRequiredViewAsType(source, R.id.tv_forbidden_term, "field 'tvForbiddenTerm'", TextView.class);
    target.btnCancelForbidden = Utils.findRequiredViewAsType(source, R.id.btn_cancel_forbidden, "field 'btnCancelForbidden'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminForbiddenListAdapter.ViewHolder target = this.target;
    // Unbinding works only once: target is set to null on the first call, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvForbiddenTerm = null;
    target.btnCancelForbidden = null;
  }
}
