/*
 * ButterKnife binding that fills HomeAttentionView.unlogin_view on top of what
 * RefreshView_ViewBinding binds, and clears it again in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.attention;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

public class HomeAttentionView_ViewBinding extends RefreshView_ViewBinding {
  private HomeAttentionView target;

  public HomeAttentionView_ViewBinding(HomeAttentionView target, View source) {
    super(target, source);

    this.target = target;

    target.unlogin_view = Utils.findRequiredViewAsType(source, R.id.unlogin_view, "field 'unlogin_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAttentionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a repeated unbind fails the check above.
    this.target = null;

    target.unlogin_view = null;

    // The subclass field is cleared first; then the base binding releases its own views.
    super.unbind();
  }
}
