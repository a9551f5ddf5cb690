/*
 * Binds UnbindView's code field and prompt text after the inherited CaptchaView bindings are set
 * up. Unbinding clears this class's fields first and then lets the parent clear its own, the
 * reverse of the setup order.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.unbind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.base.CaptchaView_ViewBinding;

public class UnbindView_ViewBinding extends CaptchaView_ViewBinding {
    private UnbindView target;

    public UnbindView_ViewBinding(UnbindView target, View source) {
        // The parent binds first, so btnCaptcha already exists when UnbindView.onAttach enables
        // it.
        super(target, source);

        this.target = target;

        target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
        target.unbind_content = Utils.findRequiredViewAsType(source, R.id.unbind_content, "field 'unbind_content'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy is needed because the field is nulled before the view's fields are cleared.
        UnbindView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_captcha = null;
        target.unbind_content = null;

        super.unbind();
    }
}
