/*
 * Connects the activity's back and rules buttons to its back() and rules() methods through
 * debouncing click listeners, and keeps both views so unbind can detach them. Both ids are looked
 * up as required views, so construction fails if the layout lacks either.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.point;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class MyPointListActivity_ViewBinding implements Unbinder {
  private MyPointListActivity target;

  private View btnBackView;
  private View pointRulesView;

  public MyPointListActivity_ViewBinding(MyPointListActivity target) {
    // Looks the views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyPointListActivity_ViewBinding(final MyPointListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.point_rules, "method 'rules'");
    pointRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rules();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous listeners' references to the target activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    pointRulesView.setOnClickListener(null);
    pointRulesView = null;
  }
}
