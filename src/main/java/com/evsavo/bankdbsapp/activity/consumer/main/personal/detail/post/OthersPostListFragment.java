/*
 * Lists the posts of one profile, 20 at a time. A header refresh loads the first page and reports
 * the total to the hosting PersonDetailActivity's posts tab. A footer refresh continues from the
 * view's lastId, and paging stops with a PostBean("-1") end marker once the loaded count reaches
 * the total. Taps open a post or its author. The setting action sends guests to login; for users
 * it opens a dialog that either hides the post locally or opens the report screen.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.post;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalModel;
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

public class OthersPostListFragment extends BaseFragment<OthersPostListView, PersonalModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {




    /**
     * Id of the profile being listed; also the user argument of every page request.
     */
    String id;
    boolean isFirstShow = true;

    /**
     * The profile id is held in a field and kept in the arguments bundle.
     */
    public static OthersPostListFragment newInstance(String id) {
        // The id is also stored in the arguments bundle, so init can read it back even when the
        // fragment is recreated and this field is lost.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        OthersPostListFragment fragment = new OthersPostListFragment();
        fragment.id = id;
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void init() {
        id = getArguments().getString("id");

        // For a logged-in viewer, marks the adapter as showing their own posts when id matches
        // their id; guests skip this. id must not be null.
        if (isLogin()){
            v.setIsPerson(id.equals(((UserBean) getUserInfo()).getId()));

        }

        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();



    }


    @Override
    public void onItemClick(int position, Object object) {
        // The item is cast to PostBean, and the detail page opens by its id.
        PostDetailActivity.start(getActivity(), ((PostBean)object).getId());
    }

    @Override
    public void onSectionClick(int position, Object object) {

    }

    @Override
    public void onSettingClick(int position, Object object) {

        // Guests go to login instead of the dialog, because hiding a post records it under the
        // viewer's id.
        if (!isLogin()){
            LoginActivity.start(getActivity());
            return;
        }

        chatDialogFragment =  ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
            @Override
            public void onForbiddenClick() {

                // Stores the post id under the viewer's id in the local forbidden list.
                // refreshList then removes every listed post from the adapter, so the hidden post
                // disappears at once.
                db.insertForbbidenList(((PostBean)object).getId(),
                        ((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);
                ((OthersPostListView)v).refreshList();
            }

            @Override
            public void onReportClick() {
                ReportAcitivity.startPost(getActivity(), ((PostBean)object).getId(), ((PostBean)object).getTitle());
            }
        });
        chatDialogFragment.show(getFragmentManager(), ForbiddenDialog.class.getSimpleName());

    }



    @Override
    public void onAvatarClick(int position, Object object) {
        // Opens the post author's profile unless a logged-in viewer is on their own post list; in
        // that case the avatar tap does nothing.
        if (!isLogin() || !id.equals(((UserBean) getUserInfo()).getId())) {
            PersonDetailActivity.start(getActivity(), ((PostBean) object).getUser().getId());
        }

    }


    @Override
    public void onHeaderRefreshing() {

        // Requests the first page with cursor "0" and size 20, unsubscribed when the fragment
        // detaches. The total relabels tab 0, which requires the host to be a
        // PersonDetailActivity. addList replaces the list, then getSize is compared with the
        // total. With total "35" and 20 loaded, paging stays on. With total "12" and 12 loaded,
        // paging turns off and the end marker is appended, unless nothing came back. A non-numeric
        // total throws NumberFormatException.
        m.getMyPostList(id, "0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {

            @Override
            public void onNext(PageItemsBean<PostBean> postBeanPageItemsBean) {
                ((PersonDetailActivity) getPresenterActivity()).setTitle(0, "发布帖子 "+postBeanPageItemsBean.getTotal());
                List<PostBean> list = postBeanPageItemsBean.getItems();
                v.addList(list, postBeanPageItemsBean.getStart());
                if (v.getSize() < Integer.parseInt(postBeanPageItemsBean.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                } else {

                    v.csrLayout.setFooterRefreshAble(false);

                    if (v.getSize() != 0) {
                        List<PostBean> endList = new ArrayList<>();
                        endList.add(new PostBean("-1"));
                        v.appendList(endList, postBeanPageItemsBean.getStart());
                    }
                }

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // A failed first page turns footer paging off, so no further page is requested
                // from a list that did not load.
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

        // Continues from the view's lastId, 20 at a time. Once the loaded count reaches the total,
        // the end marker is appended even if this page was empty, and paging stops. The marker's
        // own append adds one to getSize. Errors leave the footer setting as it was.
        m.getMyPostList(id, v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<PostBean>>(getActivity(), false) {

            @Override
            public void onNext(PageItemsBean<PostBean> postBeanPageItemsBean) {
                List<PostBean> list = postBeanPageItemsBean.getItems();

                v.appendList(list, postBeanPageItemsBean.getStart());

                if (v.getSize() < Integer.parseInt(postBeanPageItemsBean.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    List<PostBean> endList = new ArrayList<>();
                    endList.add(new PostBean("-1"));
                    v.appendList(endList, postBeanPageItemsBean.getStart());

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
    protected int getLayoutResId() {
        return R.layout.layout_refresh;
    }


    ForbiddenDialog chatDialogFragment;
}
