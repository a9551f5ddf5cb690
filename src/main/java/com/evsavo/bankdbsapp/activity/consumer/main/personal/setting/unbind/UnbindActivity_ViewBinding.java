/*
 * Connects the three clickable views of the unbind layout to UnbindActivity's back, getCaptcha and
 * unbind methods. Every view is looked up as required, so a layout without one of these ids fails
 * at bind time. The debouncing listeners drop rapid repeat taps. unbind detaches each listener and
 * drops the references so the activity can be released.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.unbind;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class UnbindActivity_ViewBinding implements Unbinder {
    private UnbindActivity target;

    /**
     * These references are kept only so unbind can remove the listeners later.
     */
    private View viewBack;
    private View viewCaptcha;
    private View viewUnbind;

    public UnbindActivity_ViewBinding(UnbindActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the
        // content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public UnbindActivity_ViewBinding(final UnbindActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_captcha, "method 'getCaptcha'");
        viewCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCaptcha();
            }
        });
        view = Utils.findRequiredView(source, R.id.unbind, "method 'unbind'");
        viewUnbind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unbind();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCaptcha.setOnClickListener(null);
        viewCaptcha = null;
        viewUnbind.setOnClickListener(null);
        viewUnbind = null;
    }
}
