/*
 * Butter Knife binding that connects the back button and the source row of InforDetailActivity to
 * its back and setSection methods, and removes those listeners on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.information.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class InforDetailActivity_ViewBinding implements Unbinder {
    private InforDetailActivity target;

    private View view7f090088;

    private View view7f0901d8;

    public InforDetailActivity_ViewBinding(InforDetailActivity target) {
        // Uses the window's decor view as the root for finding the two views.
        this(target, target.getWindow().getDecorView());
    }

    public InforDetailActivity_ViewBinding(final InforDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view7f090088 = view;
        // The debouncing listener ignores a click that comes right after another click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.infor_detail_from_ly, "method 'setSection'");
        view7f0901d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSection();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind can run only once, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners stops the views from keeping the activity reachable.
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f0901d8.setOnClickListener(null);
        view7f0901d8 = null;
    }
}
