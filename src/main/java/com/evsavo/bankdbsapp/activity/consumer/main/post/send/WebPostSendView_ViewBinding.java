/*
 * Looks up the six widgets of the editor view by id and stores them in its package-private fields,
 * so WebPostSendView's code can use them after attachment. unbind sets them all back to null and
 * throws if called a second time.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class WebPostSendView_ViewBinding implements Unbinder {
    private WebPostSendView target;

    public WebPostSendView_ViewBinding(WebPostSendView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.post_send_name = Utils.findRequiredViewAsType(source, R.id.post_send_name, "field 'post_send_name'", TextView.class);
        target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
        target.topic_ly = Utils.findRequiredViewAsType(source, R.id.topic_ly, "field 'topic_ly'", RelativeLayout.class);
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", RelativeLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before the views are nulled.
        WebPostSendView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.post_send_name = null;
        target.topic_name = null;
        target.topic_ly = null;
        target.top_title = null;
        target.layout = null;
    }
}
