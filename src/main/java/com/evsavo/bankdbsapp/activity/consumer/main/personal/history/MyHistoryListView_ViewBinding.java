/*
 * Generated binder that looks up the tab strip and the view pager under the given root, stores
 * them in the view's fields, and clears those fields on unbind.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

import ww.com.core.widget.tablayout.SlidingTabLayout;
import ww.com.core.widget.tablayout.widget.CustomViewPager;

public class MyHistoryListView_ViewBinding implements Unbinder {
    private MyHistoryListView target;

    @UiThread
    public MyHistoryListView_ViewBinding(MyHistoryListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout and the field types must match.
        target.myhistory_tab = Utils.findRequiredViewAsType(source, R.id.myhistory_tab, "field 'myhistory_tab'", SlidingTabLayout.class);
        target.myhistory_vp = Utils.findRequiredViewAsType(source, R.id.myhistory_vp, "field 'myhistory_vp'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHistoryListView target = this.target;
        // Unbinding twice throws because the target reference is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myhistory_tab = null;
        target.myhistory_vp = null;
    }
}
