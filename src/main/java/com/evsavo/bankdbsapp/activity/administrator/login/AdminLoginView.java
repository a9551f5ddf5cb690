/*
 * Holds the two login text fields and the login button, and keeps the button enabled only while
 * both fields contain text. The same watcher is registered on both fields, so editing either one
 * re-checks both.
 */
package com.evsavo.bankdbsapp.activity.administrator.login;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;

import mvp.view.BaseView;

public class AdminLoginView extends BaseView implements TextWatcher {
  @BindView(R.id.et_admin_user)
  EditText etUserName;

  @BindView(R.id.et_admin_pass)
  EditText etPassWorld;

  @BindView(R.id.btn_admin_login)
  View btnLogin;

  @Override
  public void onAttach(Activity activity, View rootView) {
    super.onAttach(activity, rootView);
    // The button starts disabled because both fields are empty before any text change fires.
    btnLogin.setEnabled(false);

    etUserName.addTextChangedListener(this);
    etPassWorld.addTextChangedListener(this);
  }

  public String getUserName() {
    return etUserName.getText().toString();
  }

  public String getPassWorld() {
    return etPassWorld.getText().toString();
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

  @Override
  public void afterTextChanged(Editable editable) {
    if (!TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(getPassWorld())) {
      // Full alpha and half alpha match the enabled state. The activity still checks for empty
      // input on its own.
      btnLogin.setAlpha(1);
      btnLogin.setEnabled(true);
    } else {
      btnLogin.setAlpha(0.5f);
      btnLogin.setEnabled(false);
    }
  }
}
