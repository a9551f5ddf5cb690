/*
 * ButterKnife binding that routes clicks on btn_login to HomeAttentionFragment.login() through a
 * debouncing listener, and removes that listener in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.attention;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
  private HomeAttentionFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f090099;

  public HomeAttentionFragment_ViewBinding(final HomeAttentionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
