/*
 * Binds the four tab views into AdminFragmentActivity.tabs by id, in user, plate, setting, content
 * order, and sets that field back to null on unbind.
 */
package com.evsavo.bankdbsapp.activity.administrator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AdminFragmentActivity_ViewBinding implements Unbinder {
  private AdminFragmentActivity target;

  public AdminFragmentActivity_ViewBinding(AdminFragmentActivity target) {
    // Uses the activity window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AdminFragmentActivity_ViewBinding(AdminFragmentActivity target, View source) {
    this.target = target;

    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tab_user, "field 'tabs'"), 
        Utils.findRequiredView(source, R.id.tab_plate, "field 'tabs'"), 
        Utils.findRequiredView(source, R.id.tab_setting, "field 'tabs'"), 
        Utils.findRequiredView(source, R.id.tab_content, "field 'tabs'"));
  }

  @Override
  public void unbind() {
    AdminFragmentActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
  }
}
