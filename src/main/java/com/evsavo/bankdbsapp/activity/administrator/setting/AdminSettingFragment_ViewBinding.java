/*
 * Wires the six setting buttons of AdminSettingFragment to its single onClicked handler, and
 * undoes that wiring on unbind. The constructor looks up each button by id inside the given root
 * view and keeps a reference to it. It then installs a debouncing listener that forwards the
 * clicked view. unbind detaches every listener and drops every reference. Construction needs the
 * fragment's layout to already exist, and unbind may run only once.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AdminSettingFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind finds null and throws.
     */
    private AdminSettingFragment target;

    /**
     * Each button is kept in its own field only so that unbind can remove its listener later.
     */
    private View view2131296421;
    private View view2131296429;
    private View view2131296428;
    private View view2131296410;
    private View view2131296419;
    private View view2131296420;

    public AdminSettingFragment_ViewBinding(final AdminSettingFragment target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, findRequiredView throws an exception naming the handler
        // instead of returning null.
        view = Utils.findRequiredView(source, R.id.btn_set_bbs, "method 'onClicked'");
        view2131296421 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // dispatched on the main thread, so a quick double tap does not open two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on because onClicked picks its action by switching on
                // the view's id.
                target.onClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_system, "method 'onClicked'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_push, "method 'onClicked'");
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClicked'");
        view2131296410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_account, "method 'onClicked'");
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_banner, "method 'onClicked'");
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, which would otherwise call methods on views already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener cuts the link from the view back to the fragment, so views that
        // outlive the binding do not keep the fragment reachable.
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131296410.setOnClickListener(null);
        view2131296410 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
    }
}
