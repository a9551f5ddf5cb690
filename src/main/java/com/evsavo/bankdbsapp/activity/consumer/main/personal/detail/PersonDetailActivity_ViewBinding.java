/*
 * Attaches PersonDetailActivity's click handlers: back, personLike, report and addFriend are each
 * hooked to their view by id, and unbind removes those listeners again. The one-argument
 * constructor searches from the window's decor view, so the activity's layout must already be set
 * or the required-view lookups throw.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PersonDetailActivity_ViewBinding implements Unbinder {
  private PersonDetailActivity target;

  /**
   * Each field keeps one clicked view so unbind can remove its listener.
   */
  private View view2131296392;

  private View view2131296926;

  private View view2131296929;

  private View view2131296916;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296392 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_like, "method 'personLike'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_setting, "method 'report'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_add, "method 'addFriend'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws. Removing the listeners stops the views from calling into the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
