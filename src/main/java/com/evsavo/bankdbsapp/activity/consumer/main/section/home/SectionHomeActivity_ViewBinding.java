package com.evsavo.bankdbsapp.activity.consumer.main.section.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

/**
 * Wires seven click targets to the activity's handlers. Each view is kept so unbind can remove its
 * listener.
 */
public class SectionHomeActivity_ViewBinding implements Unbinder {
    private SectionHomeActivity target;

    private View view2131297066;

    private View view2131297077;

    private View view2131297073;

    private View view2131297074;

    private View view2131296431;

    private View view2131296392;

    private View view2131296966;

    public SectionHomeActivity_ViewBinding(SectionHomeActivity target) {
        // The decor view is the search root, so any id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SectionHomeActivity_ViewBinding(final SectionHomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so every listed id must be in
        // activity_section_home.
        view = Utils.findRequiredView(source, R.id.section_home_search, "method 'search'");
        view2131297066 = view;
        // The debouncing listener drops a second click that arrives before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.section_top, "method 'goToTop'");
        view2131297077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToTop();
            }
        });
        view = Utils.findRequiredView(source, R.id.section_notice, "method 'goToNotice'");
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNotice();
            }
        });
        view = Utils.findRequiredView(source, R.id.section_send, "method 'send'");
        view2131297074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onSetting'");
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        view2131296392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.post_like, "method 'like'");
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.like();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding is allowed once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Every listener is cleared, so the views stop referencing the activity after unbind.
        view2131297066.setOnClickListener(null);
        view2131297066 = null;
        view2131297077.setOnClickListener(null);
        view2131297077 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131297074.setOnClickListener(null);
        view2131297074 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
    }
}
