/*
 * Lists the "quality" posts of one section id as a paged pull-to-refresh list and handles taps on
 * a post, on its author's avatar and on its settings menu. Header refresh reloads page one and
 * records the newest post id in the local db, and footer refresh appends from the view's cursor.
 * The settings menu is only for logged-in users and lets them hide a post locally or report it.
 * Paging decisions compare SectionChosenView's count of received posts, not its visible rows, with
 * the server total.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.chosen;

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

public class SectionChosenFragment extends BaseFragment<SectionChosenView, SectionModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener,
        OnPostItemClickListener {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_section_chosen;
    }

    public static SectionChosenFragment newInstance(String id) {
        Bundle b = new Bundle();
        SectionChosenFragment f = new SectionChosenFragment();
        // The id is kept in this field and in the arguments Bundle, so it survives recreation.
        f.id = id;
        b.putString("id", id);
        f.setArguments(b);
        return f;
    }

    String id;

    @Override
    protected void init() {
        // Re-read here because a recreated fragment loses the field set in newInstance.
        id = getArguments().getString("id");

        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();

    }

    @Override
    public void onItemClick(int type, Object item) {
        PostDetailActivity.start(getActivity(), ((PostBean) item).getId(), "block");
    }

    @Override
    public void onSectionClick(int type, Object item) {

    }

    @Override
    public void onSettingClick(int type, final Object object) {
        // Logged-out users are sent to login instead of seeing the menu.
        if (isLogin()) {
            chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
                          @Override
                          public void onForbiddenClick() {
                              // Stores the post id under the current user's id; refreshList then
                              // drops every stored post from the shown list, this one included.
                              db.insertForbbidenList(((PostBean) object).getId(), ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);

                              v.refreshList();
                          }

                          @Override
                          public void onReportClick() {
                              ReportAcitivity.startPost(getActivity(), ((PostBean) object).getId(), ((PostBean) object).getTitle());
                          }
                      }
            );
            chatDialogFragment.show(getFragmentManager(), ForbiddenDialog.class.getSimpleName());
        } else {
            LoginActivity.start(getActivity());
        }

    }

    @Override
    public void onAvatarClick(int type, Object item) {
        // Opens the profile of the post's author by user id.
        PersonDetailActivity.start(getActivity(), ((PostBean) item).getUser().getId());
    }

    /**
     * Holds the last settings dialog that was shown.
     */
    ForbiddenDialog chatDialogFragment;


    @Override
    public void onHeaderRefreshing() {
        // Page one of "quality" posts uses start "0" and size "20", and its callbacks are dropped
        // once the fragment detaches.
        m.getTypePostList("quality", id, "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> result) {
                List<PostBean> mData = result.getItems();
                // Only a non-empty page records its first post id, keyed by this section id and by
                // the user id, or "0" when logged out.
                if (mData != null && mData.size() > 0) {
                    db.insertOrUpdateSectionNew(isLogin() ? ((UserBean) getUserInfo()).getId() : "0", id, "quality_id", mData.get(0).getId());
                }
                v.addList(mData, result.getStart());
                // getSize counts posts received before the hidden ones are filtered out. Example:
                // 20 received with 2 hidden shows 18 rows, yet 20 < total 45 keeps paging on.
                if (v.getSize() < Integer.parseInt(result.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    if (v.getSize() != 0) {
                        // "-1" marks the end-of-list footer item
                        List<PostBean> mbottom = new ArrayList<>();
                        mbottom.add(new PostBean("-1"));
                        v.appendList(mbottom, result.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // A failed first load turns footer paging off.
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

        // The cursor is the view's lastId, which was taken before hidden posts were filtered out.
        m.getTypePostList("quality", id, v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {
            @Override
            public void onNext(PageItemsBean<PostBean> result) {
                List<PostBean> mData = result.getItems();
                v.appendList(mData, result.getStart());
                // Example: total 45 after pages of 20, 20 and 5 ends paging on the third page and
                // appends the marker.
                if (v.getSize() < Integer.parseInt(result.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<PostBean> mbottom = new ArrayList<>();
                    mbottom.add(new PostBean("-1"));
                    v.appendList(mbottom, result.getStart());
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
