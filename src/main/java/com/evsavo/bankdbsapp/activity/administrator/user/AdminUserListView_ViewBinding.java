/*
 * Binds the search EditText into AdminUserListView, on top of the fields that
 * RefreshView_ViewBinding binds.
 */
package com.evsavo.bankdbsapp.activity.administrator.user;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.RefreshView_ViewBinding;

public class AdminUserListView_ViewBinding extends RefreshView_ViewBinding
{
    private AdminUserListView target;

    public AdminUserListView_ViewBinding(AdminUserListView target, View source)
    {
        super(target, source);

        this.target = target;

        // Fails if the layout has no et_search view or if that view is not an EditText.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind()
    {
        // A second unbind throws. The search field is cleared here, and the inherited fields are
        // cleared by super.unbind.
        AdminUserListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;

        super.unbind();
    }
}
