/*
 * Binds SectionNoticeView's top_title on top of the RefreshView bindings and releases it again in
 * unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

public class SectionNoticeView_ViewBinding extends RefreshView_ViewBinding {
  private SectionNoticeView target;

  public SectionNoticeView_ViewBinding(SectionNoticeView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if top_title is missing or is not a RelativeLayout.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SectionNoticeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Its own field is cleared first, then super.unbind releases the inherited bindings.
    target.top_title = null;

    super.unbind();
  }
}
