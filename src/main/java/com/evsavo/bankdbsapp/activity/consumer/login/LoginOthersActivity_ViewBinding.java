/*
 * Links the exit, register and login buttons of LoginOthersActivity to its onClick through
 * debouncing listeners. It keeps each view so unbind can remove the listener and drop the
 * reference. Unbinding may happen only once; a second call throws because target is already null.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class LoginOthersActivity_ViewBinding implements Unbinder {
    private LoginOthersActivity target;

    private View btnExitView;
    private View btnRegisterView;
    private View btnLoginView;

    public LoginOthersActivity_ViewBinding(LoginOthersActivity target) {
        // The one-argument form searches the activity's decor view, so the content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public LoginOthersActivity_ViewBinding(LoginOthersActivity target, View source) {
        this.target = target;


        View view;
        // A missing id makes findRequiredView throw, naming onClick in the message.
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
        btnExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners removes the views' hold on the activity.
        btnExitView.setOnClickListener(null);
        btnExitView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;


    }
}
