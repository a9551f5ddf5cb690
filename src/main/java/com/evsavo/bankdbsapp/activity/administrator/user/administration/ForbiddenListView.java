/*
 * Holds the muted-user list views and the paging state the activity reads. listSize is a running
 * count of rows handed to the adapter, including any "-1" marker. lastId is the cursor for the
 * next footer page.
 */
package com.evsavo.bankdbsapp.activity.administrator.user.administration;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.AdminForbiddenListAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnFollowItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenListView extends RefreshView {
    int listSize = 0;
    String lastId;
    private AdminForbiddenListAdapter adapter;
    @BindView(R.id.forbidden_title)
    TextView forbidden_title;

    @Override
    public void onAttach(Activity activity, View parentView) {
        super.onAttach(activity, parentView);
        // Footer paging starts off until the activity sees fewer rows than the server total.
        csrLayout.setFooterRefreshAble(false);
        adapter = new AdminForbiddenListAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnFollowItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    public void setTitle(String title) {
        forbidden_title.setText("禁言名单");
    }

    /**
     * beanList must be non-null. An empty startId with no item leaves the cursor empty.
     * Appending the marker with no start id sets lastId to "-1".
     */
    public void appendList(List<UserBean> beanList, String startId) {
        listSize = listSize + beanList.size();
        lastId = TextUtils.isEmpty(startId) && !beanList.isEmpty() ? beanList.get(beanList.size() - 1).getId() : startId;
        adapter.appendList(beanList);
    }

    public void addList(List<UserBean> beanList, String startId) {
        // A first page resets the count; a null or empty page leaves lastId as it was.
        listSize = beanList == null ? 0 : beanList.size();
        if (beanList != null && beanList.size() > 0) {
            lastId = TextUtils.isEmpty(startId) ? beanList.get(beanList.size() - 1).getId() : startId;
        }
        adapter.addList(beanList);
    }

    public int getSize() {
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }

    public void deleteItem(UserBean userBean) {
        if (userBean != null) {
            listSize--;
            // After the count drops, suppose only the marker would remain, for example one user
            // plus the marker going from 2 to 1, and lastId is "-1". Then an empty list is passed
            // to adapter.addList, the same call a new first page uses, instead of removing the
            // single row.
            if (listSize == 1 && lastId.equals("-1")) {
                adapter.addList(new ArrayList<>());
            } else {
                adapter.removeItem(userBean);
            }
        }
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_forbidden;
    }
}
