/*
 * Admin screen with three on/off switches, for system notices, user registration and user chat.
 * init fetches the current settings. On success, SystemView sets the switches, and only then are
 * change listeners attached; each listener sends one setting back through setSystemSet. A failed
 * fetch closes the screen.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.system;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.SystemBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;

/**
 * 描述：</br>
 * <p>
 * 系统设置
 */
public class SystemActivity extends BaseActivity<SystemView, AdminSettingModel> {

    public static final void start(Activity activity) {
        activity.startActivity(new Intent(activity, SystemActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system;
    }

    @Override
    protected void init() {
        getSystemSet();
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    //查询系统设置  type(系统通知:0 , 用户注册:3, 用户聊天:4)
    public void getSystemSet() {
        // The subscription ends at DESTROY, so callbacks do not reach a finished screen.
        m.getSystemSet(bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<SystemBean>(this, true) {
            @Override
            public void onNext(SystemBean bean) {
                // Runs before the listeners below are attached, so setting the initial checked
                // states sends no update back.
                v.setData(bean.getSystem_set());
                v.sw_user_reg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Registration uses "0" for on. Checking the switch sends
                        // setSystemSet("3", "0"); unchecking it sends "1".
                        setSystemSet("3", isChecked ? "0" : "1");
                    }
                });
                v.sw_user_chat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Same inverted encoding as registration, under type "4".
                        setSystemSet("4", isChecked ? "0" : "1");
                    }
                });
                v.sw_user_sys.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // System notices use "1" for on, the opposite of the other two switches.
                        // Checking sends setSystemSet("0", "1").
                        setSystemSet("0", isChecked ? "1" : "0");
                    }
                });
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // The screen closes on a failed load, so the switches are never shown without
                // server values and no listener is attached.
                finish();
            }
        });
    }

    //设置系统设置
    public void setSystemSet(String type, String vale) {
        // The response body is ignored. On failure the switch keeps its new position, since
        // nothing resets it.
        m.setSystemSet(type, vale, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
            }
        });
    }


}
