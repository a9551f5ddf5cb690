/*
 * Pull-to-refresh list of posts that tracks how many items the server has returned, the id to page
 * from next, and removes posts the logged-in user has hidden. The adapter is created in onAttach,
 * so setOnItemClickListener and the list methods need onAttach to have run first.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.history.post;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;

import java.util.List;

public class MyHisPostListView extends RefreshView {


    PostLinnerAdapter adapter;
    /**
     * Counts received items, taken before removePostForbiddenBean is called, so it compares
     * directly with the server total.
     */
    int listSize = 0;
    /**
     * Cursor for the next page, read through getLastId.
     */
    String lastId;


    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

    @Override
    public void onAttach(Activity activity, View container) {
        super.onAttach(activity, container);


        adapter = new PostLinnerAdapter(activity);
        setAdapter(adapter);
        adapter.setPerson(true);
    }

    public void setOnItemClickListener(OnPostItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void appendList(List<PostBean> list, String afterId) {
        listSize = listSize + list.size();
        // A non-empty afterId wins; otherwise the last item's id is used. For example, afterId ""
        // with ids [7, 9] gives "9", while an empty list leaves lastId set to afterId itself. list
        // must be non-null here.
        lastId = TextUtils.isEmpty(afterId) && !list.isEmpty() ? list.get(list.size() - 1).getId() : afterId;
        removePostForbiddenBean(list);

        adapter.appendList(list);
    }


    public void addList(List<PostBean> list, String afterId) {
        // Replaces the count instead of adding to it; null counts as 0.
        listSize = list == null ? 0 : list.size();

        // An empty or null page keeps the previous lastId.
        if (list != null && list.size() > 0) {
            lastId = TextUtils.isEmpty(afterId) ? list.get(list.size() - 1).getId() : afterId;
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

    /**
     * Does nothing for guests. Otherwise it reloads the user's hidden ids and removes matching
     * posts from the adapter.
     */
    public void refreshList() {

        if (BaseApplication.getInstance().isLogin()) {
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());
            for (String id : idList) {
                for (PostBean postBean : adapter.getList()) {
                    // Breaking right after removeItem stops iterating a list that was just
                    // changed, and removes only the first post with each id.
                    if (id.equals(postBean.getId())) {
                        adapter.removeItem(postBean);
                        break;
                    }
                }
            }

        }
    }
}
