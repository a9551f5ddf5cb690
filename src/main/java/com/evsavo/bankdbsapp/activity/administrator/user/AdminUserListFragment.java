/*
 * Shows an administrator's searchable, paged list of users and keeps it in step with edits made on
 * a per-user management screen. Pull-down refresh, footer refresh and the search button all go
 * through requestUserList. It asks the model for a page after the startId cursor and passes the
 * results to the view. The fields keyWorld, startId and totalSize carry the query, the cursor and
 * the reported total from one call to the next. Tapping a user stores it in editUserBean and opens
 * UserManagerActivity for a result; onActivityResult then removes or updates that same object in
 * the list.
 */
package com.evsavo.bankdbsapp.activity.administrator.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.FragmentEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.ForbiddenListActivity;
import com.evsavo.bankdbsapp.activity.administrator.user.administration.UserManagerActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.api.ItemsBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class AdminUserListFragment extends BaseFragment<AdminUserListView, AdministratorModel>
        implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnItemClickListener
{
    /**
     * Item opened by the last tap. onActivityResult changes this exact object, so it must stay set
     * until the result comes back.
     */
    private UserBean editUserBean;
    private String keyWorld;
    private String startId;
    private int totalSize;

    @Override
    protected void init()
    {
        // Listeners are registered before refreshDelay, so any refresh it starts has a listener to
        // reach.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onItemClick(int position, Object item)
    {
        editUserBean = (UserBean) item;
        Intent intent = new Intent(getContext(), UserManagerActivity.class);
        intent.putExtra("id", editUserBean.getId());
        startActivityForResult(intent, 10007);
    }

    @OnClick({R.id.btn_forbidden_list, R.id.btn_search})
    void onClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_search:
                // keyWorld is overwritten even when the box is empty, so a later pull refresh asks
                // for the list with an empty keyword.
                keyWorld = v.getSearchKeyWorld();
                if (!TextUtils.isEmpty(keyWorld))
                {
                    requestUserList(true, true);
                } else
                {
                    ToastUtil.showToast("请输入用户昵称关键字");
                }
                break;
            case R.id.btn_forbidden_list:
                ForbiddenListActivity.start(getContext(), null, "admin");
                break;
        }
    }

    private void requestUserList(final boolean isTop, boolean isShowLoading)
    {
        // A top request resets the cursor to "" to fetch the first page; a footer request keeps
        // the cursor left by the previous response.
        if (isTop) startId = "";
        m.getUserList(keyWorld, startId, bindUntilEvent(FragmentEvent.DETACH), new HttpSubscriber<ItemsBean<UserBean>>(getContext(), isShowLoading)
        {
            @Override
            public void onNext(ItemsBean<UserBean> bean)
            {
                super.onNext(bean);
                // Old rows are cleared only once the first page has arrived, so they stay visible
                // while the request is in flight.
                if (isTop) v.removeAllList();
                if (bean != null)
                {
                    totalSize = bean.getTotal();
                    List<UserBean> beanList = bean.getItems();
                    startId = bean.getStart();
                    if (beanList != null && beanList.size() > 0)
                    {
                        // When the server sends no start cursor, the id of the last user in this
                        // page becomes the cursor for the next footer request.
                        if (TextUtils.isEmpty(startId))
                        {
                            startId = beanList.get(beanList.size() - 1).getId();
                        }
                        v.appendList(beanList);
                    }
                }
            }

            @Override
            public void onEnd()
            {
                super.onEnd();
                // More pages are assumed while the reported total exceeds the rows shown. For
                // example, a total of 25 with 20 rows gives true and keeps the footer enabled.
                v.onRefreshComplete(totalSize > v.getItemCount());
            }
        });
    }

    @Override
    public void onHeaderRefreshing()
    {
        requestUserList(true, false);
    }

    @Override
    public void onFooterRefreshing()
    {
        requestUserList(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10007 with data is handled. A delete flag removes the row; otherwise a
        // non-empty merchant value is written into editUserBean and the row is redrawn.
        if (resultCode == 10007 && data != null)
        {
            boolean delete = data.getBooleanExtra("delete", false);
            if (delete)
            {
                v.deleteItem(editUserBean);
            } else
            {
                String merchant = data.getStringExtra("merchant");
                if (editUserBean != null && !TextUtils.isEmpty(merchant))
                {
                    editUserBean.setIs_merchant(merchant);
                    v.updateItem(editUserBean);
                }
            }
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_admin_user_manager;
    }
}
