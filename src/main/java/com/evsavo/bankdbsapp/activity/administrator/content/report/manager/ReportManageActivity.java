/*
 * Shows one report and sends a decision on it. start puts the ReportBean into the Intent under
 * "bean", and init reads it back and fills ReportManagerView. Each of the three action buttons
 * calls report with its own opt code. On success a toast chosen by that code is shown and the
 * screen finishes. Requests are bound to the activity's DESTROY event.
 */
package com.evsavo.bankdbsapp.activity.administrator.content.report.manager;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.content.AdminContentModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.report.ReportBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

/**举报审核管理
 *
 */

public class ReportManageActivity extends BaseActivity<ReportManagerView,AdminContentModel>{
    /**
     * Set in init from the Intent; its id keys both report and reportDetail.
     */
    ReportBean bean;

    public static final void start(Activity activity, ReportBean bean) {
        Intent intent = new Intent(activity, ReportManageActivity.class);
        // init reads this back with getSerializableExtra under the same "bean" key.
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        bean = (ReportBean) getIntent().getSerializableExtra("bean");
        v.setData(bean);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.report_jinyan)
    public void jinyan(){
        // jinyan sends opt "2".
        report("2");
    }
    @OnClick(R.id.report_shantie)
    public void shantie(){
        // shantie sends opt "1".
        report("1");
    }
    @OnClick(R.id.report_hulue)
    public void hulue(){
        // hulue sends opt "3".
        report("3");
    }

    /**
     * 举报删帖禁言忽略
     */
    public void report(final String opt){
        m.report(bean.getId(),opt,bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this,false) {
            @Override
            public void onNext(ResponseBean bean) {
                // The switch uses the captured opt, not the response; an opt other than "1", "2"
                // or "3" shows no toast but still finishes.
                switch (opt){
                    case "1":
                        ToastUtil.showToast("删帖成功");
                        break;
                    case "2":
                        ToastUtil.showToast("禁言成功");
                        break;
                    case "3":
                        ToastUtil.showToast("忽略成功");
                        break;
                }
                // Finishing returns to the list, whose onResume calls refreshDelay again.
                finish();
            }
        });
    }
    /**
     * 获取举报详情
     */
    public void reportDetail(){
        // The callback parameter named bean shadows the field, so only the view gets the fetched
        // copy, while the field keeps the one from the Intent.
        m.getReportDetail(bean.getId(),bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ReportBean>(this,false) {
            @Override
            public void onNext(ReportBean bean) {
                v.setData(bean);
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_report_manager;
    }
}
