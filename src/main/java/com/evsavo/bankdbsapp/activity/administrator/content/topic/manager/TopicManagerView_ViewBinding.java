/*
 * Assigns the five view fields of TopicManagerView from views found under the given root, checking
 * each one's type. findRequiredViewAsType fails if an id is missing or the view is not the
 * expected class, so a layout change shows up at bind time. There is no one-argument constructor,
 * so the caller must supply the root. unbind clears the fields, and a second call throws.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.topic.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class TopicManagerView_ViewBinding implements Unbinder {
    private TopicManagerView target;

    public TopicManagerView_ViewBinding(TopicManagerView target, View source) {
        // The target is kept only so that unbind can clear its fields.
        this.target = target;

        target.topic_img = Utils.findRequiredViewAsType(source, R.id.topic_img, "field 'topic_img'", SimpleDraweeView.class);
        target.topic_title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topic_title'", TextView.class);
        target.topic_from = Utils.findRequiredViewAsType(source, R.id.topic_from, "field 'topic_from'", TextView.class);
        target.topic_content = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topic_content'", TextView.class);
        target.topic_time = Utils.findRequiredViewAsType(source, R.id.topic_time, "field 'topic_time'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled before the view fields are cleared through it.
        TopicManagerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topic_img = null;
        target.topic_title = null;
        target.topic_from = null;
        target.topic_content = null;
        target.topic_time = null;
    }
}
