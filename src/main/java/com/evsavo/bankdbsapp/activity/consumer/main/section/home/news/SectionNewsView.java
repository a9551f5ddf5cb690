/*
 * Displays posts for SectionNewsFragment on top of RefreshView using a PostLinnerAdapter in block
 * mode, and keeps the paging cursor and a count of received posts. addList replaces the adapter
 * contents, appendList adds to them, and both drop forbidden posts before the adapter sees them.
 * refreshList removes posts already in the adapter whose ids are on the logged-in user's forbidden
 * list.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.news;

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

public class SectionNewsView extends RefreshView {


    PostLinnerAdapter adapter;
    /**
     * Paging cursor returned by getLastId for the next footer request.
     */
    String lastId;
    /**
     * Counts posts received from the server, taken before forbidden posts are removed, so it can
     * exceed what the adapter shows.
     */
    int listSize = 0;

    @Override
    public void onAttach(Activity activity, View root) {
        super.onAttach(activity, root);

        adapter = new PostLinnerAdapter(activity);
        setAdapter(adapter);
        adapter.setIsBlock(true);
    }


    @Override
    protected int obtainEmptyView() {
        return R.layout.view_empty_postlist;
    }


    public void refreshList() {
        //屏蔽列表文章
        if (BaseApplication.getInstance().isLogin()) {
            // For each forbidden id only the first matching post is removed; the break leaves the
            // inner loop right after removeItem so iteration does not go on over a list that just
            // changed.
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());
            for (String id : idList) {
                List<PostBean> postList = adapter.getList();
                for (PostBean postBean : postList
                        ) {
                    if (id.equals(postBean.getId())) {
                        adapter.removeItem(postBean);
                        break;
                    }
                }

            }
        }
    }


    public void setOnItemClickListener(OnPostItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void appendList(List<PostBean> list, String lastId) {
        // Counted before filtering, so the fragment's comparison with the server total is not
        // thrown off by blocked posts.
        listSize += list.size();
        // When lastId and the list are both empty, the cursor stays empty.
        this.lastId = TextUtils.isEmpty(lastId) && !list.isEmpty() ? list.get(list.size() - 1).getId() : lastId;
        // Blocked posts are filtered out of the incoming page before it reaches the adapter.
        removePostForbiddenBean(list);
        adapter.appendList(list);
    }

    public void addList(List<PostBean> list, String lastId) {
        // A reload resets the received count to the size of the first page.
        listSize = list.size();
        if (list != null&& list.size()>0 ){
            // The server's start wins when present; otherwise the last received post's id becomes
            // the cursor. An empty page keeps the previous cursor.
            this.lastId = TextUtils.isEmpty(lastId) ? list.get(list.size() - 1).getId() : lastId;
            removePostForbiddenBean(list);
        }
        removePostForbiddenBean(list);
        adapter.addList(list);
    }

    public int getSize() {
        // Received count, which includes any "-1" placeholder appended through appendList.
        return listSize;
    }

    public String getLastId() {
        return lastId;
    }
}
