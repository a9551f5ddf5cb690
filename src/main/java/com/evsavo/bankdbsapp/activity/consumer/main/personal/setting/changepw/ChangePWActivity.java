/*
 * Runs the change-password screen. When the confirm button is tapped, it reads the old password,
 * the new one and its repeat from ChangePWView and checks them on the device. Only input that
 * passes goes to PersonalModel.changePw. After the server succeeds, the user is sent back to
 * MainActivity.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.setting.changepw;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.MainActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.util.Utils;

public class ChangePWActivity extends BaseActivity<ChangePWView, PersonalModel> {

    public static final void start(Activity con) {
        con.startActivity(new Intent(con, ChangePWActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgot_pw;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }


    @OnClick(R.id.btn_sure)
    public void onRequestLogin() {
        // The repeat check runs before the format check, so a mismatched pair is rejected first.
        // In that case the model is never called.
        if (!v.getNew().equals(v.getNewAgain())) {
            ToastUtil.showToast("两次密码输入不一致");
            return;
        }
        // Utils.checkPass is applied only to the new password, not the old one.
        if (!Utils.checkPass(v.getNew())) {
            ToastUtil.showToast(getString(R.string.check_password));
            return;
        }

        // bindUntilEvent(DESTROY) ties the request to the activity's lifecycle. If the screen is
        // destroyed first, the success callback no longer arrives.
        m.changePw(v.getOld(), v.getNew(), v.getNewAgain(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onNext(ResponseBean fakeResultBean) {
                        ChangePWActivity.this.showToast("修改成功");
                        // The "none" argument is passed to MainActivity.start as given, with no
                        // other data.
                        MainActivity.start(ChangePWActivity.this,"none");
                    }
                }
        );
    }
}
