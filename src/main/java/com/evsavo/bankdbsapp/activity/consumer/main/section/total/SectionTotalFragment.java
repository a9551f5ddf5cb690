/*
 * Shows every block in a two-column grid with pull-to-refresh and paging, and opens a block's home
 * screen when one is tapped. The view's swipe layout calls onHeaderRefreshing for the first page
 * and onFooterRefreshing for later pages. Both paths ask the model for 20 items and pass the
 * result to the view, which stores the returned start cursor. After each page, the loaded count is
 * compared with the server's total to decide whether footer loading stays on. Once everything is
 * loaded, a BlockBean with id "-1" is appended as an end marker. Requests are bound to the
 * fragment's DETACH event.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.total;

import android.os.Bundle;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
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

public class SectionTotalFragment extends BaseFragment<SectionTotalView, SectionModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener {


    /**
     * Attaches an empty arguments Bundle; no parameters are passed in.
     */
    public static SectionTotalFragment newInstance() {
        Bundle bundle = new Bundle();
  SectionTotalFragment fragment = new SectionTotalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    protected void request(Object obj) {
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
        m.getBlockList("0", "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<BlockBean>>(getActivity(),false) {
            // The parent fragment must be a SectionFragment, because the cast would fail
            // otherwise. Its title at index 0 gets the server total appended to the "全部 " label.
            @Override
            public void onNext(PageItemsBean<BlockBean> bean) {

                ((SectionFragment)getParentFragment()).setTitle(0,"全部 "+bean.getTotal());
                v.addList(bean.getItems(), bean.getStart());
                // The total arrives as a string and is parsed on every page, so a non-numeric
                // value throws NumberFormatException. Example: total "45" with 20 loaded keeps
                // footer loading on; total "20" with 20 loaded appends the end marker and turns
                // footer loading off.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
                    // An empty first page gets no end marker, so the list is left with zero items.
                    if (v.getSize() != 0) {
                        List<BlockBean> list = new ArrayList<>();
                        // A BlockBean with id "-1" serves as the end-of-list marker item.
                        list.add(new BlockBean("-1"));
                        v.appendList(list, bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // A failed first page disables footer loading, so no next page can be pulled.
                super.onFail(e);
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                // The refresh indicator is stopped once the request ends.
                super.onEnd();
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        m.getBlockList(v.getLastId(), "20", bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<PageItemsBean<BlockBean>>(getActivity(),false) {
            @Override
            public void onNext(PageItemsBean<BlockBean> bean) {
                v.appendList(bean.getItems(), bean.getStart());
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);
                } else {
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

    @Override
    public void onItemClick(int position, Object obj) {
        // The clicked object is cast to BlockBean, and its id is passed to SectionHomeActivity.
        SectionHomeActivity.start(getActivity(),((BlockBean)obj).getId());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_section_total;
    }

}
