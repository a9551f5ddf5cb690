/*
 * Lists the followers of a user with pull-to-refresh and paging, and lets each row follow or
 * unfollow that user. A header refresh loads offset "0", and a footer refresh continues from the
 * view's getLastId cursor, 20 at a time. Once the server total is reached, a "-1" marker row ends
 * the list. A button click on a row either follows directly or, for a user already followed, first
 * asks through UnfollowDialog. Both paths end in followUser, which sends the request, flips the
 * row's is_follow flag and redraws that row.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.fans;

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

public class MyFansListActivity extends BaseActivity<MyFansView, PersonalModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnFollowItemClickListener {

    String id;

    /**
     * Without a userId extra, init reads id as null, and the list requests pass that null on.
     */
    public final static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyFansListActivity.class));
    }

    public final static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, MyFansListActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("userId");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onHeaderRefreshing() {
        // The request is dropped when the activity is destroyed.
        m.getFollowersList(id, "0", "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<FollowBean>>(this, false) {
            @Override
            public void onNext(PageItemsBean<FollowBean> bean) {
                v.addList(bean.getItems(), bean.getStart());
                // e.g. total "45": pages of 20 give 20 and then 40 rows with the footer on, and
                // the third page reaching 45 ends paging.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // As in the topic list, an empty first page gets no "-1" row.
                    if (v.getSize() > 0) {
                        List<FollowBean> list = new ArrayList<>();
                        list.add(new FollowBean("-1"));
                        v.appendList(list, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page leaves footer paging off until the next header refresh.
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
        // Continues from the cursor stored by the previous page, or from the last row's id when
        // the server sent none.
        m.getFollowersList(id, v.getLastId(), "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<FollowBean>>(this, false) {
            @Override
            public void onNext(PageItemsBean<FollowBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // When the total is reached, the "-1" row closes the list and footer paging is
                    // switched off at the same time.
                    List<FollowBean> list = new ArrayList<>();
                    list.add(new FollowBean("-1"));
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

    @Override
    public void onItemClick(int position, Object bean) {
    }

    @Override
    public void onAvatarClick(int position, Object bean) {
        // Opens the profile of the follower whose avatar was tapped.
        PersonDetailActivity.start(this, ((FollowBean) bean).getId());
    }

    @Override
    public void onBtnClick(int position, Object bean) {
        FollowBean followBean = (FollowBean) bean;
        // A value of "1" means the user is already followed. Unfollowing goes through a
        // confirmation dialog first; following does not.
        if ("1".equals(((FollowBean) bean).getIs_follow())) {
            sendPostDialog(followBean);
        } else {
            followUser(followBean);
        }
    }

    /**
     * Holds the most recently shown confirmation dialog.
     */
    UnfollowDialog chatDialogFragment;

    public void sendPostDialog(FollowBean bean) {
        chatDialogFragment = UnfollowDialog.newInstance(new UnfollowDialog.OnSubClickListener() {
            @Override
            public void onClick() {
                // The bean still has is_follow "1" at this point, so followUser sends "del".
                followUser(bean);
            }
        });
        chatDialogFragment.show(getSupportFragmentManager(), UnfollowDialog.class.getSimpleName());
    }


    public void followUser(FollowBean bean) {
        // The action comes from the current flag: "1" sends "del" and any other value sends "add".
        m.followUser(bean.getId(), "1".equals(bean.getIs_follow()) ? "del" : "add", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean response) {
                // The toast text is chosen before the flag flips, so it matches the action just
                // sent. Afterwards "1" becomes "0", any other value becomes "1", and updateBean
                // redraws that row.
                ToastUtil.showToast("1".equals(bean.getIs_follow()) ? "取消关注用户成功" : "关注用户成功");
                bean.setIs_follow("1".equals(bean.getIs_follow()) ? "0" : "1");
                v.updateBean(bean);
            }
        });
    }
}
