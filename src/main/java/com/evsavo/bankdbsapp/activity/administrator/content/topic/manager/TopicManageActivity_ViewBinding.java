/*
 * Connects the three buttons in TopicManageActivity's layout to tongguo, jujue and back.
 * findRequiredView fails at bind time if an id is absent from the layout. Each listener is a
 * DebouncingOnClickListener, which ignores a second click until the main thread has handled the
 * first, so a double tap does not send approve twice. The views are kept in fields so unbind can
 * detach the listeners.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.topic.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class TopicManageActivity_ViewBinding implements Unbinder {
    private TopicManageActivity target;

    private View reportTongguo;
    private View reportJujue;
    private View btnBack;

    public TopicManageActivity_ViewBinding(TopicManageActivity target) {
        // With no root given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TopicManageActivity_ViewBinding(final TopicManageActivity target, View source) {
        this.target = target;

        View view;
        // The message names the method, so a missing view reports which handler could not be
        // wired.
        view = Utils.findRequiredView(source, R.id.report_tongguo, "method 'tongguo'");
        reportTongguo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tongguo();
            }
        });
        view = Utils.findRequiredView(source, R.id.report_jujue, "method 'jujue'");
        reportJujue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jujue();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        btnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the listeners are removed.
        target = null;

        reportTongguo.setOnClickListener(null);
        reportTongguo = null;
        reportJujue.setOnClickListener(null);
        reportJujue = null;
        btnBack.setOnClickListener(null);
        btnBack = null;
    }
}
