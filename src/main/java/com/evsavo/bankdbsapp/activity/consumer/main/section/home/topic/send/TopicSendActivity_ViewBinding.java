/*
 * Connects the topic screen's back button, send button and cover image to TopicSendActivity's
 * back, send and chooseImg methods. It keeps each view so that unbind can detach the listeners and
 * release the activity.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class TopicSendActivity_ViewBinding implements Unbinder {
  private TopicSendActivity target;

  private View btnBackView;
  private View topicSendView;
  private View topicCoverView;

  public TopicSendActivity_ViewBinding(TopicSendActivity target) {
    // Resolves the views from the activity window's decor view, so it needs the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public TopicSendActivity_ViewBinding(final TopicSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // This applies in addition to the activity's own isFastClick check in send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_send, "method 'send'");
    topicSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_cover, "method 'chooseImg'");
    topicCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImg();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. After the first, the listeners are removed so the views no longer
    // call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    topicSendView.setOnClickListener(null);
    topicSendView = null;
    topicCoverView.setOnClickListener(null);
    topicCoverView = null;
  }
}
