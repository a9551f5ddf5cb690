/*
 * Looks up the six header views of TopicDetailView in the given source view and assigns them to
 * its fields, after the base RefreshScrollView binding has run. unbind sets those fields to null
 * before handing over to the base unbind. Each lookup throws if the id is missing or the view has
 * a different type.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshScrollView_ViewBinding;

public class TopicDetailView_ViewBinding extends RefreshScrollView_ViewBinding {
  private TopicDetailView target;

  public TopicDetailView_ViewBinding(TopicDetailView target, View source) {
    // The base binding runs first, so the base class's fields are bound before these.
    super(target, source);

    this.target = target;

    target.topic_title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topic_title'", TextView.class);
    target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", SimpleDraweeView.class);
    target.topic_content = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topic_content'", TextView.class);
    target.topic_total = Utils.findRequiredViewAsType(source, R.id.topic_total, "field 'topic_total'", TextView.class);
    target.btn_like = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btn_like'", ImageView.class);
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first, so a second unbind call throws instead of
    // clearing the fields twice.
    TopicDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_title = null;
    target.topic_img = null;
    target.topic_content = null;
    target.topic_total = null;
    target.btn_like = null;
    target.topic_name = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
