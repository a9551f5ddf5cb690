/*
 * Shows one topic for review and lets the administrator approve or reject it. start puts the
 * TopicBean into the Intent under "bean", and init reads it back and hands it to TopicManagerView.
 * Both buttons go through report, which calls AdminContentModel.approve for type "topic" with opt
 * "1" (approve) or "2" (reject). On success it shows a toast and finishes, so TopicFragment
 * refreshes on resume.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.topic.manager;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.content.AdminContentModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

public class TopicManageActivity extends BaseActivity<TopicManagerView, AdminContentModel> {
    TopicBean bean;

    public static final void start(Activity activity, TopicBean bean) {
        Intent intent = new Intent(activity, TopicManageActivity.class);
        // The key must match the one read in init. TopicBean travels as a Serializable extra.
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        // The bean is stored in the field because report needs its id later.
        bean=(TopicBean) getIntent().getSerializableExtra("bean");
        v.setData(bean);
    }

    @OnClick(R.id.report_tongguo)
    public void tongguo(){
        report("1");
    }
    @OnClick(R.id.report_jujue)
    public void jujue(){
        report("2");
    }

    public void report(final String opt){
        // The request is dropped if the activity is destroyed first. The onNext parameter named
        // bean is the response and shadows the field.
        m.approve(bean.getId(), "topic", opt, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, false) {
            @Override
            public void onNext(ResponseBean bean) {
                // tongguo and jujue only ever pass "1" or "2", so each success shows one of the
                // two toasts.
                switch (opt) {
                    case "1":
                        ToastUtil.showToast("话题通过成功");
                        break;
                    case "2":
                        ToastUtil.showToast("话题拒绝成功");
                        break;
                }
                // finish is called only from onNext here, so the screen closes only after the
                // server accepts the decision.
                finish();
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_manager;
    }
}
