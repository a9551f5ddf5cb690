/*
 * Administrator sign-in screen. The button handler reads both fields from the view and rejects an
 * empty user name or password with a toast. Otherwise it asks the model to log in. On success, the
 * token and user name from the reply are stored on the application object, the administrator
 * screen is opened and this screen is finished. The request is tied to this activity's lifecycle,
 * so it is dropped once the activity is destroyed.
 */
package com.evsavo.bankdbsapp.activity.administrator.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdminFragmentActivity;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.AdminUserBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

public class AdminLoginActivity extends BaseActivity<AdminLoginView, AdministratorModel> {

  public static void start(Context context) {
    context.startActivity(new Intent(context, AdminLoginActivity.class));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_admin_login;
  }

  @Override
  protected void init() {}

  @OnClick({R.id.btn_exit, R.id.btn_admin_login})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_exit:
        finish();
        break;

      case R.id.btn_admin_login:
        requestAdminLogin();
        break;

      default:
        break;
    }
  }

  private void requestAdminLogin() {
    String userName = v.getUserName();
    String passWorld = v.getPassWorld();
    // The user name is checked first, so it is the one reported when both fields are empty, and no
    // request is sent in either case.
    if (TextUtils.isEmpty(userName)) {
      ToastUtil.showToast("请输入用户名");
      return;
    }
    if (TextUtils.isEmpty(passWorld)) {
      ToastUtil.showToast("请输入密码");
      return;
    }
    m.administratorLogin(
        userName,
        passWorld,
        bindUntilEvent(ActivityEvent.DESTROY),
        new HttpSubscriber<AdminUserBean>(this, true) {

          @Override
          public void onNext(AdminUserBean bean) {
            super.onNext(bean);
            // The token and name are saved before the next screen is started.
            BaseApplication.getInstance().setAdminLoginToken(bean.getApi_token());
            BaseApplication.getInstance().setAdminUserName(bean.getUser_name());
            AdminFragmentActivity.start(AdminLoginActivity.this);
            // Finishing takes the login screen off the back stack, so back from the administrator
            // screen does not return here.
            AdminLoginActivity.this.finish();
          }
        });
  }
}
