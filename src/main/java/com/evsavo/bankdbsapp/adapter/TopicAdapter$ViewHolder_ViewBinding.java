/*
 * Binds and releases the seven views of a TopicAdapter row. The constructor finds each view by id
 * in the row's root and stores it on the holder, and unbind clears all seven fields.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message. A layout change therefore fails when the row is created, not later.
    target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", SimpleDraweeView.class);
    target.topic_title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topic_title'", TextView.class);
    target.topic_comment_num = Utils.findRequiredViewAsType(source, R.id.topic_comment_num, "field 'topic_comment_num'", TextView.class);
    target.topic_from = Utils.findRequiredViewAsType(source, R.id.topic_from, "field 'topic_from'", TextView.class);
    target.topic_content = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topic_content'", TextView.class);
    target.topic_time = Utils.findRequiredViewAsType(source, R.id.topic_time, "field 'topic_time'", TextView.class);
    target.topic_comment_num_ly = Utils.findRequiredViewAsType(source, R.id.topic_comment_num_ly, "field 'topic_comment_num_ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second call throws here, so the binding is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_img = null;
    target.topic_title = null;
    target.topic_comment_num = null;
    target.topic_from = null;
    target.topic_content = null;
    target.topic_time = null;
    target.topic_comment_num_ly = null;
  }
}
