/*
 * Fills AccountView's txt_account from the given root view and clears it on unbind. The field is
 * assigned directly, so it must not be made private.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class AccountView_ViewBinding implements Unbinder {
    private AccountView target;

    public AccountView_ViewBinding(AccountView target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing or the view found is not a
        // TextView.
        target.txt_account = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txt_account'", TextView.class);
    }

    @Override
    public void unbind() {
        // Takes a local copy so this.target can be cleared before the bound field is nulled
        // through the copy.
        AccountView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_account = null;
    }
}
