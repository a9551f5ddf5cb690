/*
 * Connects six views in SettingActivity's layout to its click handlers and releases them on
 * unbind. The constructor finds each id in the source view and attaches a debouncing listener that
 * calls the matching method on the target. unbind detaches every listener and drops the stored
 * views and the target. The one-argument constructor searches from the window's decor view, so the
 * content view must already be set.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private SettingActivity target;

  private View settingPwView;
  private View settingPersonView;
  private View backView;
  private View logoutView;
  private View settingQqView;
  private View settingWxView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.setting_pw, "method 'settingPw'");
    settingPwView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingPw();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_person, "method 'settingPerson'");
    settingPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'out'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.out();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_qq, "method 'QQ'");
    settingQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_wx, "method 'weixin'");
    settingWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixin();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so these views stop calling
    // back into the activity.
    settingPwView.setOnClickListener(null);
    settingPwView = null;
    settingPersonView.setOnClickListener(null);
    settingPersonView = null;
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    settingQqView.setOnClickListener(null);
    settingQqView = null;
    settingWxView.setOnClickListener(null);
    settingWxView = null;
  }
}
