/*
 * Lets the user write a new notice for a block, or edit an existing one, and submit it. The block
 * id and an optional NoticeBean come from the launching intent, and an existing bean's content is
 * shown in the view. The send tap passes the notice id, the block id and the entered text to
 * NoticeModel.send. On success it shows a toast and closes the screen. The request is bound to the
 * activity lifecycle, so it is unsubscribed on destroy.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.send;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.NoticeModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.block.NoticeBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

public class NoticeSendActivity extends BaseActivity<NoticeSendView, NoticeModel> {

    String block_id;
    String id;
    NoticeBean bean;

    public static final void start(Activity activity, String block_id) {
        Intent starter = new Intent(activity, NoticeSendActivity.class);
        starter.putExtra("block_id", block_id);
        activity.startActivity(starter);
    }

    /**
     * Overload for editing: the serialized bean travels with the intent so init can recover its id
     * and prefill its text.
     */
    public static final void start(Activity activity, NoticeBean bean, String block_id) {
        Intent starter = new Intent(activity, NoticeSendActivity.class);
        starter.putExtra("block_id", block_id);
        starter.putExtra("bean", bean);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_send;
    }

    @Override
    protected void init() {
        block_id = getIntent().getStringExtra("block_id");
        // The bean is absent when the activity was started by the block-id-only overload, and id
        // then stays null.
        bean = (NoticeBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            id = bean.getId();
            v.setData(bean);
        }

    }

    /**
     * The id sent is null for a new notice and the bean's id for an edit, so one model call serves
     * both cases.
     */
    @OnClick(R.id.notice_send)
    public void sendData() {
        ((NoticeModel) m).send(id, block_id, v.getContent(), bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onNext(ResponseBean bean) {
                        ToastUtil.showToast("发布成功");
                        // The screen closes only after a successful response; on failure the user
                        // stays here with the text intact.
                        NoticeSendActivity.this.finish();
                    }
                });
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

}
