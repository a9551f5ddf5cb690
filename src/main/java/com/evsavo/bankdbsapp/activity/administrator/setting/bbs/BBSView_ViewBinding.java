/*
 * Finds the post and comment switches by id in a source view and assigns them to a BBSView, then
 * sets them to null on unbind.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.bbs;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class BBSView_ViewBinding implements Unbinder {
  private BBSView target;

  public BBSView_ViewBinding(BBSView target, View source) {
    this.target = target;

    // Throws if the id is absent from source or if the view found is not a Switch.
    target.sw_post = Utils.findRequiredViewAsType(source, R.id.sw_post, "field 'sw_post'", Switch.class);
    target.sw_comment = Utils.findRequiredViewAsType(source, R.id.sw_comment, "field 'sw_comment'", Switch.class);
  }

  @Override
  public void unbind() {
    BBSView target = this.target;
    // Guards against a second unbind, which would otherwise find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_post = null;
    target.sw_comment = null;
  }
}
