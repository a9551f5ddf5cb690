/*
 * Wires seven views of a SectionManagerActivity (back, edit, set moderator, delete and three
 * moderator slots) to its single onClicked handler, and keeps a field for each so unbind can
 * detach it. Every listener is a debouncing one, so quick repeated taps are collapsed before they
 * reach the activity, which tells the views apart by id.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private SectionManagerActivity target;

  /**
   * Kept only so unbind can remove the back button's listener; each of the other View fields plays
   * the same role for its own view.
   */
  private View view2131296392;

  private View view2131296403;

  private View view2131296427;

  private View view2131296402;

  private View view2131296804;

  private View view2131296805;

  private View view2131296806;

  public SectionManagerActivity_ViewBinding(SectionManagerActivity target) {
    // The decor view is the lookup root, so all seven ids must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SectionManagerActivity_ViewBinding(final SectionManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time; the text names onClicked in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_moderator, "method 'onClicked'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_plate, "method 'onClicked'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The three moderator slots share onClicked as well; the activity maps each slot to a list
    // index.
    view = Utils.findRequiredView(source, R.id.lv_moderator_1, "method 'onClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_moderator_2, "method 'onClicked'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_moderator_3, "method 'onClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener means none of the seven views references the activity after unbind.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
