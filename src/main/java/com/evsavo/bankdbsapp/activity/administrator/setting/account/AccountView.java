/*
 * Presentation side of the account screen: holds the bound account label and formats the admin
 * user name into it.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;

import mvp.view.BaseView;

public class AccountView extends BaseView {

    @BindView(R.id.txt_account)
    TextView txt_account;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
    }

    /**
     * Must be called after binding has filled txt_account. A null name is shown as the text
     * "null", because that is how Java string concatenation renders it.
     */
    public void setData(String adminUserName) {
        txt_account.setText("当前账号（" + adminUserName + "）");
    }
}
