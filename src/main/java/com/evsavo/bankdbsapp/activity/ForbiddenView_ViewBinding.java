/*
 * Butter Knife binding for ForbiddenView. It looks up the title text and the nine duration items
 * in the given root and casts each item to ForbiddenTimeTextView. It stores them in the target's
 * fields and routes their clicks through debounced listeners to onClicked. Each item view is also
 * kept in a field of its own so that unbind can remove its listener. unbind clears the target
 * reference first and then nulls the target's fields and every kept view, so a second call throws.
 */
package com.evsavo.bankdbsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.weight.ForbiddenTimeTextView;

public class ForbiddenView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects that the bindings were already cleared.
   */
  private ForbiddenView target;

  /**
   * Holds the first duration item so that unbind can remove its listener; the eight fields that
   * follow do the same for items two to nine, in binding order.
   */
  private View view2131296643;

  private View view2131296644;

  private View view2131296645;

  private View view2131296646;

  private View view2131296647;

  private View view2131296648;

  private View view2131296649;

  private View view2131296650;

  private View view2131296651;

  /**
   * There is no single-argument form here, so the caller must supply the root view to search.
   */
  public ForbiddenView_ViewBinding(final ForbiddenView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, with the field name included in
    // the message.
    target.tvForbiddenWith = Utils.findRequiredViewAsType(source, R.id.tv_forbidden_with, "field 'tvForbiddenWith'", TextView.class);
    // One lookup serves both the field and the click listener, so the same view instance gets
    // both.
    view = Utils.findRequiredView(source, R.id.forbidden_time_1, "field 'forbiddenItem1' and method 'onClicked'");
    // castView throws if the layout declares something other than a ForbiddenTimeTextView at this
    // id.
    target.forbiddenItem1 = Utils.castView(view, R.id.forbidden_time_1, "field 'forbiddenItem1'", ForbiddenTimeTextView.class);
    view2131296643 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Items two to nine repeat the same steps with their own ids: find, cast, store the field and
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.forbidden_time_2, "field 'forbiddenItem2' and method 'onClicked'");
    target.forbiddenItem2 = Utils.castView(view, R.id.forbidden_time_2, "field 'forbiddenItem2'", ForbiddenTimeTextView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_time_3, "field 'forbiddenItem3' and method 'onClicked'");
    target.forbiddenItem3 = Utils.castView(view, R.id.forbidden_time_3, "field 'forbiddenItem3'", ForbiddenTimeTextView.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_time_4, "field 'forbiddenItem4' and method 'onClicked'");
    target.forbiddenItem4 = Utils.castView(view, R.id.forbidden_time_4, "field 'forbiddenItem4'", ForbiddenTimeTextView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_time_5, "field 'forbiddenItem5' and method 'onClicked'");
    target.forbiddenItem5 = Utils.castView(view, R.id.forbidden_time_5, "field 'forbiddenItem5'", ForbiddenTimeTextView.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_time_6, "field 'forbiddenItem6' and method 'onClicked'");
    target.forbiddenItem6 = Utils.castView(view, R.id.forbidden_time_6, "field 'forbiddenItem6'", ForbiddenTimeTextView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_time_7, "field 'forbiddenItem7' and method 'onClicked'");
    target.forbiddenItem7 = Utils.castView(view, R.id.forbidden_time_7, "field 'forbiddenItem7'", ForbiddenTimeTextView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_time_8, "field 'forbiddenItem8' and method 'onClicked'");
    target.forbiddenItem8 = Utils.castView(view, R.id.forbidden_time_8, "field 'forbiddenItem8'", ForbiddenTimeTextView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_time_9, "field 'forbiddenItem9' and method 'onClicked'");
    target.forbiddenItem9 = Utils.castView(view, R.id.forbidden_time_9, "field 'forbiddenItem9'", ForbiddenTimeTextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that the field can be cleared first and the views still released
    // through the copy.
    ForbiddenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the layout's views.
    target.tvForbiddenWith = null;
    target.forbiddenItem1 = null;
    target.forbiddenItem2 = null;
    target.forbiddenItem3 = null;
    target.forbiddenItem4 = null;
    target.forbiddenItem5 = null;
    target.forbiddenItem6 = null;
    target.forbiddenItem7 = null;
    target.forbiddenItem8 = null;
    target.forbiddenItem9 = null;

    // Removing each listener matters because the anonymous listeners hold the target, so leaving
    // them would keep it reachable through the views.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
