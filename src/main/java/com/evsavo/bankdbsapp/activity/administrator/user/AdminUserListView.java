/*
 * Wraps the admin user list screen's views: a search box, plus an AdminUserAdapter inside the
 * pull-to-refresh layout inherited from RefreshView. The fragment feeds pages in through
 * appendList and removeAllList. It reports each finished request to onRefreshComplete, which
 * decides whether footer paging stays on.
 */
package com.evsavo.bankdbsapp.activity.administrator.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.AdminUserAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.Arrays;
import java.util.List;

public class AdminUserListView extends RefreshView
{
    @BindView(R.id.et_search) EditText etSearch;
    AdminUserAdapter adapter;

    @Override
    public void onAttach(Activity activity, View parentView)
    {
        super.onAttach(activity, parentView);
        // onAttach must run before any other method here, since they all use the adapter it
        // creates. Footer paging starts off until a response shows there are more rows.
        csrLayout.setFooterRefreshAble(false);
        adapter = new AdminUserAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        adapter.setOnItemClickListener(listener);
    }

    public int getItemCount()
    {
        return adapter.getItemCount();
    }

    public void onRefreshComplete(boolean hasMore)
    {
        // An empty list never allows footer paging; otherwise footer paging follows hasMore.
        if (getItemCount() == 0)
            csrLayout.setFooterRefreshAble(false);
        else
            csrLayout.setFooterRefreshAble(hasMore);
        // When the last page is in and rows exist, a UserBean with id "-1" is appended after them.
        // For example, 20 of 20 loaded gives 21 adapter items.
        if (!hasMore && getItemCount() > 0)
        {
            UserBean userBean = new UserBean();
            userBean.setId("-1");
            List<UserBean> list = Arrays.asList(userBean);
            appendList(list);
        }
        refreshFinished();
    }

    public String getSearchKeyWorld()
    {
        // The text is trimmed, so input of only spaces counts as empty and the search is refused.
        return etSearch.getText().toString().trim();
    }

    public void appendList(List<UserBean> beanList)
    {
        adapter.appendList(beanList);
    }

    public void removeAllList()
    {
        adapter.cleanAllItems();
    }

    public void updateItem(UserBean userBean)
    {
        if (userBean != null)
            adapter.update(userBean);
    }

    public void deleteItem(UserBean userBean)
    {
        if (userBean != null)
            adapter.removeItem(userBean);
    }

    @Override
    protected int obtainEmptyView()
    {
        return R.layout.view_empty_userlist;
    }
}
