/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh and load-more, using
 * PersonalModel for requests and MyPostListView for display. A header refresh fetches the first
 * page from cursor "0" and writes the server total into the parent fragment's title. A footer
 * refresh fetches the next page from the view's saved cursor. After each page the loaded count is
 * compared with the total to switch load-more on or off, and at the end a PostBean("-1") item is
 * appended after the real posts.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.post;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class MyPostListFragment extends BaseFragment<MyPostListView, PersonalModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {

    public static MyPostListFragment newInstance() {

        Bundle args = new Bundle();

        MyPostListFragment fragment = new MyPostListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    boolean isFirstShow=true;

    @Override
    protected void init() {
        // The fragment itself handles both swipe directions and item clicks, so the callbacks
        // below drive all loading and navigation.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);

    }
    @Override
    public void onResume() {
        super.onResume();

            // Runs on every resume, not only the first, so refreshDelay is requested again each
            // time the fragment returns to the foreground.
            v.refreshDelay();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_refresh;
    }


    @Override
    public void onItemClick(int position, Object item) {
        // Items are cast to PostBean; the post id and the "person" tag are passed to the detail
        // screen.
        PostDetailActivity.start(getActivity(),((PostBean)item).getId(),"person");
    }

    @Override
    public void onAvatarClick(int position, Object item) {

    }

    @Override
    public void onSettingClick(int position, Object item) {

    }

    @Override
    public void onSectionClick(int position, Object item) {

    }

    @Override
    public void onHeaderRefreshing() {
        // The first page always starts at cursor "0" with 20 items, and the subscription is
        // dropped when the fragment detaches.
        m.getMyPostList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                ((PersonalFragment) getParentFragment()).setTitle(0, "发布帖子 " + bean.getTotal());
                // The cast above throws unless the parent is a PersonalFragment; title index 0
                // gets the total count appended.
                List<PostBean> items=bean.getItems();
                v.addList(items,bean.getStart());
                // getTotal is parsed as an int, so a non-numeric total throws. Example: total "45"
                // with 20 loaded gives 20 < 45 and load-more stays on; total "12" with 12 loaded
                // turns it off.
                if ( v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    v.csrLayout.setFooterRefreshAble(false);
                    // The end marker is added only when at least one post loaded, so an empty
                    // result leaves the list empty. With 12 posts the adapter then holds 13 items.
                    if (v.getSize() != 0) {
                        List<PostBean> list = new ArrayList<>();
                        list.add(new PostBean("-1"));
                        v.appendList(list,bean.getStart());
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // Only the header request turns load-more off on failure; the footer request does
                // not override onFail.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the refresh indicator once the request ends.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        // The next page starts from getLastId, which prefers the cursor saved from the previous
        // response.
        m.getMyPostList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if ( v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // Unlike the header path, the end marker is appended here without checking for
                    // an empty list.
                    List<PostBean> list = new ArrayList<>();
                    list.add(new PostBean("-1"));
                    v.appendList(list,bean.getStart());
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
    protected void request(Object data) {
        // The list scrolls to the top first. refreshDelay is posted to the list's message queue so
        // that it runs after the scroll request has been issued.
        v.crv.smoothScrollToPosition(0);
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });

    }

}
