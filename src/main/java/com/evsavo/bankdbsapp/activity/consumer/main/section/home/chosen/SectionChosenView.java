/*
 * Keeps a post adapter in block mode, plus two paging values the fragment reads: the count of
 * posts received from the server and the next-page cursor. Each incoming list passes through
 * removePostForbiddenBean before it reaches the adapter. refreshList removes rows already shown
 * whose ids the logged-in user has stored as hidden.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.chosen;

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

public class SectionChosenView extends RefreshView {

    PostLinnerAdapter adapter;
    String lastId;
    int listSize = 0;

    @Override
    public void onAttach(Activity activity, View root) {
        super.onAttach(activity, root);
        adapter = new PostLinnerAdapter(activity);
        setAdapter(adapter);
        adapter.setIsBlock(true);
    }

    public void refreshList() {
        if (BaseApplication.getInstance().isLogin()) {
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());
            // idList and db are inherited fields. For each hidden id, the break stops at the first
            // matching post, so each call removes at most one row per id.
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
        // Counted and cursored before filtering, so a forbidden last post still serves as the
        // paging cursor. The list must be non-null. An empty start and list leave the cursor empty.
        listSize += list.size();
        lastId = !TextUtils.isEmpty(start) || list.isEmpty() ? start : list.get(list.size() - 1).getId();

        removePostForbiddenBean(list);
        adapter.appendList(list);
    }

    public void addList(List<PostBean> list, String start) {
        // Replaces the count rather than adding to it, since this starts a new first page; a null
        // list counts as zero.
        listSize = list != null ? list.size() : 0;
        if (list != null && list.size() > 0) {
            lastId = !TextUtils.isEmpty(start) ? start : list.get(list.size() - 1).getId();
            removePostForbiddenBean(list);
        }
        adapter.addList(list);
    }

    public int getSize() {
        // Includes hidden posts and the end marker, so it can exceed the number of visible rows.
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
