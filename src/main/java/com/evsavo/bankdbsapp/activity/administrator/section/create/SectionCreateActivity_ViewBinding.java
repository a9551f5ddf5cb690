/*
 * Routes clicks on SectionCreateActivity's back and OK buttons to its onClicked method, and
 * detaches those listeners when unbound. No fields of the activity are assigned. The two buttons
 * are kept only so that unbind can remove their listeners.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.create;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionCreateActivity_ViewBinding implements Unbinder {
  private SectionCreateActivity target;

  private View viewBtnBack;

  private View viewBtnOk;

  public SectionCreateActivity_ViewBinding(SectionCreateActivity target) {
    // With no root given, the lookup searches the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SectionCreateActivity_ViewBinding(final SectionCreateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession. This keeps a quick
    // double tap on OK from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
