/*
 * Screen that either creates a section or renames an existing one. init picks the mode: if a
 * serialized BlockDetailBean arrives under the "data" extra, the screen edits it and pre-fills its
 * name. The OK button checks the trimmed name, then calls AdministratorModel.createBlock or
 * updateBlock. On success the activity sets a result with its own code and extras and finishes.
 * Each request is bound to the DESTROY event, so its subscriber is unsubscribed if the activity is
 * destroyed first.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

public class SectionCreateActivity extends BaseActivity<SectionCreateView, AdministratorModel> {

    /**
     * These values are passed as the result code to setResult. The caller can tell a create from
     * an update by the code as well as by the extras.
     */
    public static final int ACTION_CREATE_PLATE = 10001;
    public static final int ACTION_UPDATE_PLATE = 10006;

    /**
     * isEdit is true only when a bean was received. In that case detailBean is the section being
     * renamed and is non-null.
     */
    private boolean isEdit;
    private BlockDetailBean detailBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_admin_plate_create;
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            detailBean = (BlockDetailBean) bundle.getSerializable("data");
        }
        // No bundle, or no bean under "data", keeps create mode and the default title.
        if (detailBean != null) {
            isEdit = true;
            v.setBlockInfo(detailBean.getTitle());
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                requestCreatePlate();
                break;
            default:
                break;
        }
    }

    private void requestCreatePlate() {
        // getPlateName trims the text, so a name of only spaces counts as empty and no request is
        // sent.
        if (!TextUtils.isEmpty(this.v.getPlateName())) {
            if (isEdit) {
                // Only the name changes. The cover image, introduction and merchant flag are sent
                // back as they came in the passed bean.
                m.updateBlock(detailBean.getId(),
                        v.getPlateName(),
                        detailBean.getCover_image(),
                        false,
                        detailBean.getIntroduction(),
                        detailBean.getIs_merchant(),
                        true,
                        bindUntilEvent(ActivityEvent.DESTROY),
                        new HttpSubscriber<Boolean>(SectionCreateActivity.this, true) {
                            @Override
                            public void onNext(Boolean o) {
                                super.onNext(o);
                                ToastUtil.showToast("编辑版块成功");
                                Intent intent = new Intent();
                                intent.putExtra("updatePlate", true);
                                // The name is read from the input again when the response arrives
                                // and is returned as newTitle so the caller can refresh its
                                // display.
                                intent.putExtra("newTitle", SectionCreateActivity.this.v.getPlateName());
                                setResult(ACTION_UPDATE_PLATE, intent);
                                finish();
                            }
                        });
            } else {
                m.createBlock(this.v.getPlateName(),
                        bindUntilEvent(ActivityEvent.DESTROY),
                        new HttpSubscriber<Boolean>(SectionCreateActivity.this, true) {
                            @Override
                            public void onNext(Boolean o) {
                                super.onNext(o);
                                ToastUtil.showToast("创建版块成功");
                                Intent intent = new Intent();
                                intent.putExtra("createPlate", true);
                                setResult(ACTION_CREATE_PLATE, intent);
                                finish();
                            }
                        });
            }
        } else {
            // An empty name only shows a prompt, and the activity stays open.
            ToastUtil.showToast("请输入版块名称");
        }
    }

}
