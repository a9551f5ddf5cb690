/*
 * Fills TopicSendView's five widget fields from the given root view and routes clicks on the
 * delete icon to delImage. unbind nulls those fields and removes the listener.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.send;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class TopicSendView_ViewBinding implements Unbinder {
  private TopicSendView target;

  private View imgDelView;

  public TopicSendView_ViewBinding(final TopicSendView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not the expected class.
    // Each field is therefore non-null once the constructor returns.
    target.topic_cover = Utils.findRequiredViewAsType(source, R.id.topic_cover, "field 'topic_cover'", SimpleDraweeView.class);
    target.topic_tltle = Utils.findRequiredViewAsType(source, R.id.topic_tltle, "field 'topic_tltle'", EditText.class);
    target.topic_content = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topic_content'", EditText.class);
    target.topic_send_title = Utils.findRequiredViewAsType(source, R.id.topic_send_title, "field 'topic_send_title'", TextView.class);
    // img_del is both a field and a click target, so the view is kept separately as imgDelView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_del, "field 'img_del' and method 'delImage'");
    target.img_del = Utils.castView(view, R.id.img_del, "field 'img_del'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delImage();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before this.target is cleared, so the fields below can still be reset.
    TopicSendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields lets the view objects be released together with the layout.
    target.topic_cover = null;
    target.topic_tltle = null;
    target.topic_content = null;
    target.topic_send_title = null;
    target.img_del = null;

    imgDelView.setOnClickListener(null);
    imgDelView = null;
  }
}
