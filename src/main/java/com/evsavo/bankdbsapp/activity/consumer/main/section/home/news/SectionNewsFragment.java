/*
 * Shows the newest posts of one section as a paged, pull-to-refresh list and reacts to taps on
 * posts, avatars and the per-post settings button. init reads the section id and hands this
 * fragment to SectionNewsView as both refresh and item-click listener. A header refresh requests
 * the first page with cursor "0"; a footer refresh continues from the view's lastId. When the
 * received count reaches the server total, a placeholder PostBean with id "-1" is appended and
 * footer paging is switched off. The settings dialog can block a post and then filter it out of
 * the view, or open the report screen.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.news;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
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

public class SectionNewsFragment extends BaseFragment<SectionNewsView, SectionModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {
    /**
     * Section id used in every list request; set in newInstance and read again from the arguments
     * in init.
     */
    String id;
    //聊天设置，举报拉黑屏蔽弹框
    ForbiddenDialog chatDialogFragment;

    public static SectionNewsFragment newInstance(String id) {
        Bundle args = new Bundle();
        SectionNewsFragment fragment = new SectionNewsFragment();
        // The field alone is lost when Android recreates the fragment with its empty constructor,
        // so the id is also stored in the arguments Bundle under "id".
        fragment.id = id;
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_section_news;
    }

    @Override
    protected void init() {
        // Re-read from the arguments so a recreated fragment still knows its section;
        // getArguments() is non-null only when the fragment was built through newInstance.
        id = getArguments().getString("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onSectionClick(int position, Object item) {

    }


    @Override
    public void onItemClick(int position, Object item) {
        // Assumes every item handed to this listener is a PostBean; any other type throws
        // ClassCastException.
        PostDetailActivity.start(getActivity(), ((PostBean) item).getId(), "block");
    }

    @Override
    public void onSettingClick(int position, Object item) {
        // Anonymous users are sent to the login screen instead of seeing the block/report dialog.
        if (!isLogin()){
            LoginActivity.start(getActivity());
            return;
        }
        chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
            @Override
            public void onForbiddenClick() {
                // The post id is passed with the logged-in user's id and false; refreshList then
                // removes every post on that user's forbidden list from the adapter.
                db.insertForbbidenList(((PostBean) item).getId(), ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);
                v.refreshList();
            }

            @Override
            public void onReportClick() {
                ReportAcitivity.startPost(getActivity(),((PostBean) item).getId(),((PostBean) item).getTitle());
            }
        });
        // Shown with the dialog's simple class name as its fragment tag.
        chatDialogFragment.show(getFragmentManager(),ForbiddenDialog.class.getSimpleName());
    }

    @Override
    public void onAvatarClick(int position, Object item) {
        PersonDetailActivity.start(getActivity(), ((PostBean) item).getUser().getId());
    }

    @Override
    public void onHeaderRefreshing() {
        // First page: cursor "0" and page size "20" are passed as strings; bindUntilEvent(DETACH)
        // ends the subscription once the fragment detaches, so the callbacks below do not touch a
        // detached view.
        m.getTypePostList("new", id, "0", "20", this.<FragmentEvent>bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {


            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                List<PostBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    // The key is the user id, or "0" when not logged in, and the value is the id
                    // of the first post in the page.
                    db.insertOrUpdateSectionNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", id, "new_id", items.get(0).getId());
                }
                // addList replaces the list; the server's start value becomes the cursor, or the
                // last item's id when start is empty.
                v.addList(bean.getItems(), bean.getStart());
                // total is parsed from a string, so a non-numeric value throws
                // NumberFormatException; getSize counts items received, not items left after
                // filtering. Example: 20 received, total "45", so 20 < 45 and footer paging stays
                // on.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // With nothing loaded no end placeholder is added, so the empty layout is left
                    // on its own.
                    if (v.getSize() != 0) {
                        List<PostBean> list = new ArrayList<>();
                        PostBean postBean = new PostBean("-1");
                        list.add(postBean);
                        v.appendList(list, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page also disables loading more.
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
        // Next page continues from the cursor the view kept from the previous page.
        m.getTypePostList("new", id, v.getLastId(), "20", this.<FragmentEvent>bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {


            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                // Example: 20 + 20 = 40 < 45 keeps paging on; the next 5 make 45, which is not
                // less than 45, so the "-1" placeholder is appended (count becomes 46) and paging
                // stops.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<PostBean> list = new ArrayList<>();
                    PostBean postBean = new PostBean("-1");
                    list.add(postBean);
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
}
