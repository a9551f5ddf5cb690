/*
 * Links LoginActivity's six clickable views to its onClick method, and later undoes that link. The
 * constructor looks up each id under the given root and keeps the view in a field. It gives each
 * view a debouncing listener that forwards to target.onClick. unbind removes those listeners and
 * clears the fields. It may run only once after construction, because a second call throws.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View btnExitView;
    private View btnRegisterView;
    private View btnLoginView;
    private View btnForgetPassView;
    private View weixinView;
    private View qqView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no root given, the activity's window decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws if the id is not under source; the description string names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
        btnExitView = view;
        // DebouncingOnClickListener drops a tap that comes right after another, so a quick double
        // tap does not run onClick twice.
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
        view = Utils.findRequiredView(source, R.id.btn_forget_pass, "method 'onClick'");
        btnForgetPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin, "method 'onClick'");
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        // target also acts as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops that listener's reference to the activity, so the views no
        // longer keep it reachable.
        btnExitView.setOnClickListener(null);
        btnExitView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnForgetPassView.setOnClickListener(null);
        btnForgetPassView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        qqView.setOnClickListener(null);
        qqView = null;


    }
}
