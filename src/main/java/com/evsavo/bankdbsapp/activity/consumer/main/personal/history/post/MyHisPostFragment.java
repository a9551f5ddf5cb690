/*
 * Loads the current user's post history page by page into a pull-to-refresh list and handles taps
 * on its items. init registers this fragment as the view's refresh and item listener, then calls
 * refreshDelay. Header pulls fetch from cursor "0"; footer pulls continue from the view's lastId.
 * Both requests are bound to the fragment's detach event. The view's count of received items is
 * compared with the server total to decide whether more pages may be pulled.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history.post;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.history.MyHistoryListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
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

public class MyHisPostFragment extends BaseFragment<MyHisPostListView, PersonalModel>
        implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {

    boolean isFirstShow = true;
    /**
     * Holds the most recent settings dialog; each settings tap replaces it.
     */
    ForbiddenDialog chatDialogFragment;

    /**
     * Arguments are an empty Bundle, since the fragment takes no parameters.
     */
    public static MyHisPostFragment newInstance() {
        Bundle args = new Bundle();
        MyHisPostFragment fragment = new MyHisPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh;
    }


    @Override
    protected void init() {
        // Listeners go in before refreshDelay, so any refresh it starts already has a handler.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    /**
     * Each item callback casts its data to PostBean, so the adapter must supply post items.
     */
    @Override
    public void onItemClick(int position, Object data) {
        PostDetailActivity.start(getActivity(), ((PostBean) data).getId());
    }

    @Override
    public void onAvatarClick(int position, Object data) {
        //去用户详情页面
        PersonDetailActivity.start(getActivity(), ((PostBean) data).getUser().getId());
    }

    @Override
    public void onSectionClick(int position, Object data) {
        //去版块详情页面
        SectionHomeActivity.start(getActivity(), ((PostBean) data).getBlock().getId());
    }

    @Override
    public void onSettingClick(int position, Object object) {

        // Guests are sent to login and no dialog is shown.
        if (!isLogin()) {
            LoginActivity.start(getActivity());
            return;
        }

        chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {

            @Override
            public void onForbiddenClick() {
                // Stores the post id under the logged-in user's id in the local db; refreshList
                // then removes posts whose ids are stored for that user.
                db.insertForbbidenList(((PostBean) object).getId(), ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);
                v.refreshList();
            }

            @Override
            public void onReportClick() {
                //举报
                ReportAcitivity.startPost(getActivity(), ((PostBean) object).getId(), ((PostBean) object).getTitle());
            }
        });
        chatDialogFragment.show(getFragmentManager(), ForbiddenDialog.class.getSimpleName());
    }


    @Override
    public void onHeaderRefreshing() {
        // First page uses cursor "0" and page size "20". bindUntilEvent(DETACH) unsubscribes when
        // the fragment detaches.
        m.getMyHisPostList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            // Relabels tab 0 with the server total; the cast assumes the fragment is hosted by
            // MyHistoryListActivity.
            @Override
            public void onNext(PageItemsBean<PostBean> pageItemsBean) {
                ((MyHistoryListActivity) getPresenterActivity()).setTitle(0, "帖子 " + pageItemsBean.getTotal());
                List<PostBean> itemsBeans = pageItemsBean.getItems();
                // addList resets the view's count to this page's size and picks the cursor for the
                // next footer load.
                v.addList(itemsBeans, pageItemsBean.getStart());

                // total arrives as a string and is parsed here. Example: total "45" with 20 items
                // gives 20 < 45, so footer loading stays on; total "12" with 12 items turns it
                // off.
                if (v.getSize() < Integer.parseInt(pageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    v.csrLayout.setFooterRefreshAble(false);
                    // With items present, a PostBean with id "-1" is appended as the last row; an
                    // empty result gets no such row.
                    if (v.getSize() != 0) {
                        List<PostBean> postBeanList = new ArrayList<>();
                        postBeanList.add(new PostBean("-1"));
                        v.appendList(postBeanList, pageItemsBean.getStart());
                    }
                }

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page switches footer loading off, so no next page is requested
                // from it.
                v.csrLayout.setFooterRefreshAble(false);

            }

            // refreshFinished runs here for the header pull, as it does for the footer pull below.
            @Override
            public void onEnd() {
                super.onEnd();
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // Next page starts from the view's lastId. This subscriber has no onFail override, so
        // footer state is left unchanged on failure.
        m.getMyHisPostList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> pageItemsBean) {
                v.appendList(pageItemsBean.getItems(), pageItemsBean.getStart());

                // appendList adds to the running count. Example: pages of 20, 20 and 5 against
                // total "45" give 40 < 45, then 45, which appends the "-1" row and stops footer
                // loading.
                if (v.getSize() < Integer.parseInt(pageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // Unlike the header path, the "-1" row is appended here even when the count is
                    // 0.
                    List<PostBean> postBeanList = new ArrayList<>();
                    postBeanList.add(new PostBean("-1"));
                    v.appendList(postBeanList, pageItemsBean.getStart());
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
