package com.evsavo.bankdbsapp.activity.consumer.main.section.attention;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

/**
 * Routes clicks on btn_login to login(). The view is kept so unbind can remove its listener.
 */
public class SectionAttentionFragment_ViewBinding implements Unbinder {
    private SectionAttentionFragment target;

    private View view2131296409;

    public SectionAttentionFragment_ViewBinding(final SectionAttentionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        view2131296409 = view;
        // The debouncing listener drops a second click that arrives before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }
}
