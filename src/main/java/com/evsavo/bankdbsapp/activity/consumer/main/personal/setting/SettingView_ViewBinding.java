/*
 * Fills SettingView's two label fields from the source layout and clears them again on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SettingView_ViewBinding implements Unbinder {
  private SettingView target;

  public SettingView_ViewBinding(SettingView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
    target.setting_qq_type = Utils.findRequiredViewAsType(source, R.id.setting_qq_type, "field 'setting_qq_type'", TextView.class);
    target.setting_wx_type = Utils.findRequiredViewAsType(source, R.id.setting_wx_type, "field 'setting_wx_type'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields still be cleared after this.target is set to null; a second
    // unbind throws.
    SettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_qq_type = null;
    target.setting_wx_type = null;
  }
}
