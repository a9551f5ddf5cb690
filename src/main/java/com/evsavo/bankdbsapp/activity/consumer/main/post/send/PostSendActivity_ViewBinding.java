/*
 * Hooks the three click targets in the activity layout to chooseImg, back and send, and removes
 * those listeners again on unbind. The one-argument constructor takes the window's decor view as
 * the root to search. findRequiredView fails when an id is not in that layout. The views are kept
 * in fields so unbind can clear their listeners, and a second unbind call throws.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class PostSendActivity_ViewBinding implements Unbinder {
    private PostSendActivity target;

    private View view7f0900db;
    private View view7f090088;
    private View view7f0902cc;

    public PostSendActivity_ViewBinding(PostSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostSendActivity_ViewBinding(final PostSendActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.choose_img, "method 'chooseImg'");
        view7f0900db = view;
        // The ButterKnife debouncing listener drops a second click that comes right after the
        // first, which also keeps double taps on send from starting two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.post_send, "method 'send'");
        view7f0902cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null first, so a second unbind call throws before touching the already
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f0902cc.setOnClickListener(null);
        view7f0902cc = null;
    }
}
