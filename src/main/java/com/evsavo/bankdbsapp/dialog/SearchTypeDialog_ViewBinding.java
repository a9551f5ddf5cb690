/*
 * Connects the search-type sheet to its layout. The block and user rows are stored on the dialog
 * as RelativeLayout fields and also get click handlers; the topic, post and cancel rows get
 * handlers only. Each handler calls the matching dialog method through a debouncing listener.
 * unbind reverses all of this once: it clears the two dialog fields, detaches five listeners and
 * drops the view references, and a repeated call throws.
 */
package com.evsavo.bankdbsapp.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SearchTypeDialog_ViewBinding implements Unbinder {
  private SearchTypeDialog target;

  private View lyBlockView;

  private View lyUserView;

  private View lyTopicView;

  private View lyPostView;

  private View lyCancelView;

  public SearchTypeDialog_ViewBinding(SearchTypeDialog target, View source) {
    this.target = target;

    View view;
    // Found once and used twice, as the ly_block field and as the block click target; the
    // description covers both uses in any error message.
    view = Utils.findRequiredView(source, R.id.ly_block, "field 'ly_block' and method 'block'");
    // castView throws if the view is not a RelativeLayout.
    target.ly_block = Utils.castView(view, R.id.ly_block, "field 'ly_block'", RelativeLayout.class);
    lyBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.block();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_user, "field 'ly_user' and method 'user'");
    target.ly_user = Utils.castView(view, R.id.ly_user, "field 'ly_user'", RelativeLayout.class);
    lyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.user();
      }
    });
    // Topic has no field on the dialog, only a handler, so just the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ly_topic, "method 'topic'");
    lyTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_post, "method 'post'");
    lyPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.post();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_cancel, "method 'close'");
    lyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable while its fields are cleared after this.target is
    // set to null.
    SearchTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_block = null;
    target.ly_user = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // dialog.
    lyBlockView.setOnClickListener(null);
    lyBlockView = null;
    lyUserView.setOnClickListener(null);
    lyUserView = null;
    lyTopicView.setOnClickListener(null);
    lyTopicView = null;
    lyPostView.setOnClickListener(null);
    lyPostView = null;
    lyCancelView.setOnClickListener(null);
    lyCancelView = null;
  }
}
