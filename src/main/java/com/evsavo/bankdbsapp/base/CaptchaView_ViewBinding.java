/*
 * ButterKnife binding that assigns btnCaptcha from the root view, failing if the view is missing,
 * and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.evsavo.bankdbsapp.base;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class CaptchaView_ViewBinding implements Unbinder {
    private CaptchaView target;


    public CaptchaView_ViewBinding(CaptchaView target, View source) {
        this.target = target;

        target.btnCaptcha = Utils.findRequiredViewAsType(source, R.id.btn_captcha, "field 'btnCaptcha'", Button.class);
    }

    @Override
    public void unbind() {
        CaptchaView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the field is cleared, which is what lets a repeated unbind be
        // detected.
        this.target = null;

        target.btnCaptcha = null;
    }
}
