/*
 * Connects AccountActivity's back and forgot methods to their buttons and removes those links on
 * unbind. Each button is found by id under the root view and gets a debouncing listener that calls
 * the matching method. unbind may run only once.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    private View view2131296392;
    private View view2131296397;

    public AccountActivity_ViewBinding(AccountActivity target) {
        // The window's decor view is used as the root, so the id lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming 'back' if the layout has no such button.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_pw, "method 'forgot'");
        view2131296397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.forgot();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here instead of reaching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Clearing the listeners stops the buttons from holding a reference back to the activity.
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
    }
}
