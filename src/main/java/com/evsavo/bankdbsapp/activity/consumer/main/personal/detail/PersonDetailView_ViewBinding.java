/*
 * Connects PersonDetailView's view fields to the views of a layout, and disconnects them again.
 * The constructor looks up each id under source and assigns the typed view to the matching field
 * on target. unbind clears those fields and the held target, and may run only once.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class PersonDetailView_ViewBinding implements Unbinder {
  private PersonDetailView target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException, naming the field, when an id is
   * missing under source or the view has a different type. A layout lacking any of these fourteen
   * views therefore fails here rather than later with a null field.
   */
  public PersonDetailView_ViewBinding(PersonDetailView target, View source) {
    this.target = target;

    target.person_tab = Utils.findRequiredViewAsType(source, R.id.person_tab, "field 'person_tab'", SlidingTabLayout.class);
    target.person_vp = Utils.findRequiredViewAsType(source, R.id.person_vp, "field 'person_vp'", CustomViewPager.class);
    target.person_title = Utils.findRequiredViewAsType(source, R.id.person_title, "field 'person_title'", RelativeLayout.class);
    target.person_appbar = Utils.findRequiredViewAsType(source, R.id.person_appbar, "field 'person_appbar'", AppBarLayout.class);
    target.person_like = Utils.findRequiredViewAsType(source, R.id.person_like, "field 'person_like'", Button.class);
    target.person_add = Utils.findRequiredViewAsType(source, R.id.person_add, "field 'person_add'", ImageView.class);
    target.person_avatar = Utils.findRequiredViewAsType(source, R.id.person_avatar, "field 'person_avatar'", SimpleDraweeView.class);
    target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
    target.person_introduce = Utils.findRequiredViewAsType(source, R.id.person_introduce, "field 'person_introduce'", TextView.class);
    target.person_followers = Utils.findRequiredViewAsType(source, R.id.person_followers, "field 'person_followers'", RecyclerView.class);
    target.person_follow = Utils.findRequiredViewAsType(source, R.id.person_follow, "field 'person_follow'", RecyclerView.class);
    target.ly_centre = Utils.findRequiredViewAsType(source, R.id.ly_centre, "field 'ly_centre'", LinearLayout.class);
    target.ly_min = Utils.findRequiredViewAsType(source, R.id.ly_min, "field 'ly_min'", RelativeLayout.class);
    target.person_setting = Utils.findRequiredViewAsType(source, R.id.person_setting, "field 'person_setting'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonDetailView target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws. After this
    // method, every view field of the PersonDetailView is null, so its view methods must not run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person_tab = null;
    target.person_vp = null;
    target.person_title = null;
    target.person_appbar = null;
    target.person_like = null;
    target.person_add = null;
    target.person_avatar = null;
    target.person_name = null;
    target.person_introduce = null;
    target.person_followers = null;
    target.person_follow = null;
    target.ly_centre = null;
    target.ly_min = null;
    target.person_setting = null;
  }
}
