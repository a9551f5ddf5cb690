/*
 * Shows one user's profile to an administrator and lets them switch merchant status, reset the
 * password, delete the user or open the forbid screen. init reads the "id" extra and fetches the
 * user through the model m, and the view v renders the result. The switch listener is removed
 * before the fetch and attached again only once data has arrived, so the setChecked call in
 * setUserInfo does not send a merchant request. Merchant changes and deletion report back to the
 * caller through setResult with ACTION_USER_MANAGE, and deletion also closes the screen. Each
 * action reads the id from userInfo, which the load fills.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ForbiddenActivity;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;

/**
 * 用户管理
 */
public class UserManagerActivity
        extends BaseActivity<UserManagerView, AdministratorModel>
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * The same result code is used for both the merchant change and the deletion, so the caller
     * tells them apart by the "merchant" or "delete" extra.
     */
    public static final int ACTION_USER_MANAGE = 10007;
    /**
     * This stays null until the fetch's onNext runs, and onEnd treats null as a failed load.
     */
    private UserBean userInfo;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_admin_user_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void init() {

        userId = getIntent().getStringExtra("id");
        requestUserInfo();
    }


    private void requestUserInfo() {

        // The listener is removed first because onNext calls setUserInfo, whose setChecked would
        // otherwise fire onCheckedChanged and send a merchant request the admin never asked for.
        v.setSwitchCheckedChangeListener(null);
        m.userInfo(userId, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<UserBean>(this, true) {

            @Override
            public void onNext(UserBean userBean) {
                super.onNext(userBean);
                userInfo = userBean;
                v.setUserInfo(userInfo);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // If userInfo is still null, no user arrived, so the screen shows a failure toast
                // and closes instead of showing an empty profile.
                if (userInfo == null) {
                    ToastUtil.showToast("连接服务器失败，请稍后再试");
                    finish();
                } else {
                    // The listener is attached only after the switch already shows the loaded
                    // state, so from here on only the admin's toggles reach
                    // requestUserMerchantAuth.
                    v.setSwitchCheckedChangeListener(UserManagerActivity.this::onCheckedChanged);
                }
            }
        });
    }


    /**
     * 用户商户认证 取消商户认证
     *
     * @param isChecked 为true时认证，否则取消认证
     */
    private void requestUserMerchantAuth(boolean isChecked) {

        // The switch state picks the operation: turning the switch on sends "add", and turning it
        // off sends "del".
        m.userMerchantAuth(userInfo.getId(), isChecked ? "add" : "del", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(UserManagerActivity.this, true) {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);

                ToastUtil.showToast(isChecked ? "商户认证成功" : "取消商户认证成功");
                Intent intent = new Intent();
                // The switch on gives "1", and "0" otherwise. This matches the is_merchant values
                // that setUserInfo checks.
                intent.putExtra("merchant", isChecked ? "1" : "0");
                // The screen stays open, so a later toggle or a deletion replaces this result with
                // its own.
                setResult(ACTION_USER_MANAGE, intent);
            }
        });
    }


    /**
     * 用户密码重置
     */
    private void requestUserRestPwd() {

        // Unlike the merchant change and the deletion, the password reset sets no result for the
        // caller.
        m.userRestPwd(userInfo.getId(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true) {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);

                ToastUtil.showToast("用户密码重置成功");
            }
        });
    }


    private void requestUserDelete() {
        m.userDel(userInfo.getId(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true) {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);

                ToastUtil.showToast("用户删除成功");

                // The "delete" extra tells the caller that this user was removed, and finish then
                // returns to the caller.
                Intent intent = new Intent();
                intent.putExtra("delete", true);
                setResult(ACTION_USER_MANAGE, intent);
                finish();
            }
        });
    }


    @OnClick({
            R.id.btn_back,
            R.id.btn_user_delete,
            R.id.btn_user_forbidden,
            R.id.btn_user_reset_pass,
    })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_user_forbidden:
                // Opens the forbid screen with null as its second argument, followed by this
                // user's id and nick.
                ForbiddenActivity.start(this, null, userInfo.getId(), userInfo.getNick());
                break;
            case R.id.btn_user_reset_pass:
                // The reset request is handed to the dialog as its callback instead of being run
                // directly, and each dialog is shown under its own fragment tag.
                ConfirmMessageDialog.newInstance("是否确认重置该用户密码？", this::requestUserRestPwd).show(getSupportFragmentManager(), "_resetPassWorld");
                break;
            case R.id.btn_user_delete:
                ConfirmMessageDialog.newInstance("确定要删除该用户吗？", this::requestUserDelete).show(getSupportFragmentManager(), "_deleteUser");
                break;
            default:
                break;
        }
    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This fires on each admin toggle after the load has attached the listener, and it sends
        // the new state straight to the server.
        requestUserMerchantAuth(isChecked);
    }
}
