/*
 * Wires the back button of ForbiddenListActivity to its onClicked handler, which finishes the
 * activity.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class ForbiddenListActivity_ViewBinding implements Unbinder {
    private ForbiddenListActivity target;

    private View viewBtnBack;

    public ForbiddenListActivity_ViewBinding(ForbiddenListActivity target) {
        // Binds against the activity's window decor view, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ForbiddenListActivity_ViewBinding(final ForbiddenListActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming onClicked if btn_back is missing. The debouncing listener
        // collapses rapid repeat taps into one call.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. The listener is removed so the button no longer refers to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
