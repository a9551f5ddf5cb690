/*
 * Fills the view's tab strip and pager fields from the given root view, and clears them on unbind.
 * A missing view, or one of the wrong type, fails at bind time.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.audit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class NoticeAuditView_ViewBinding implements Unbinder {
    private NoticeAuditView target;

    public NoticeAuditView_ViewBinding(NoticeAuditView target, View source) {
        this.target = target;

        target.audit_tab = Utils.findRequiredViewAsType(source, R.id.audit_tab, "field 'audit_tab'", SlidingTabLayout.class);
        target.audit_vp = Utils.findRequiredViewAsType(source, R.id.audit_vp, "field 'audit_vp'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local so its fields can still be cleared after this.target
        // is nulled. A second unbind throws.
        NoticeAuditView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audit_tab = null;
        target.audit_vp = null;
    }
}
