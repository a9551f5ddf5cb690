/*
 * Connects the three clickable views in the activity layout to chooseImg, back and send, and
 * removes those listeners on unbind. Each view is looked up as required and kept in a field so
 * that unbind can clear it. DebouncingOnClickListener filters out rapid repeated clicks.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class InforSendActivity_ViewBinding implements Unbinder {
    private InforSendActivity target;
    private View view7f0900db;
    private View view7f090088;
    private View view7f0902cc;

    public InforSendActivity_ViewBinding(InforSendActivity target) {
        // The window's decor view is used as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public InforSendActivity_ViewBinding(final InforSendActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the description string names the bound
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.choose_img, "method 'chooseImg'");
        view7f0900db = view;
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
        // A second unbind throws, because target is cleared first.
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
