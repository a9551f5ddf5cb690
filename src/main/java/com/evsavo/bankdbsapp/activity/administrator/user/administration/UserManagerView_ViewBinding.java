/*
 * Assigns the six widgets that UserManagerView marks with @BindView, looking them up from a root
 * view, and clears them again on unbind. Each lookup is required and typed, so it fails if the id
 * is missing or the view has a different class. No listeners are set here, so unbind only has to
 * null the fields.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class UserManagerView_ViewBinding implements Unbinder {
  private UserManagerView target;

  public UserManagerView_ViewBinding(UserManagerView target, View source) {
    this.target = target;

    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserNick'", TextView.class);
    target.tvUserDisc = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserDisc'", TextView.class);
    target.merchantSwitch = Utils.findRequiredViewAsType(source, R.id.sc_button, "field 'merchantSwitch'", Switch.class);
    target.btn_user_delete = Utils.findRequiredViewAsType(source, R.id.btn_user_delete, "field 'btn_user_delete'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable after this.target is cleared, and this.target
    // being null marks the bindings as already released.
    UserManagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be garbage-collected while the UserManagerView object is
    // still alive.
    target.vStatusBar = null;
    target.ivUserIcon = null;
    target.tvUserNick = null;
    target.tvUserDisc = null;
    target.merchantSwitch = null;
    target.btn_user_delete = null;
  }
}
