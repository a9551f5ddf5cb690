/*
 * Lists muted users and lets an administrator lift a mute after confirming in a dialog. Callers
 * pass an optional plateId; a non-empty one switches the model requests into manager mode for that
 * plate. The header refresh loads the first page through v.addList, and the footer refresh loads
 * later pages after v.getLastId(). Both compare the view's running size with the server total to
 * switch footer paging, and they append a "-1" marker row once everything is loaded. Confirming on
 * a row calls userKeepSilence with "del" and, on success, removes editUserBean from the view.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class ForbiddenListActivity extends BaseActivity<ForbiddenListView, AdministratorModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnFollowItemClickListener {
    private String plateId;
    private String startId;
    private boolean isManager;
    private int totalSize;
    private UserBean editUserBean;
    private String from;

    /**
     * This form leaves the from extra unset, so init reads it back as null.
     */
    public static void start(Context context, String plateId) {
        Intent intent = new Intent(context, ForbiddenListActivity.class);
        intent.putExtra("plateId", plateId);
        context.startActivity(intent);
    }

    public static void start(Context context, String plateId, String from) {
        Intent intent = new Intent(context, ForbiddenListActivity.class);
        intent.putExtra("plateId", plateId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        plateId = getIntent().getStringExtra("plateId");
        // An empty or missing plateId turns manager mode off; AdminUserListFragment opens this
        // screen with a null plateId.
        isManager = !TextUtils.isEmpty(plateId);
        from = getIntent().getStringExtra("from");
        v.setTitle(from);
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @OnClick({R.id.btn_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position, Object item) {
        editUserBean = (UserBean) item;
        // The row is kept in editUserBean because both the confirm lambda and the success callback
        // read it, rather than the tapped position.
        ConfirmMessageDialog.newInstance("确定要取消对该用户的禁言？", () -> requestCancelForbidden(editUserBean.getId())).show(getSupportFragmentManager(), "_cancelForbidden");
    }

    @Override
    public void onAvatarClick(int position, Object item) {
        UserBean userBean = (UserBean) item;
        PersonDetailActivity.start(this, userBean.getId());
    }

    @Override
    public void onBtnClick(int position, Object item) {

    }

    @Override
    public void onHeaderRefreshing() {
        // Replaces the list with the first page. The request ends when the activity is destroyed,
        // and no loading dialog is shown because the pull indicator is already visible.
        m.getForbiddenUserList(plateId, isManager, startId, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<UserBean>>(this, false) {
            @Override
            public void onNext(PageItemsBean<UserBean> bean) {
                super.onNext(bean);
                v.addList(bean.getItems(), bean.getStart());
                // getTotal is a string, so a non-numeric total makes parseInt throw. For example,
                // 10 rows against a total of 30 keeps the footer on, while 30 of 30 appends the
                // marker and turns it off.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // An empty first page gets no marker row.
                    if (v.getSize() != 0) {
                        List<UserBean> list = new ArrayList<>();
                        list.add(new UserBean("-1"));
                        v.appendList(list, bean.getStart());
                    }

                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page turns footer paging off, so no next-page request starts.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // The cursor comes from the view, which set it from the last response's start value or
        // from its last user's id.
        m.getForbiddenUserList(plateId, isManager, v.getLastId(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<UserBean>>(this, false) {
            @Override
            public void onNext(PageItemsBean<UserBean> bean) {
                super.onNext(bean);
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // On this path the marker is appended whatever the list size.
                    List<UserBean> list = new ArrayList<>();
                    list.add(new UserBean("-1"));
                    v.appendList(list, bean.getStart());
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                v.refreshFinished();
            }
        });
    }

    private void requestCancelForbidden(String userId) {
        // Passes 0 and "del" for this plate and user with a loading dialog shown. On success, the
        // row held in editUserBean is removed and a confirmation toast appears.
        m.userKeepSilence(plateId, userId, 0, "del", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true) {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                v.deleteItem(editUserBean);
                v.refreshFinished();
                ToastUtil.showToast("取消禁言成功");
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_admin_user_forbidden_list;
    }
}
