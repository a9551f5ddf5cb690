/*
 * Lists the accounts followed by the user whose id arrives in the "userId" extra, with
 * pull-to-refresh and load-more. Paging matches the favourite-topic list: offset "0" for the
 * header, `v.getLastId()` for the footer, and a `FollowBean("-1")` end-marker row once the row
 * count reaches the server total. Tapping an avatar opens PersonDetailActivity. Tapping the row
 * button shows an UnfollowDialog, whose confirm calls `followUser`. That toggles the follow state
 * on the server and removes the row. Requests are bound to the activity's DESTROY event.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.follow;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.user.FollowBean;
import com.evsavo.bankdbsapp.dialog.UnfollowDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class MyFollowListActivity extends BaseActivity<MyFollowView, PersonalModel> implements
        CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnFollowItemClickListener {
    /**
     * Holds the most recently shown dialog; each button tap replaces it.
     */
    UnfollowDialog chatDialogFragment;
    /**
     * Null when the activity was started through the no-argument `start`, and passed to
     * `getFollowList` as is.
     */
    String id;

    public static final void start(Activity activity) {
        Intent i = new Intent(activity, MyFollowListActivity.class);
        activity.startActivity(i);
    }

    public static final void start(Activity activity, String userId) {
        Intent i = new Intent(activity, MyFollowListActivity.class);
        i.putExtra("userId", userId);
        activity.startActivity(i);
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("userId");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        // Loads once at creation; the list does not reload on resume.
        v.refreshDelay();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_follow;
    }

    @Override
    public void onHeaderRefreshing() {
        // The first page always starts at "0" with a page size of "20".
        m.getFollowList(id, "0", "20", bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<PageItemsBean<FollowBean>>(this, false) {
                    @Override
                    public void onNext(PageItemsBean<FollowBean> followBeanPageItemsBean) {
                        v.addList(followBeanPageItemsBean.getItems(), followBeanPageItemsBean.getStart());
                        // `getTotal()` must parse as an int. For example, with 20 rows and a total
                        // of "20", the else branch runs, adds the marker, and disables load-more.
                        if (v.getSize() < Integer.parseInt(followBeanPageItemsBean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // As in the topic fragment, an empty first page gets no "-1" row.
                            if (v.getSize() > 0) {
                                List<FollowBean> followBeanList = new ArrayList<>();
                                followBeanList.add(new FollowBean("-1"));
                                v.appendList(followBeanList, followBeanPageItemsBean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // After a failure, load-more is turned off so no footer request runs on a
                        // stale cursor.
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
        // Uses the same user id as the header request, with the cursor taken from the view.
        m.getFollowList(id, v.getLastId(), "20", bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<PageItemsBean<FollowBean>>(this, false) {
                    @Override
                    public void onNext(PageItemsBean<FollowBean> followBeanPageItemsBean) {
                        v.appendList(followBeanPageItemsBean.getItems(), followBeanPageItemsBean.getStart());
                        if (v.getSize() < Integer.parseInt(followBeanPageItemsBean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // No emptiness check here; the marker row is added whenever the count
                            // reaches the total.
                            List<FollowBean> followBeanList = new ArrayList<>();
                            followBeanList.add(new FollowBean("-1"));
                            v.appendList(followBeanList, followBeanPageItemsBean.getStart());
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

    /**
     * Row taps are ignored; only the avatar and the button act.
     */
    @Override
    public void onItemClick(int position, Object item) {

    }

    @Override
    public void onAvatarClick(int position, Object item) {
        // The cast assumes every clickable row is a FollowBean.
        PersonDetailActivity.start(this, ((FollowBean) item).getId());
    }

    @Override
    public void onBtnClick(int position, Object item) {
        FollowBean bean = (FollowBean) item;
        sendPostDialog(bean);
    }

    public void sendPostDialog(FollowBean bean) {
        // The listener captures `bean`, so the confirm acts on the row whose button was tapped.
        chatDialogFragment = UnfollowDialog.newInstance(new UnfollowDialog.OnSubClickListener() {
            @Override
            public void onClick() {
                followUser(bean);
            }
        });
        chatDialogFragment.show(getSupportFragmentManager(), UnfollowDialog.class.getSimpleName());
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    public void followUser(FollowBean bean) {
        // An `is_follow` value of "1" sends "del"; any other value, including null, sends "add".
        // For example, "1" leads to an unfollow toast, `is_follow` becomes "0", and the row is
        // removed.
        m.followUser(bean.getId(), "1".equals(bean.getIs_follow()) ? "del" : "add",
                bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        ToastUtil.showToast(
                                "1".equals(bean.getIs_follow()) ? "取消关注用户成功" : "关注用户成功");
                        // The flag is flipped only after the server replies, and before the row is
                        // removed.
                        bean.setIs_follow("1".equals(bean.getIs_follow()) ? "0" : "1");
                        // The row is removed whichever action ran.
                        v.removedItem(bean);

                    }

                });
    }
}
