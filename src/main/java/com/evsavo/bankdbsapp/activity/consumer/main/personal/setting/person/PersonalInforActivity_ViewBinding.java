/*
 * Butter Knife binding for PersonalInforActivity. It connects the back, confirm and avatar-edit
 * views to back(), sure() and setAvatar(). It keeps each view so unbind can remove its listener
 * and drop the activity reference.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.person;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PersonalInforActivity_ViewBinding implements Unbinder {
  private PersonalInforActivity target;

  private View btnBackView;

  private View btnSureView;

  private View personAvatarEditView;

  public PersonalInforActivity_ViewBinding(PersonalInforActivity target) {
    // This constructor binds against the activity's decor view, so the content layout must be set
    // before it is called.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInforActivity_ViewBinding(final PersonalInforActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if btn_back is missing. The quoted text names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    // Debouncing drops a repeated click that arrives before the next frame, so a double tap does
    // not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    btnSureView = view;
    // The same debouncing keeps a fast double tap from calling sure() twice and sending two edit
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    // The avatar-edit container is clickable as a whole and opens the picker dialog through
    // setAvatar().
    view = Utils.findRequiredView(source, R.id.person_avatar_edit, "method 'setAvatar'");
    personAvatarEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatar();
      }
    });
  }

  @Override
  public void unbind() {
    // After the first unbind target is null, so a second call throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view is dropped, so the view no longer holds a reference
    // to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    personAvatarEditView.setOnClickListener(null);
    personAvatarEditView = null;
  }
}
