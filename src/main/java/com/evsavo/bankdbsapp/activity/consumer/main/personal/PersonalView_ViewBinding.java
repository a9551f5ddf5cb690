/*
 * Connects a PersonalView to its layout. The constructor looks up fifteen views by id in the
 * source view and stores each one in the matching field of the target. unbind drops the target and
 * sets those same fields to null. findRequiredViewAsType throws when a view is missing or has
 * another class, so every id here must exist in the inflated layout with the listed type.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class PersonalView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind call is detected.
   */
  private PersonalView target;

  @UiThread
  public PersonalView_ViewBinding(PersonalView target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.person_tab = Utils.findRequiredViewAsType(source, R.id.person_tab, "field 'person_tab'", SlidingTabLayout.class);
    target.person_vp = Utils.findRequiredViewAsType(source, R.id.person_vp, "field 'person_vp'", CustomViewPager.class);
    target.person_title = Utils.findRequiredViewAsType(source, R.id.person_title, "field 'person_title'", RelativeLayout.class);
    target.person_appbar = Utils.findRequiredViewAsType(source, R.id.person_appbar, "field 'person_appbar'", AppBarLayout.class);
    target.person_avatar = Utils.findRequiredViewAsType(source, R.id.person_avatar, "field 'person_avatar'", SimpleDraweeView.class);
    target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
    target.person_introduce = Utils.findRequiredViewAsType(source, R.id.person_introduce, "field 'person_introduce'", TextView.class);
    target.person_point_num = Utils.findRequiredViewAsType(source, R.id.person_point_num, "field 'person_point_num'", TextView.class);
    target.person_favo_num = Utils.findRequiredViewAsType(source, R.id.person_favo_num, "field 'person_favo_num'", TextView.class);
    target.person_history_num = Utils.findRequiredViewAsType(source, R.id.person_history_num, "field 'person_history_num'", TextView.class);
    target.person_followers = Utils.findRequiredViewAsType(source, R.id.person_followers, "field 'person_followers'", RecyclerView.class);
    target.person_follow = Utils.findRequiredViewAsType(source, R.id.person_follow, "field 'person_follow'", RecyclerView.class);
    target.ly_centre = Utils.findRequiredViewAsType(source, R.id.ly_centre, "field 'ly_centre'", LinearLayout.class);
    target.ly_min = Utils.findRequiredViewAsType(source, R.id.ly_min, "field 'ly_min'", RelativeLayout.class);
    target.person_shanghu = Utils.findRequiredViewAsType(source, R.id.person_shanghu, "field 'person_shanghu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null releases the views, so PersonalView must not touch them after
    // unbind.
    target.person_tab = null;
    target.person_vp = null;
    target.person_title = null;
    target.person_appbar = null;
    target.person_avatar = null;
    target.person_name = null;
    target.person_introduce = null;
    target.person_point_num = null;
    target.person_favo_num = null;
    target.person_history_num = null;
    target.person_followers = null;
    target.person_follow = null;
    target.ly_centre = null;
    target.ly_min = null;
    target.person_shanghu = null;
  }
}
