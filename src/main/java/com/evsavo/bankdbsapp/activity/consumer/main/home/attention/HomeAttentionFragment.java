/*
 * Shows the "like" post list for a logged-in user and pages through it from the server, 20 posts
 * at a time. A header refresh starts at cursor "0" and replaces the list. A footer refresh
 * continues from the view's lastId. Each response compares the view's received count with the
 * server total to decide whether footer paging stays on; at the end it appends a PostBean("-1")
 * marker. A guest gets no request, only the login panel. The settings dialog can block a post: the
 * block is stored in the local database and the post is then removed from the list.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.attention;

import android.os.Bundle;

import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ForbiddenDialog;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class HomeAttentionFragment extends BaseFragment<HomeAttentionView, HomeModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {
    /**
     * Holds the block/report dialog last shown by onSettingClick; each settings click replaces it
     * with a new instance.
     */
    ForbiddenDialog chatDialogFragment;
    boolean isFirstShow = true;
    public static HomeAttentionFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeAttentionFragment homeAttentionFragment = new HomeAttentionFragment();
        homeAttentionFragment.setArguments(bundle);
        return homeAttentionFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_attention;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the view for a delayed refresh on every resume, not only the first one.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object object) {
        PostDetailActivity.start(getActivity(), ((PostBean) object).getId());
    }

    @Override
    public void onSectionClick(int position, Object object) {

    }

    @Override
    public void refreshDbData() {
        v.refreshList();
    }

    @Override
    public void onSettingClick(final int position, final Object object) {
        // Blocking needs the current user's id, so a guest is sent to login instead of seeing the
        // dialog.
        if (!isLogin()) {
            LoginActivity.start(getActivity());
        } else {
            chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
                @Override
                public void onForbiddenClick() {
                    // Stores the post id as blocked for this user, then refreshList removes it
                    // from the adapter right away instead of waiting for the next load.
                    db.insertForbbidenList(((PostBean) object).getId(), ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);
                    v.refreshList();
                }

                @Override
                public void onReportClick() {
                    ReportAcitivity.startPost(getActivity(),((PostBean) object).getId(),((PostBean) object).getTitle());

                }
            });
            chatDialogFragment.show(getFragmentManager(), ForbiddenDialog.class.getSimpleName());
        }
    }

    @Override
    public void onAvatarClick(int position, Object object) {
        PersonDetailActivity.start(getActivity(), ((PostBean) object).getUser().getId());
    }

    @Override
    public void onHeaderRefreshing() {
        // The guest panel is toggled before the login check so it is correct even when the method
        // returns early; for a guest the refresh is ended without any request.
        v.setUnloginView();
        if (isLogin()) {
            v.csrLayout.setEnableRefresh(true);
        } else {
            v.refreshFinishedDelay();
            return;
        }
        // First page: start "0", page size "20". bindUntilEvent(DETACH) unsubscribes when the
        // fragment detaches, so no callback reaches the view after that.
        m.getTypePostList("like", "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> postBeanPageItemsBean) {
                List<PostBean> list = postBeanPageItemsBean.getItems();
                if (list != null && list.size() > 0) {
                    // Saves the newest post id under "like_id". The "0" user id applies only if
                    // the user logged out while the request was in flight.
                    db.insertOrUpdateHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", "like_id", list.get(0).getId());
                }

                v.addList(list, postBeanPageItemsBean.getStart());
                // total must be an integer string or parseInt throws. Example: total "45" with 20
                // received gives 20 < 45, so footer paging is on. When a page brings the count to
                // 45, footer paging goes off and the "-1" marker is appended, but only if the
                // count isn't 0.
                if (v.getSize() < Integer.parseInt(postBeanPageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    v.csrLayout.setFooterRefreshAble(false);
                    if (v.getSize() != 0) {
                        List<PostBean> tempList = new ArrayList<>();
                        tempList.add(new PostBean("-1"));
                        v.appendList(tempList, postBeanPageItemsBean.getStart());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // After a failed load, footer paging stays off until a later header refresh
                // succeeds.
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
    protected void request(Object obj) {
        // For a guest this does nothing: the list is neither scrolled nor refreshed.
        if (!isLogin()) {
            return;
        }
        v.crv.smoothScrollToPosition(0);
        // Posting defers refreshDelay to a later pass of the UI thread's queue, instead of running
        // it in the same pass that starts the scroll.
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // Next page uses the cursor HomeAttentionView kept from the previous page. Example: with
        // 40 of 45 received, the next 5 bring getSize to 45, so the "-1" marker is added and
        // footer paging stops.
        m.getTypePostList("like", v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> postBeanPageItemsBean) {
                v.appendList(postBeanPageItemsBean.getItems(), postBeanPageItemsBean.getStart());
                if (v.getSize() < Integer.parseInt(postBeanPageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<PostBean> list = new ArrayList<>();
                    list.add(new PostBean("-1"));
                    v.appendList(list, postBeanPageItemsBean.getStart());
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

    @OnClick(R.id.btn_login)
    public void login() {
        LoginActivity.start(getActivity());
    }
}
