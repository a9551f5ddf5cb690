/*
 * Connects the activity's back button to its back method and removes that connection on unbind.
 * The one-argument constructor binds against the window's decor view, so the layout must already
 * be set. The required-view lookup fails if btn_back is not in it.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeAuditActivity_ViewBinding implements Unbinder {
    private NoticeAuditActivity target;

    private View btnBack;


    public NoticeAuditActivity_ViewBinding(NoticeAuditActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public NoticeAuditActivity_ViewBinding(final NoticeAuditActivity target, View source) {
        this.target = target;

        btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnBack.setOnClickListener(null);
        btnBack = null;
    }
}
