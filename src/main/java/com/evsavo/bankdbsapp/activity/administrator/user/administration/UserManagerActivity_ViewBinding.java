/*
 * Connects the four action buttons in the activity's layout to UserManagerActivity.onClick and
 * removes those links again. The one-argument constructor uses the window's decor view as the
 * root. Each button is looked up by id and given a debouncing listener that passes the clicked
 * view on, so onClick can choose what to do by id. The views are kept in fields only so that
 * unbind can clear their listeners. unbind works once, and a second call throws.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class UserManagerActivity_ViewBinding implements Unbinder {
  private UserManagerActivity target;

  private View btnBackView;

  private View btnUserForbiddenView;

  private View btnUserResetPassView;

  private View btnUserDeleteView;

  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the text names the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_forbidden, "method 'onClick'");
    btnUserForbiddenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_reset_pass, "method 'onClick'");
    btnUserResetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_delete, "method 'onClick'");
    btnUserDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous classes' reference to the activity, so the views
    // no longer hold it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnUserForbiddenView.setOnClickListener(null);
    btnUserForbiddenView = null;
    btnUserResetPassView.setOnClickListener(null);
    btnUserResetPassView = null;
    btnUserDeleteView.setOnClickListener(null);
    btnUserDeleteView = null;
  }
}
