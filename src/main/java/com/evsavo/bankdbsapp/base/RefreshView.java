/*
 * Base view that adds pull-to-refresh and load-more straight onto a RecyclerView, with an optional
 * empty-state layout. onAttach must come first. It inflates any empty view a subclass supplies,
 * gets the database helper, installs the layout manager and makes this view the swipe listener.
 * Refresh events go on to a listener set by setOnSwipeRefreshListener. Paging state decides
 * whether footer loading is allowed, and refreshFinished uses the adapter's item count to show or
 * hide the empty layout. removePostForbiddenBean drops posts whose ids the database lists for the
 * current user.
 */
package com.evsavo.bankdbsapp.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.api.PagingBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;
import ww.com.core.widget.CustomSwipeRefreshLayout;

/**
 * 下拉刷新
 **/
public class RefreshView extends BaseView implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener {

    @BindView(R.id.crv)
    public RecyclerView crv;
    @BindView(R.id.csr_layout)
    public CustomSwipeRefreshLayout csrLayout;
    @BindView(R.id.v_empty)
    LinearLayout lvEmpty;
    private Rvdatper adapter;
    /**
     * Set in onAttach from DBHelper.getInstance() and used later to read the hidden post ids.
     */
    public DBHelper db;
    private TextView footerView;
    private boolean isFooterShow = false;
    /**
     * True only when obtainEmptyView gives a positive layout id.
     */
    private boolean showEmptyView; // 是否显示空白视图
    private CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener refreshLayoutListener; // 刷新回调
    private PagingBean pagingBean;

    public List<String> idList = new ArrayList<>();


    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        createEmptyView(); // 创建EmptyView
        db = DBHelper.getInstance();
        db.initDBHelper(activity);

        RecyclerView.LayoutManager layoutManager = obtainLayoutManager();
        crv.setLayoutManager(layoutManager);

        csrLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary)); // 刷新指示颜色
        // Here the RecyclerView itself is the refresh target, since no scroll container wraps it.
        csrLayout.setRefreshView(crv); // 设置可以刷新的view
        csrLayout.setOnSwipeRefreshListener(this);
    }

    /**
     * 配置Layout，默认LinearLayout，样式为Vertical，如果不满足可自行复写进行设置
     */
    protected RecyclerView.LayoutManager obtainLayoutManager() {
        return new LinearLayoutManager(getPreActivity());
    }


    public void setAdapter(Rvdatper adapter) {
        this.adapter = adapter;
        crv.setAdapter(adapter);
    }

    /**
     * 创建空白view
     */
    public void createEmptyView() {
        // The default of 0 skips inflation and leaves showEmptyView false.
        if (obtainEmptyView() > 0) {
            showEmptyView = true;
            View emptyView = LayoutInflater.from(getPreActivity()).inflate(obtainEmptyView(), null);
            ScreenUtil.scale(emptyView);
            lvEmpty.addView(emptyView);
        }
    }

    /**
     * 提供自定义的空白view
     */
    protected int obtainEmptyView() {
        return 0;
    }


    public Rvdatper getAdapter() {
        return adapter;
    }

    public void setOnSwipeRefreshListener(CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener onSwipeRefreshListener) {
        this.refreshLayoutListener = onSwipeRefreshListener;
    }

    @Override
    public void onFooterRefreshing() {
        // A failure in the listener's load-more handler is printed and not thrown, while header
        // refresh has no such catch.
        try {
            if (refreshLayoutListener != null) {
                refreshLayoutListener.onFooterRefreshing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHeaderRefreshing() {
        if (refreshLayoutListener != null) {
            refreshLayoutListener.onHeaderRefreshing();
        }
    }

    /**
     * 刷新完成
     */
    public void refreshFinished() {
        csrLayout.setRefreshFinished();

        if (showEmptyView) {
            // Needs an adapter whenever an empty view was created. Zero items shows lvEmpty and
            // any positive count hides it.
            lvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 延迟刷新完成，并禁用刷新
     */
    public void refreshFinishedDelay() {
        // The finish is queued 200 ms ahead, while setEnableRefresh(false) below takes effect
        // immediately.
        csrLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                csrLayout.setRefreshFinished();
            }
        }, 200);
        csrLayout.setEnableRefresh(false);
    }

    /**
     * 主动刷新行为
     */
    public void refresh() {
        csrLayout.setRefreshing(true);
    }

    public void refreshDelay() {
        // Posts refresh() to the view's handler so that it runs 200 ms later on the main thread.
        csrLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, 200);
    }

    public PagingBean getPagingBean() {
        return pagingBean;
    }

    public void setPagingBean(PagingBean pagingBean) {
        this.pagingBean = pagingBean;

        // The argument must be non-null. On the last page footer loading is blocked, and otherwise
        // it is allowed.
        if (pagingBean.isBottom()) {
            csrLayout.setFooterRefreshAble(false);
        } else {
            csrLayout.setFooterRefreshAble(true);
        }
    }

    /**
     * 去除当前用户禁止看到的帖子
     */
    public void removePostForbiddenBean(List<PostBean> list) {
        if (BaseApplication.getInstance().isLogin()) {
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());

            // Removes at most one post per hidden id and breaks so that the for-each does not go
            // on over the changed list. For example, ids ["2"] with posts 1, 2, 2 leave 1, 2.
            for (String id : idList) {
                for (PostBean b : list) {
                    if (id.equals(b.getId())) {
                        list.remove(b);
                        break;
                    }
                }
            }
        }
    }
}
