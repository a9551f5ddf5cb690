/*
 * Fills LoginOthersView's four widget fields from a root view and clears them on unbind. Each
 * lookup checks both that the id exists and the widget's class, so a missing or mismatched widget
 * throws here rather than on first use.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class LoginOthersView_ViewBinding implements Unbinder {
    private LoginOthersView target;

    public LoginOthersView_ViewBinding(LoginOthersView target, View source) {
        this.target = target;

        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        target.login_intro = Utils.findRequiredViewAsType(source, R.id.login_intro, "field 'login_intro'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is kept only so unbind can clear the fields; a second unbind throws.
        LoginOthersView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the widgets be released together with their layout.
        target.btn_login = null;
        target.et_user = null;
        target.et_pass = null;
        target.login_intro = null;
    }
}
