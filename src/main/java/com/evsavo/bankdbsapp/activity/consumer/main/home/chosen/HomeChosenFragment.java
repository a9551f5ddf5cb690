/*
 * Shows the "quality" post list and pages through it from the server, 20 posts at a time, with no
 * login gate on loading. A header refresh fetches from cursor "0" and records the newest id. A
 * footer refresh continues from the view's getLastId(). Each response compares getSize() with the
 * server total to keep or stop footer paging, and appends a PostBean("-1") marker at the end.
 * Blocking and reporting through the settings dialog still need a logged-in user. Blocking stores
 * the post in the local database and refreshes the list.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.chosen;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeModel;
import com.evsavo.bankdbsapp.activity.consumer.main.home.news.HomeNewsView;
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

/**
 * The view type argument is HomeNewsView, so v here is a HomeNewsView, not HomeChosenView.
 */
public class HomeChosenFragment extends BaseFragment<HomeNewsView, HomeModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {
    ForbiddenDialog chatDialogFragment;
    boolean isFirstShow = true;

    public static HomeChosenFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeChosenFragment homeChosenFragment = new HomeChosenFragment();
        homeChosenFragment.setArguments(bundle);
        return homeChosenFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_chosen;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // A guest is sent to login, because blocking needs the current user's id.
        if (!isLogin()) {
            LoginActivity.start(getActivity());
        } else {
            chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
                @Override
                public void onForbiddenClick() {
                    // Records the block for this user, then refreshList drops the post from the
                    // shown list.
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
    protected void request(Object obj) {
        // Unlike the attention tab there is no login check, so guests also scroll to the top and
        // refresh.
        v.crv.smoothScrollToPosition(0);
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });
    }

    @Override
    public void onHeaderRefreshing() {
        // Header load: "quality" list, start "0", page size "20"; unsubscribed when the fragment
        // detaches.
        m.getTypePostList("quality", "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> postBeanPageItemsBean) {
                List<PostBean> list = postBeanPageItemsBean.getItems();
                if (list != null && list.size() > 0) {
                    // Newest id is saved under "quality_id"; a guest's entry uses user id "0".
                    db.insertOrUpdateHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", "quality_id", list.get(0).getId());
                }

                v.addList(list, postBeanPageItemsBean.getStart());
                // total must be an integer string. Example: total "20" with getSize() at 20 means
                // the end is reached. The "-1" marker is appended when the size isn't 0, and
                // footer paging is turned off.
                if (v.getSize() < Integer.parseInt(postBeanPageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    if (v.getSize() != 0) {
                        List<PostBean> tempList = new ArrayList<>();
                        tempList.add(new PostBean("-1"));
                        v.appendList(tempList, postBeanPageItemsBean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page leaves footer paging off until the next header refresh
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
    public void onFooterRefreshing() {
        // Continues from the view's getLastId(). Once getSize() reaches total, the marker is
        // appended and paging stops.
        m.getTypePostList("quality", v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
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

}
