/*
 * Generated binder that finds the back button under the activity's decor view and gives it a
 * debounced click listener that calls back(). unbind detaches that listener and drops both
 * references.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class MyHistoryListActivity_ViewBinding implements Unbinder {
    private MyHistoryListActivity target;

    /**
     * Kept so unbind can remove the listener set on the back button.
     */
    private View view7f090088;

    @UiThread
    public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHistoryListActivity_ViewBinding(final MyHistoryListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090088.setOnClickListener(null);
        view7f090088 = null;
    }
}
