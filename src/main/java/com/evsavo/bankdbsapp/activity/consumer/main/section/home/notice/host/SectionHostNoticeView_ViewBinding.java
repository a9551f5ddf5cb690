/*
 * Binds the host notice view's title bar and add button after the base RefreshView bindings, and
 * clears them in unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.host;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

public class SectionHostNoticeView_ViewBinding extends RefreshView_ViewBinding {
  private SectionHostNoticeView target;

  public SectionHostNoticeView_ViewBinding(SectionHostNoticeView target, View source) {
    // The parent binding runs first, so the RefreshView fields are bound before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", RelativeLayout.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionHostNoticeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.btn_add = null;

    // This class's own fields are cleared before the parent's unbind runs, which reverses the bind
    // order.
    super.unbind();
  }
}
