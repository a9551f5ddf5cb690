/*
 * Holds a profile's post list in a PostLinnerAdapter and tracks the paging cursor and the count of
 * items received. addList starts a new list and appendList extends it. Each records lastId for the
 * next request and passes the page through removePostForbiddenBean before the adapter gets it.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.post;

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

public class OthersPostListView extends RefreshView {


    PostLinnerAdapter adapter;
    String lastId;
    String start;
    /**
     * Items received since the last addList. It is counted before removePostForbiddenBean, so it
     * matches the server's total rather than the number of rows shown.
     */
    int listSize = 0;

    @Override
    public void onAttach(Activity preActivity, View v) {
        super.onAttach(preActivity, v);

        adapter = new PostLinnerAdapter(preActivity);

        setAdapter(adapter);
    }

    public void refreshList() {

        if (((BaseApplication) BaseApplication.getInstance()).isLogin()) {

            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());

            // For each forbidden id, removes the first post with that id, then stops scanning the
            // adapter's list once it has changed.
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


    public void setIsPerson(boolean isPerson) {
        adapter.setPerson(isPerson);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnPostItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }


    public void appendList(List<PostBean> list, String start) {
        listSize += list.size();

        // An empty start falls back to the last item's id: start "" with items a and b gives "b".
        // A non-empty start is used as is. An empty page with an empty start stores start itself.
        lastId = TextUtils.isEmpty(start) && !list.isEmpty() ? list.get(list.size() - 1).getId() : start;

        removePostForbiddenBean(list);

        adapter.appendList(list);
    }


    public void addList(List<PostBean> list, String start) {

        // A null list counts as 0 and leaves lastId unchanged; the adapter still receives the list
        // as given.
        listSize = list != null ? list.size() : 0;

        if (list != null && list.size() > 0) {
            lastId = TextUtils.isEmpty(start) ? list.get(list.size() - 1).getId() : start;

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

    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }

}
