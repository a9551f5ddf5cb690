/*
 * Wraps the swipe-refresh list of the moderator screen: it owns the search box and an
 * AdminPlateSetModeratorAdapter, and forwards list changes, moderator counts and the item-click
 * listener to that adapter. onAttach must run before any method that touches adapter, since it
 * creates it. onRefreshComplete decides whether footer paging stays on and, when no pages remain,
 * appends a marker user with id "-1" at the end of a non-empty list.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.AdminPlateSetModeratorAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.Arrays;
import java.util.List;

public class PlateSetModeratorView extends RefreshView {

    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_userlist;
    }

    AdminPlateSetModeratorAdapter adapter;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);

        // Footer paging starts off until a finished load reports more pages.
        csrLayout.setFooterRefreshAble(false);

        adapter = new AdminPlateSetModeratorAdapter(activity);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public int getItemCount(){
        return adapter.getItemCount();
    }

    public void onRefreshComplete(boolean enableFooterRefresh){
        // An empty list always disables footer paging, whatever the caller passed.
        if (getItemCount() == 0){
            csrLayout.setFooterRefreshAble(false);
        } else {
            csrLayout.setFooterRefreshAble(enableFooterRefresh);
        }
        // When no more pages remain, a placeholder UserBean with id "-1" closes the list; for
        // example, a total of 20 with 20 rows shown adds it as row 21.
        if (!enableFooterRefresh && getItemCount() > 0){
            final UserBean userBean = new UserBean();
            userBean.setId("-1");
            appendList(Arrays.asList(userBean));
        }
        refreshFinished();
    }

    /**
     * 获取搜索框关键字
     * @return
     */
    public String getSearchKeyWorld(){
        // The text is trimmed, so input of only spaces counts as empty in the activity's check.
        return etSearch.getText().toString().trim();
    }

    public void appendList(List<UserBean> list){
        adapter.appendList(list);
    }

    public void initManagerSize(String curSize, String maxSize){
        adapter.initManagerSize(curSize, maxSize);
    }

    public void removeAllList(){
        adapter.cleanAllItems();
    }

    public void updateItem(UserBean userBean){
        adapter.update(userBean);
        // After the row is updated, the adapter receives the user's new is_manager value to adjust
        // its moderator count.
        adapter.addManagerSize(userBean.getIs_manager());
    }

}
