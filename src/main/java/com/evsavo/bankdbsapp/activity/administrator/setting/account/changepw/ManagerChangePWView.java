/*
 * Holds the three password fields of the change-password screen and returns their text through
 * getText for the activity to compare and submit.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.account.changepw;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;

import mvp.view.BaseView;

public class ManagerChangePWView extends BaseView {

    @BindView(R.id.changePW_old)
    EditText changePW_old;
    @BindView(R.id.changePW_new)
    EditText changePW_new;
    @BindView(R.id.changePW_new_again)
    EditText changePW_new_again;

    /**
     * Only defers to BaseView. The three EditText fields are assigned from outside by
     * ManagerChangePWView_ViewBinding.
     */
    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
    }

    public String getOld(){
        return getText(changePW_old);
    }

    public String getNew(){
        return getText(changePW_new);
    }

    public String getNewAgain(){
        return getText(changePW_new_again);
    }
}
