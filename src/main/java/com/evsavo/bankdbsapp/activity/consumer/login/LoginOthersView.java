/*
 * Provides the view side of the bind screen. It holds the phone and password inputs, the login
 * button and the intro text, and gives the activity the typed values and a way to show which
 * platform account was verified.
 */
package com.evsavo.bankdbsapp.activity.consumer.login;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.util.BtnLinkage;

import mvp.view.BaseView;

public class LoginOthersView extends BaseView {
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.login_intro)
    TextView login_intro;

    private BtnLinkage btnLinkage;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        // 初始让登录按钮禁用
        if (btn_login != null) {
            btn_login.setEnabled(false);
        }
        // 绑定相关视图，限制按钮状态跟视图值绑定
        btnLinkage = BtnLinkage.bindBtnAndTexts(btn_login, et_user, et_pass);
    }

    public void setInfor(String app_type, String nick) {
        String account_type = "QQ";
        // Only "2" shows the WeChat label; "1", null or any other value shows QQ.
        if ("2".equals(app_type)) {
            account_type = "微信";
        }
        login_intro.setText("你的" + account_type + "帐号“" + nick + "”通过验证\n请登录并绑定平台帐号，还没有帐号的用户请先注册。");
    }

    public String getMobile() {
        return getText(et_user);
    }

    public String getPass() {
        return getText(et_pass);
    }

}
