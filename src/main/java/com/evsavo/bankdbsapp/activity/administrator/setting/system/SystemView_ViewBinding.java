/*
 * Assigns SystemView's three Switch fields from a root view and sets them to null in unbind.
 * findRequiredViewAsType throws if an id is missing or the view is not a Switch, so the layout
 * must contain all three.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.system;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SystemView_ViewBinding implements Unbinder {
  private SystemView target;

  public SystemView_ViewBinding(SystemView target, View source) {
    this.target = target;

    target.sw_user_reg = Utils.findRequiredViewAsType(source, R.id.sw_user_reg, "field 'sw_user_reg'", Switch.class);
    target.sw_user_chat = Utils.findRequiredViewAsType(source, R.id.sw_user_chat, "field 'sw_user_chat'", Switch.class);
    target.sw_user_sys = Utils.findRequiredViewAsType(source, R.id.sw_user_sys, "field 'sw_user_sys'", Switch.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared; calling unbind twice throws.
    SystemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_user_reg = null;
    target.sw_user_chat = null;
    target.sw_user_sys = null;
  }
}
