/*
 * Drives the home feed of newest posts, loaded 20 at a time, using the same header/footer paging
 * and end-row scheme as the news list. Taps open a post or its author's profile. The settings
 * action, available only to logged-in users, opens a dialog to block or report a post; blocking
 * records the post locally and removes it from the list. The view filters blocked posts out of
 * every page, and it reports scrolling to the parent HomeFragment.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.news;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeFragment;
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

/**
 * 讨论首页
 */

public class HomeNewsFragment extends BaseFragment<HomeNewsView, HomeModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {
    ForbiddenDialog chatDialogFragment;

    public static HomeNewsFragment newInstance() {
        Bundle args = new Bundle();
        HomeNewsFragment fragment = new HomeNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void init() {
        super.init();
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
        // The parent fragment is cast to HomeFragment, so this fragment must be hosted inside one
        // or the cast throws ClassCastException.
        v.setScroll((HomeFragment) getParentFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, as well as once from init.
        v.refreshDelay();
    }

    @Override
    public void refreshDbData() {
        // Applies the current user's local block list again to the posts already shown.
        v.refreshList();
    }

    @Override
    public void onItemClick(int position, Object object) {
        // The clicked object is cast to PostBean, so the adapter must deliver posts.
        PostDetailActivity.start(getActivity(), ((PostBean) object).getId());
    }

    @Override
    protected void request(Object data) {
        v.crv.smoothScrollToPosition(0);
        v.crv.post(new Runnable() {
                       @Override
                       public void run() {
                           v.refreshDelay();
                       }
                   }
        );
    }

    @Override
    public void onSectionClick(int position, Object object) {

    }

    @Override
    public void onSettingClick(int position, final Object object) {
        // Blocking and reporting need a user, so a logged-out tap only opens the login screen.
        if (!isLogin()) {
            LoginActivity.start(getActivity());
            return;
        }
        chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
            @Override
            public void onForbiddenClick() {
                // Stores the post id as blocked for the current user in the local database, then
                // refreshList removes the post from the screen right away.
                db.insertForbbidenList(((PostBean) object).getId(), ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);
                v.refreshList();
            }

            @Override
            public void onReportClick() {
                // Reporting opens the report screen with the post's id and title; it changes
                // nothing in the list.
                ReportAcitivity.startPost(getActivity(), ((PostBean) object).getId(), ((PostBean) object).getTitle());
            }
        });
        chatDialogFragment.show(getFragmentManager(), ForbiddenDialog.class.getSimpleName());
    }

    @Override
    public void onAvatarClick(int position, Object object) {
        // Opens the author's profile, so the post must carry a user.
        PersonDetailActivity.start(getActivity(), ((PostBean) object).getUser().getId());
    }

    @Override
    public void onHeaderRefreshing() {
        // Requests the "new" feed from start "0" with count "20"; bindUntilEvent(DETACH) drops the
        // result once the fragment detaches.
        m.getTypePostList("new", "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {

            @Override
            public void onNext(PageItemsBean<PostBean> data) {
                List<PostBean> list = data.getItems();
                if (list != null && list.size() > 0) {
                    // Saves the newest post's id under "new_id" for the logged-in user, or under
                    // "0" when logged out; an empty or null page saves nothing.
                    db.insertOrUpdateHomeNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", "new_id", list.get(0).getId());
                }
                v.addList(list, data.getStart());
                // The count is taken before blocked posts are filtered out, so it matches the
                // server's total. With total "50" and 20 posts loaded, footer loading stays on.
                if (v.getSize() < Integer.parseInt(data.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // An end row is added only when posts exist; it adds one to the count and
                    // turns footer loading off.
                    if (v.getSize() != 0) {
                        List<PostBean> list1 = new ArrayList<>();
                        PostBean bean = new PostBean("-1");
                        list1.add(bean);
                        v.appendList(list1, data.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page disables footer loading until a later header refresh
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

        // Continues from the cursor saved by the view, which follows the server's start value when
        // one is sent.
        m.getTypePostList("new", v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {

            @Override
            public void onNext(PageItemsBean<PostBean> data) {
                v.appendList(data.getItems(), data.getStart());
                // Example: total "35", 20 posts from the first page plus 15 from this one give 35,
                // which is not less than 35, so the end row is appended and footer loading turns
                // off.
                if (v.getSize() < Integer.parseInt(data.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<PostBean> list = new ArrayList<>();
                    PostBean bean = new PostBean("-1");
                    list.add(bean);
                    v.appendList(list, data.getStart());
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
