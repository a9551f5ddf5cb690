/*
 * Connects the fragment's forbidden-list and search buttons to its onClicked handler, and removes
 * that link on unbind.
 */
package com.evsavo.bankdbsapp.activity.administrator.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AdminUserListFragment_ViewBinding implements Unbinder
{
    private AdminUserListFragment target;

    private View viewBtnForbiddenList;
    private View viewBtnSearch;

    public AdminUserListFragment_ViewBinding(final AdminUserListFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming onClicked if the layout lacks this id. The
        // debouncing listener collapses rapid repeat taps into one onClicked call.
        view = Utils.findRequiredView(source, R.id.btn_forbidden_list, "method 'onClicked'");
        viewBtnForbiddenList = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClicked'");
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        // A second unbind throws. Clearing the listeners and view fields means the views no longer
        // hold a reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnForbiddenList.setOnClickListener(null);
        viewBtnForbiddenList = null;
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
