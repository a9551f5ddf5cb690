/*
 * Connects the back and send buttons in the activity's layout to back() and send() through
 * debouncing click listeners. unbind removes both listeners and drops the references, and a second
 * call throws.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class WebPostSendActivity_ViewBinding implements Unbinder {
    private WebPostSendActivity target;

    private View btnBackView;
    private View postSendView;

    public WebPostSendActivity_ViewBinding(WebPostSendActivity target) {
        // This constructor searches the whole window's decor view for the two buttons.
        this(target, target.getWindow().getDecorView());
    }

    public WebPostSendActivity_ViewBinding(final WebPostSendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        btnBackView = view;
        // The debouncing listener ignores taps that come too soon after the last click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.post_send, "method 'send'");
        postSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.send();
            }
        });
    }

    @Override
    public void unbind() {
        // The null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        postSendView.setOnClickListener(null);
        postSendView = null;
    }
}
