/*
 * Admin screen with two switches, one for forum posts and one for comments. On start it fetches
 * the system settings and shows them in BBSView. Only after that does it attach listeners that
 * send each switch change back to the server. Both requests are tied to the activity's DESTROY
 * event, and a failed initial load closes the screen.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.bbs;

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

public class BBSActivity extends BaseActivity<BBSView, AdminSettingModel> {


    public static final void start(Activity context) {
        Intent i = new Intent(context, BBSActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bbs;
    }

    @Override
    protected void init() {
        getSystemSet();
    }


    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    public void getSystemSet() {
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback runs against a destroyed activity.
        m.getSystemSet(bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<SystemBean>(this, true) {

            @Override
            public void onNext(SystemBean systemBean) {
                // setData runs before the listeners are attached, so setting the initial checked
                // states sends nothing back to the server.
                v.setData(systemBean.getSystem_set());
                v.sw_post.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Key "1" is the post setting. The stored value is inverted: checked sends
                        // "0" and unchecked sends "1", matching setData, which leaves a switch
                        // unchecked for "1".
                        setSystemSet("1", isChecked ? "0" : "1");
                    }
                });
                v.sw_comment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        setSystemSet("2", isChecked ? "0" : "1");
                    }
                });
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // The screen is closed after the base class handles the error, so the switches are
                // never shown without loaded settings.
                finish();
            }
        });
    }

    public void setSystemSet(String key, String value) {
        // The response body is not used, and onFail only calls the base handler, so the switch
        // keeps its new position whatever the result.
        m.setSystemSet(key, value, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {


            @Override
            public void onNext(ResponseBean responseBean) {

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);

            }

        });
    }


}
