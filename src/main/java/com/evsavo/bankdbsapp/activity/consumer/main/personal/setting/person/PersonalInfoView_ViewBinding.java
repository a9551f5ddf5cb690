/*
 * Butter Knife binding for PersonalInfoView. It injects the avatar image, the nickname and
 * introduction EditTexts, and the avatar-edit container, then nulls them on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.person;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class PersonalInfoView_ViewBinding implements Unbinder {
  private PersonalInfoView target;

  public PersonalInfoView_ViewBinding(PersonalInfoView target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing or the view has the wrong type.
    target.person_avatar = Utils.findRequiredViewAsType(source, R.id.person_avatar, "field 'person_avatar'", SimpleDraweeView.class);
    target.edt_person_nick = Utils.findRequiredViewAsType(source, R.id.edt_person_nick, "field 'edt_person_nick'", EditText.class);
    target.edt_person_intro = Utils.findRequiredViewAsType(source, R.id.edt_person_intro, "field 'edt_person_intro'", EditText.class);
    target.person_avatar_edit = Utils.findRequiredViewAsType(source, R.id.person_avatar_edit, "field 'person_avatar_edit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local reference is kept so the fields can still be cleared once this.target is nulled to
    // block a second unbind.
    PersonalInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, setAvatar would fail, because it uses person_avatar without a null
    // check. setData skips null widgets.
    target.person_avatar = null;
    target.edt_person_nick = null;
    target.edt_person_intro = null;
    target.person_avatar_edit = null;
  }
}
