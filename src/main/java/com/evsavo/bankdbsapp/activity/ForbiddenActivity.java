/*
 * Screen for muting a user. start packs the plate id, the user id and the user name into the
 * intent, and init shows that name. The confirm button sends the duration chosen in the view to
 * AdministratorModel.userKeepSilence with the action "add". The request is bound to the activity's
 * DESTROY event, and on success the screen shows a toast and closes itself.
 */
package com.evsavo.bankdbsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.util.ToastUtil;

/**
 * 用户管理 - 禁言界面
 *
 */

public class ForbiddenActivity extends BaseActivity<ForbiddenView,AdministratorModel> {

    /**
     * The three extras are read back by these same keys in init and requestForbidden, so the keys
     * must stay in step.
     */
    public static void start(Context context, String plateId, String userId, String userName){
        Intent intent = new Intent(context, ForbiddenActivity.class);
        intent.putExtra("plateId",plateId);
        intent.putExtra("userId",userId);
        intent.putExtra("userName",userName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forbidden;
    }

    @Override
    protected void init() {
        v.setForbiddenWith(getIntent().getStringExtra("userName"));
    }

    @OnClick({R.id.btn_back,R.id.btn_ok})
    void onClicked(View view){
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                requestForbidden();
                break;
        }
    }

    private void requestForbidden(){
        // Rejects a zero or negative duration locally and asks the user to pick one, without
        // making a request.
        if(v.getForbiddenTime()>0){
            // The duration comes from the view's option table; for example, picking the fourth
            // option sends 3600.
            m.userKeepSilence(getIntent().getStringExtra("plateId"),getIntent().getStringExtra("userId"),v.getForbiddenTime(),"add",
                    bindUntilEvent(ActivityEvent.DESTROY),new HttpSubscriber<Boolean>(ForbiddenActivity.this, true) {
                        @Override
                        public void onNext(Boolean b) {
                            super.onNext(b);
                            ToastUtil.showToast("禁言成功");
                            // The screen closes only in onNext, so a request that gets no result
                            // leaves it open for another try.
                            ForbiddenActivity.this.finish();
                        }
            });
        }else{
            ToastUtil.showToast("请选择想要禁言的时长");
        }
    }

}
