package com.evsavo.bankdbsapp.activity.consumer.main.section.attention;

import android.os.Bundle;

import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.block.BlockBean;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

/**
 * Lists the user's blocks from getUserBlockList in pages of 20, with pull-to-refresh for the first
 * page and a footer for the next ones.
 */
public class SectionAttentionFragment extends BaseFragment<SectionAttentionView, SectionModel>
        implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {

    public static SectionAttentionFragment newInstance() {
        Bundle args = new Bundle();
        SectionAttentionFragment fragment = new SectionAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(){
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so a login or logout done in another screen updates both the
        // list and the logged-out panel.
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int pos, Object item) {
        SectionHomeActivity.start(getActivity(),((BlockBean)item).getId());
    }

    @Override
    protected void request(Object stype) {
        // When logged out there is no list to reload, so neither the scroll nor the refresh runs.
        if(!isLogin()) return;
        v.crv.smoothScrollToPosition(0);
        // The refresh is posted to the list's queue so it runs after the scroll-to-top request,
        // not at the same moment.
        v.crv.post(new Runnable() {
            @Override
            public void run() {
                v.refreshDelay();
            }
        });
    }

    @Override
    public void onHeaderRefreshing() {
        // This runs before the login check so the logged-out panel shows even when the refresh
        // stops early.
        v.setUnloginView();
        if(!isLogin()){
            v.refreshFinishedDelay();
            return;
        }

        v.csrLayout.setEnableRefresh(true);
        // The first page always starts at "0" with a page size of "20".
        m.getUserBlockList("0", "20",
                bindUntilEvent(FragmentEvent.DETACH),
                new HttpSubscriber<PageItemsBean<BlockBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<BlockBean> bean) {
                        v.addList(bean.getItems(), bean.getStart());
                        ((SectionFragment)getParentFragment()).setTitle(1, "关注 " + bean.getTotal());

                        // The total comes as a string, so a non-numeric value throws here.
                        // Example: 20 loaded of total 45 keeps footer paging on.
                        if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // Once everything is loaded, a BlockBean with id "-1" marks the end.
                            // It is skipped for an empty list so the empty view can still show.
                            if(v.getSize() != 0){
                                List<BlockBean> list = new ArrayList<>();
                                list.add(new BlockBean("-1"));
                                v.appendList(list, bean.getStart());
                            }
                            v.csrLayout.setFooterRefreshAble(false);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        // After a failed first page the footer is turned off, so no next page is
                        // asked for.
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
        // Each next page continues from the view's cursor: the last response's start, or else the
        // last item's id.
        m.getUserBlockList(v.getLastId(), "20",
                bindUntilEvent(FragmentEvent.DETACH),
                new HttpSubscriber<PageItemsBean<BlockBean>>(getActivity(), false) {
                    @Override
                    public void onNext(PageItemsBean<BlockBean> bean) {
                        v.appendList(bean.getItems(), bean.getStart());
                        if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                            v.csrLayout.setFooterRefreshAble(true);
                        } else {
                            // Unlike the first page, the end marker is added here without checking
                            // for an empty list.
                            List<BlockBean> list = new ArrayList<>();
                            list.add(new BlockBean("-1"));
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

    @OnClick(R.id.btn_login)
    public void login() {
        LoginActivity.start(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_section_attention;
    }
}
