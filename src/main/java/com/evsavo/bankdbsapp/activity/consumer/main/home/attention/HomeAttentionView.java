/*
 * List view for the attention tab. It wraps a PostLinnerAdapter and shows a guest panel when
 * nobody is logged in. It also keeps the paging state the fragment reads: listSize, the number of
 * items received from the server, and lastId, the cursor for the next page. Pages pass through
 * removePostForbiddenBean before they reach the adapter, and refreshList removes posts that are
 * blocked in the local database.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.attention;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.List;

public class HomeAttentionView extends RefreshView {
    @BindView(R.id.unlogin_view)
    LinearLayout unlogin_view;
    PostLinnerAdapter adapter;

    /**
     * Reset by addList and grown by appendList; it includes the "-1" marker whenever the fragment
     * appends one.
     */
    int listSize = 0;
    String lastId;

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_likepostlist;
    }

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        adapter = new PostLinnerAdapter(activity);
        setAdapter(adapter);

    }

    public void setUnloginView() {
        unlogin_view.setVisibility(BaseApplication.getInstance().isLogin() ? View.GONE : View.VISIBLE);
    }

    public void refreshList() {
        if (BaseApplication.getInstance().isLogin()) {
            // idList is inherited; here it is reassigned to the current user's blocked post ids.
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());
            for (String s : idList) {
                for (PostBean postBean : adapter.getList()) {
                    if (s.equals(postBean.getId())) {
                        adapter.removeItem(postBean);
                        // Stops at the first match, so each blocked id removes at most one post,
                        // and the loop doesn't keep iterating over the list it just changed.
                        break;
                    }
                }
            }
        }
    }

    public void setOnItemClickListener(OnPostItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * If start and list are both empty, the cursor stays empty. listSize counts items as
     * received, before removePostForbiddenBean runs, so it can be compared with the server total.
     */
    public void appendList(List<PostBean> list, String start) {
        listSize += list.size();
        // Example: start "" with items ending in id "p40" sets lastId to "p40". Appending the
        // [PostBean("-1")] marker with an empty start sets lastId to "-1".
        lastId = !TextUtils.isEmpty(start) || list.isEmpty() ? start : list.get(list.size() - 1).getId();
        removePostForbiddenBean(list);
        adapter.appendList(list);
    }

    public void addList(List<PostBean> list, String start) {
        // A null or empty page resets the count to 0 but keeps the previous lastId, because the
        // cursor only moves when items arrive.
        listSize = list != null ? list.size() : 0;
        if (list != null && list.size() > 0) {
            lastId = !TextUtils.isEmpty(start) ? start : list.get(list.size() - 1).getId();
            removePostForbiddenBean(list);
        }
        adapter.addList(list);
    }

    public int getSize() {
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }
}
