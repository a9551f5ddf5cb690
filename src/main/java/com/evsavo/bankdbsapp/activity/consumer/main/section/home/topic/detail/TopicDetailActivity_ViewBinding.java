/*
 * Connects the back, send and like views in the activity's layout to back(), send() and
 * setCollect() through debouncing click listeners, and unbind removes them again. The one-argument
 * constructor searches the window's decor view. findRequiredView throws if an id is not found
 * there.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * These views are kept so that unbind can remove their listeners.
   */
  private View btnBackView;
  private View sectionSendView;
  private View btnLikeView;

  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.section_send, "method 'send'");
    sectionSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'setCollect'");
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCollect();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    sectionSendView.setOnClickListener(null);
    sectionSendView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
  }
}
