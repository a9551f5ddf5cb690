/*
 * Screen for writing and publishing a system notice, either blank or prefilled from an existing
 * NoticeSysBean. A caller opens it with one of the two start methods. init reads the optional
 * "bean" extra, keeps its id and shows its content through PushSendView. Tapping send passes that
 * id and the edited text to sendSysNotice; on success it shows a toast and closes the screen.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.push.send;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.notice.NoticeSysBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

/**
 * 描述：</br>发布
 */
public class PushSendActivity extends BaseActivity<PushSendView, AdminSettingModel> {

    /**
     * Set only in init from the passed bean, and sent unchanged with every publish request.
     */
    String id;//通知id，新建时为空
    NoticeSysBean bean;

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, PushSendActivity.class);
        activity.startActivity(intent);

    }

    public static final void start(Activity activity, NoticeSysBean bean) {
        Intent intent = new Intent(activity, PushSendActivity.class);
        // The key "bean" must match the one init reads back with getSerializableExtra.
        intent.putExtra("bean",bean);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_send;
    }

    @Override
    protected void init() {
        // Without the extra this is null, so id stays null and the text box stays empty.
        bean = (NoticeSysBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            id = bean.getId();
            v.setData(bean);
        }
    }


    @OnClick(R.id.notice_send)
    public void sendData() {
        if (isFastClick()) return;
        // bindUntilEvent(DESTROY) drops the response if the screen is destroyed before it arrives,
        // so onNext never calls finish on a destroyed screen.
        m.sendSysNotice(id, v.getContent(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast("发布成功");
                finish();
            }
        });
    }

    //退出当前页面
    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }
}
