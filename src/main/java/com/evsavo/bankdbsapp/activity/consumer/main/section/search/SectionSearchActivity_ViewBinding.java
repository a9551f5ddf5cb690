/*
 * Connects the search activity's clickable views to its handler methods and disconnects them again
 * on unbind. Each view is looked up by id under a source view and given a
 * DebouncingOnClickListener whose doClick calls one method on the target.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class SectionSearchActivity_ViewBinding implements Unbinder {
    private SectionSearchActivity target;

    private View searchTypeView;
    private View searchCleanView;
    private View searchView;
    private View backView;
    private View cancelView;

    public SectionSearchActivity_ViewBinding(SectionSearchActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public SectionSearchActivity_ViewBinding(final SectionSearchActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and the quoted text names the handler in
        // that error message.
        searchTypeView = Utils.findRequiredView(source, R.id.search_type, "method 'searchDialog'");
        searchTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchDialog();
            }
        });
        searchCleanView = Utils.findRequiredView(source, R.id.search_clean, "method 'clean'");
        searchCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clean();
            }
        });
        searchView = Utils.findRequiredView(source, R.id.search, "method 'search'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The cancel button is bound to back() as well, so it behaves exactly like the back
        // button.
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'back'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind fail here instead of touching views that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener's hold on the activity before the
        // view reference is released.
        searchTypeView.setOnClickListener(null);
        searchTypeView = null;
        searchCleanView.setOnClickListener(null);
        searchCleanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
