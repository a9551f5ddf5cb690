/*
 * Fills the seven bound fields of PostSendView from a given root view and sets them back to null
 * on unbind. findRequiredViewAsType fails when an id is missing from the root or the view is not
 * of the expected class. unbind reads target into a local, throws IllegalStateException if it was
 * already cleared, then nulls every field so the view object stops pointing at any layout view.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.yuruiyin.richeditor.RichEditText;

public class PostSendView_ViewBinding implements Unbinder {
    private PostSendView target;

    public PostSendView_ViewBinding(PostSendView target, View source) {
        this.target = target;

        target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
        target.post_send_tltle = Utils.findRequiredViewAsType(source, R.id.post_send_tltle, "field 'post_send_tltle'", EditText.class);
        target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", TextView.class);
        target.post_send_name = Utils.findRequiredViewAsType(source, R.id.post_send_name, "field 'post_send_name'", TextView.class);
        target.post_block = Utils.findRequiredViewAsType(source, R.id.post_block, "field 'post_block'", LinearLayout.class);
        target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
        target.topic_ly = Utils.findRequiredViewAsType(source, R.id.topic_ly, "field 'topic_ly'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PostSendView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.richEditText = null;
        target.post_send_tltle = null;
        target.post_title = null;
        target.post_send_name = null;
        target.post_block = null;
        target.topic_name = null;
        target.topic_ly = null;
    }
}
