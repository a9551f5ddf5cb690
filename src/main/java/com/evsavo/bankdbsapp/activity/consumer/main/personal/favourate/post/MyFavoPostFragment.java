/*
 * Lists the user's saved posts with pull-to-refresh and load-more. Every resume starts a delayed
 * refresh. The header request fetches 20 items from "0", puts the total in the first tab's title
 * and fills the list, and footer requests page onward from the view's cursor. When the list size
 * reaches the total, paging stops and a PostBean with id "-1" is appended as an end marker. Item,
 * section and avatar clicks open the post, its section or its author.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.post;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.favourate.MyFavoListActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class MyFavoPostFragment extends BaseFragment<MyFavoPostListView, PersonalModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {

    public static MyFavoPostFragment newInstance() {
        Bundle args = new Bundle();

        MyFavoPostFragment fragment = new MyFavoPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    boolean isFirstShow = true;

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen reloads the list and the
        // tab count.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object data) {
        PostDetailActivity.start(getActivity(), ((PostBean) data).getId());
    }

    @Override
    public void onSectionClick(int position, Object data) {
        SectionHomeActivity.start(getActivity(), ((PostBean) data).getBlock().getId());
    }

    @Override
    public void onSettingClick(int position, Object data) {

    }

    @Override
    public void onAvatarClick(int position, Object data) {
        PersonDetailActivity.start(getActivity(), ((PostBean) data).getUser().getId());
    }

    @Override
    public void onHeaderRefreshing() {
        // Each request is tied to the fragment's DETACH event, so a response that arrives after
        // detach is no longer delivered here.
        m.getMyFavoPostList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            // The host activity is cast to MyFavoListActivity, so this fragment only works inside
            // that screen. Index 0 is the posts tab.
            @Override
            public void onNext(PageItemsBean<PostBean> postBeanPageItemsBean) {
                ((MyFavoListActivity) getPresenterActivity()).setTitle(0, "帖子 " + postBeanPageItemsBean.getTotal());
                List<PostBean> dataList = postBeanPageItemsBean.getItems();
                v.addList(dataList, postBeanPageItemsBean.getStart());
                // getTotal is parsed with parseInt, so a value that is not numeric throws. For
                // example, with total "45" and 20 items shown, 20 < 45 turns load-more on. With
                // total "12" and 12 items, load-more turns off and the end marker is added.
                if (v.getSize() < Integer.parseInt(postBeanPageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    v.csrLayout.setFooterRefreshAble(false);
                    // An empty result gets no end marker, so the list stays empty.
                    if (v.getSize() != 0) {
                        // "-1" marks the end-of-list footer item
                        List<PostBean> list = new ArrayList<>();
                        list.add(new PostBean("-1"));
                        v.appendList(list, postBeanPageItemsBean.getStart());
                    }
                }

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // If the first page fails, load-more is turned off so no page is requested after
                // it.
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
        // The cursor is the view's stored start value. If that is empty, the last item's id is
        // used instead.
        m.getMyFavoPostList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> postBeanPageItemsBean) {
                List<PostBean> dataList = postBeanPageItemsBean.getItems();
                v.appendList(dataList, postBeanPageItemsBean.getStart());
                if (v.getSize() < Integer.parseInt(postBeanPageItemsBean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // Unlike the header path, this branch appends the end marker without checking
                    // that the list is non-empty.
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
