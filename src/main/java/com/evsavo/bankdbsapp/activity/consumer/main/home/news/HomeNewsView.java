/*
 * Shows the newest-post feed through a linear post adapter and keeps the row count and next-page
 * cursor that the fragment reads. Posts the logged-in user has blocked in the local database are
 * removed when pages arrive and whenever refreshList runs. A scroll listener lets vertical
 * movement notify the parent home fragment.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.home.news;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeFragment;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.List;

public class HomeNewsView extends RefreshView {

    PostLinnerAdapter adapter;
    private int distance;
    String lastId;
    private boolean visible = true;
    int listSize = 0;

    @Override
    public void onAttach(Activity activity, View rootView) {
        super.onAttach(activity, rootView);
        adapter = new PostLinnerAdapter(activity);
        setAdapter(adapter);
    }

    public void setScroll(final HomeFragment fragment) {
        crv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    // Any vertical movement, up or down, asks the parent to hide its message,
                    // passing 0.
                    fragment.hideMsg(0);
                }
            }
        });
    }

    public void refreshList() {
        // Logged-out users have no block list, so nothing is removed.
        if (BaseApplication.getInstance().isLogin()) {
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());
            // For each blocked id, only the first matching post is removed, and then the inner
            // loop stops.
            for (String id : idList) {
                for (PostBean bean : adapter.getList()) {
                    if (id.equals(bean.getId())) {
                        adapter.removeItem(bean);
                        break;
                    }
                }
            }
        }
    }

    public void setOnItemClickListener(OnPostItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<PostBean> list, String start) {
        // Counts posts before blocked ones are removed, so the size stays comparable with the
        // server's total.
        listSize += list.size();
        // The server's start wins; otherwise the cursor is the last post's id, and an empty page
        // without a start keeps the previous cursor.
        if (!TextUtils.isEmpty(start)) {
            lastId = start;
        } else if (list.size() > 0) {
            lastId = list.get(list.size() - 1).getId();
        }
        removePostForbiddenBean(list);
        adapter.appendList(list);
    }

    public void addList(List<PostBean> list, String start) {
        // The cursor comes from the unfiltered page, so paging follows the server even when its
        // last post is hidden.
        listSize = list == null ? 0 : list.size();
        if (list != null && list.size() > 0) {
            lastId = TextUtils.isEmpty(start) ? list.get(list.size() - 1).getId() : start;
            removePostForbiddenBean(list);
        }
        removePostForbiddenBean(list);
        adapter.addList(list);
    }

    public int getSize() {
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }
}
