/*
 * Binds the four clickable rows of the personal tab (favourites, history, setting and points) to
 * the fragment's single onClick handler. It passes the clicked view so that the handler can switch
 * on its id. Each row is looked up in the supplied root view and must exist there. The listeners
 * are debouncing, so a second tap before the next frame is ignored. unbind detaches all four
 * listeners and clears every reference, and a second call throws.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View viewLyFavo;

  private View viewLyHistory;

  private View viewPersonSetting;

  private View viewLyPoint;

  /**
   * This is the only constructor, so the caller must supply the root view explicitly, unlike the
   * activity binding, which falls back to the decor view.
   */
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_favo, "method 'onClick'");
    viewLyFavo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_history, "method 'onClick'");
    viewLyHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_setting, "method 'onClick'");
    viewPersonSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_point, "method 'onClick'");
    viewLyPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind throw.
    target = null;

    viewLyFavo.setOnClickListener(null);
    viewLyFavo = null;
    viewLyHistory.setOnClickListener(null);
    viewLyHistory = null;
    viewPersonSetting.setOnClickListener(null);
    viewPersonSetting = null;
    viewLyPoint.setOnClickListener(null);
    viewLyPoint = null;
  }
}
