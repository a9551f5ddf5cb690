/*
 * Binds the title TextView into ForbiddenListView, on top of the fields that
 * RefreshView_ViewBinding binds.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

public class ForbiddenListView_ViewBinding extends RefreshView_ViewBinding {
    private ForbiddenListView target;

    public ForbiddenListView_ViewBinding(ForbiddenListView target, View source) {
        super(target, source);

        this.target = target;

        // Fails if forbidden_title is missing or is not a TextView.
        target.forbidden_title = Utils.findRequiredViewAsType(source, R.id.forbidden_title, "field 'forbidden_title'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws. The title field is cleared before super.unbind releases the
        // inherited fields.
        ForbiddenListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forbidden_title = null;

        super.unbind();
    }
}
