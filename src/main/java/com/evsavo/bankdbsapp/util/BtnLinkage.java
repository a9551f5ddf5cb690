/*
 * Keeps a button enabled only while every watched text field holds non-blank text, an optional
 * check box is checked and an optional Intercept does not veto. Each field registers this object
 * as its TextWatcher, so every edit runs linkage(). linkage() re-evaluates all conditions, not
 * just the edited field. Check box toggles and setIntercept() do not trigger a check, so callers
 * invoke linkage() after those changes or to set the initial button state.
 */
package com.evsavo.bankdbsapp.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

public class BtnLinkage implements TextWatcher {

    private Button btn;
    private EditText[] ets;
    private Intercept intercept;
    private CheckBox cbSelf;

    private BtnLinkage(Button btn, EditText... ets) {
        this.btn = btn;
        this.ets = ets;
        // Null entries are skipped here and again in linkage(), so an optional field can be passed
        // as null.
        for (EditText et : this.ets) {
            if (et != null)
                et.addTextChangedListener(this);
        }
    }

    private BtnLinkage(Button btn, CheckBox cb, EditText... ets) {
        this.btn = btn;
        this.ets = ets;
        this.cbSelf = cb;
        for (EditText et : this.ets) {
            et.addTextChangedListener(this);
        }
    }

    public static final BtnLinkage bindBtnAndTexts(Button btn, EditText... ets) {
        return new BtnLinkage(btn, ets);
    }

    public static final BtnLinkage bindBtnAndTexts(Button btn, CheckBox cb, EditText... ets) {
        return new BtnLinkage(btn, cb, ets);
    }

    public void setIntercept(Intercept intercept) {
        this.intercept = intercept;
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2,
                                  int paramInt3) {

    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2,
                              int paramInt3) {

    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
        linkage();
    }

    /**
     * Checks run in order and stop at the first failure: the intercept, then each trimmed field
     * (so "  " counts as empty), then the check box. With two fields holding "a" and "", the
     * button ends disabled at the second field.
     */
    public void linkage() {
        if (intercept != null && intercept.onIntercept()) {
            btn.setEnabled(false);
            return;
        }
        for (EditText editText : ets) {
            if (editText == null)
                continue;
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                btn.setEnabled(false);
                return;
            }
        }
        if (cbSelf != null && !cbSelf.isChecked()) {
            btn.setEnabled(false);
            return;
        }
        btn.setEnabled(true);
    }

    //其他条件干扰器
    public interface Intercept {
        /**
         * Returning true forces the button disabled whatever the fields and check box hold.
         */
        boolean onIntercept();
    }

}
