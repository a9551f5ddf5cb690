/*
 * Assigns WHActivity.go from the layout by id, using the window's decor view when no root is
 * given, and sets it to null on unbind.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class WHActivity_ViewBinding implements Unbinder {
  private WHActivity target;

  public WHActivity_ViewBinding(WHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WHActivity_ViewBinding(WHActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a RelativeLayout.
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WHActivity target = this.target;
    // A second unbind throws; the local copy lets go be cleared after this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go = null;
  }
}
