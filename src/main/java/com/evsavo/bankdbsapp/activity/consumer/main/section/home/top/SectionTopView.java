/*
 * List view for a section's top posts. It sets up the adapter in block mode and sizes the header
 * to the status bar height plus a scaled 127. It tracks listSize, the count of posts received, and
 * lastId, the paging cursor. addList replaces the list, appendList extends it, and both strip
 * forbidden posts before the adapter sees them. refreshList removes from the adapter any post
 * whose id is in the logged-in user's forbidden list.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.top;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.PostLinnerAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.base.RefreshView;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import java.util.List;

import ww.com.core.ScreenUtil;

public class SectionTopView extends RefreshView {

    PostLinnerAdapter adapter;

    @BindView(R.id.top_title)
    RelativeLayout top_title;

    int listSize = 0;
    String lastId;

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);
        adapter = new PostLinnerAdapter(activity);
        setAdapter(adapter);
        adapter.setIsBlock(true);
        ((LinearLayout.LayoutParams) top_title.getLayoutParams()).height = StatusBarUtil.getStatusBarHeight(
                activity) + ScreenUtil.getScalePxValue(127);
    }

    public void setOnItemClickListener(OnPostItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    public void refreshList() {
        if (BaseApplication.getInstance().isLogin()) {
            // idList and db come from RefreshView; the forbidden ids are loaded fresh for the
            // current user on each call.
            idList = db.getForbbiden(((UserBean) BaseApplication.getInstance().getUserInfo()).getId());
            for (String id : idList) {
                for (PostBean postBean : adapter.getList()) {
                    if (id.equals(postBean.getId())) {
                        adapter.removeItem(postBean);
                        // Each stored id removes at most one post, and the loop stops right after
                        // removeItem instead of iterating further over the adapter's list.
                        break;
                    }
                }
            }
        }

    }

    /**
     * If startId and the list are both empty, the cursor stays empty.
     */
    public void appendList(List<PostBean> list, String startId) {
        // Counts posts as received, before forbidden ones are filtered out, so the count matches
        // what the server total measures even if fewer rows show.
        listSize = listSize + list.size();
        // The cursor is the server's start id when given, otherwise the last post's id; for
        // example, empty startId with the last post id "88" gives lastId "88".
        lastId = TextUtils.isEmpty(startId) && !list.isEmpty() ? list.get(list.size() - 1).getId() : startId;
        removePostForbiddenBean(list);
        adapter.appendList(list);

    }

    public void addList(List<PostBean> list, String startId) {
        // An empty first page returns early, leaving the adapter contents, listSize and lastId
        // from before.
        if (list.size() == 0) {
            return;
        }
        // Resets the count instead of adding to it, because addList replaces the list.
        listSize = list.size();
        lastId = TextUtils.isEmpty(startId) && !list.isEmpty() ? list.get(list.size() - 1).getId() : startId;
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
        return R.layout.view_empty_top;
    }
}
