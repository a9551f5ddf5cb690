/*
 * Shows another user's profile, chosen by the userId extra that start puts into the Intent, and
 * handles the follow, report and friend or chat actions on it. init reads the id, has the view
 * build its tabs and loads the profile with getDetail. getDetail keeps the answer in mBean and
 * passes it to the view. The follow, report and add handlers return early while mBean is still
 * null. Every request is bound to the DESTROY event, so its callback does not run after the
 * activity is destroyed.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.chat.chatroom.ChatroomActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.SystemBean;
import com.evsavo.bankdbsapp.bean.SystemValueBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.AddFriendDialog;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.List;

public class PersonDetailActivity extends BaseActivity<PersonDetailView, PersonalModel> {

    /**
     * The id travels as the userId extra, and init reads it back under the same key.
     */
    public static final void start(Activity preActivity, String id) {
        Intent intent = new Intent(preActivity, PersonDetailActivity.class);
        intent.putExtra("userId", id);
        preActivity.startActivity(intent);
    }

    /**
     * Id of the user being shown, taken from the Intent in init.
     */
    String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏处理
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("userId");
        // The view builds its tabs for this id before the profile request starts.
        v.setTab(getSupportFragmentManager(), id);
        getDetail();
    }

    public void setTitle(int position, String tabTile) {
        v.setTitle(position, tabTile);
    }

    public void getDetail() {
        // The answer replaces mBean and refreshes the view; until it arrives, the click handlers
        // below do nothing.
        m.userInfo(id, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<UserBean>(this, false) {
            @Override
            public void onNext(UserBean bean) {
                mBean = bean;
                v.setData(bean);
            }
        });
    }

    /**
     * Latest profile of the shown user, null until getDetail answers; followUser updates its
     * follow flag in place.
     */
    UserBean mBean;

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Ignored until getDetail has answered and set mBean. A follow state of "1" means
     * already followed, so the click toggles it.
     */
    @OnClick(R.id.person_like)
    public void personLike() {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        if (mBean == null) {
            return;
        }
        if ("1".equals(mBean.getIs_follow())) {
            followUser("del");
        } else {
            followUser("add");
        }
    }

    /**
     * type is "add" or "del". On success the same value chooses the toast, the new is_follow flag
     * ("1" after add, "0" after del) and the button state, so mBean and the button stay in step
     * without a reload.
     */
    public void followUser(String type) {
        m.followUser(id,type, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast("del".equals(type) ? "取消关注用户成功" : "关注用户成功");
                mBean.setIs_follow("del".equals(type) ? "0" : "1");
                v.setLikeBtn("del".equals(type) ? "0" : "1");
            }
        });
    }

    @OnClick(R.id.person_setting)
    public void report() {
        // Reporting needs the loaded id and nickname, so it waits for getDetail.
        if (mBean == null) {
            return;
        }
        ReportAcitivity.startUser(this,mBean.getId(),mBean.getNick());
    }

    AddFriendDialog chatDialogFragment;

    @OnClick(R.id.person_add)
    public void addFriend() {
        if (mBean == null) {
            return;
        }
        if ("1".equals(mBean.getIs_follow_me())) {//对方已关注自己时，检查系统设置后进入聊天
            getSystemSet();
        } else {
            //显示好友申请对话框
            chatDialogFragment = AddFriendDialog.newInstance(new AddFriendDialog.OnSubClickListener() {
                @Override
                public void onClick(String contents) {
                    // An empty message only shows a toast and sends nothing.
                    if (TextUtils.isEmpty(contents)) {
                        ToastUtil.showToast("邀请内容不能为空");
                        return;
                    }
                    setFriendAdd(contents);
                }
            });
            chatDialogFragment.show(getSupportFragmentManager(), AddFriendDialog.class.getSimpleName());
        }

    }

    public void setFriendAdd(String contents) {
        // Sends the shown user's id from mBean together with the dialog text; only success gives
        // feedback here.
        m.addFriend(mBean.getId(), contents, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast("好友申请已发送");
            }
        });

    }

    public void getSystemSet() {
        m.getSystemSet(bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<SystemBean>(this, true) {
            @Override
            public void onNext(SystemBean bean) {
                //获取系统设置项
                List<SystemValueBean> systemValueBeans = bean.getSystem_set();
                // Only entries of type "4" matter. Value "1" shows a toast and returns, ending the
                // loop. Any other value opens a one-to-one chat with the user's IM account and
                // nickname. Other types are skipped.
                for (SystemValueBean systemValueBean : systemValueBeans) {
                    String type = systemValueBean.getType();
                    switch (type) {
                        case "4":
                            if ("1".equals(systemValueBean.getValue())) {
                                ToastUtil.showToast("用户已被禁止聊天");
                                return;
                            } else {
                                //进入聊天界面
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(TIMConversationType.C2C);
                                chatInfo.setId(mBean.getIm_account());
                                chatInfo.setChatName(mBean.getNick());
                                ChatroomActivity.start(PersonDetailActivity.this, chatInfo);
                            }
                            break;
                    }
                }
            }
        });
    }
}
