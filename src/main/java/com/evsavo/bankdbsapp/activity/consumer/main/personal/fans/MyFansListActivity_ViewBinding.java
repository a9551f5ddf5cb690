/*
 * Connects the back button in the fans screen layout to MyFansListActivity.back, and removes that
 * connection again on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.fans;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class MyFansListActivity_ViewBinding implements Unbinder {
    private MyFansListActivity target;

    private View view2131296392;

    public MyFansListActivity_ViewBinding(MyFansListActivity target) {
        // Binds against the activity's whole window view.
        this(target, target.getWindow().getDecorView());
    }

    public MyFansListActivity_ViewBinding(final MyFansListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view2131296392 = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so back
        // runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener and the references lets the activity and the button be released.
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
    }
}
