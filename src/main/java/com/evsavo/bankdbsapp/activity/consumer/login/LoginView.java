/*
 * Login form view: on attach it starts the login button disabled, ties that button to the user and
 * password fields through BtnLinkage, and hands the text of both fields to callers through two
 * getters.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.util.BtnLinkage;

import mvp.view.BaseView;

public class LoginView extends BaseView {

    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.btn_login)
    Button btn_login;
    private BtnLinkage btnLinkage;

    @Override
    public void onAttach(Activity activity, View v) {
        super.onAttach(activity, v);
        // The button is disabled only when one was bound; the BtnLinkage below is created either
        // way and takes over from this starting state.
        if (btn_login != null) {
            btn_login.setEnabled(false);
        }
        btnLinkage = BtnLinkage.bindBtnAndTexts(btn_login, et_user, et_pass);
    }

    public String getMobile() {
        return getText(et_user);
    }

    public String getPass() {
        return getText(et_pass);
    }
}
