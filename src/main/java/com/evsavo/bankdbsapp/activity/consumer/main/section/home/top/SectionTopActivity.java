/*
 * Shows a section's "top" posts in a pull-to-refresh list and handles taps on them. init stores
 * the section id, registers this activity as the refresh and item listener, and starts a delayed
 * refresh. A header refresh requests 20 posts starting at "0". A footer refresh requests the next
 * 20 after the view's last id. Each response compares the view's post count with the server total
 * to decide whether footer loading stays on. When it does not, an extra PostBean with id "-1" is
 * appended. The settings action needs a login and opens a dialog to hide or report a post.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.top;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ForbiddenDialog;
import com.evsavo.bankdbsapp.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class SectionTopActivity extends BaseActivity<SectionTopView, SectionModel>
        implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener,
        OnPostItemClickListener {

    String id;
    ForbiddenDialog chatDialogFragment;

    public static final void start(Activity activity, String id) {
        Intent starter = new Intent(activity, SectionTopActivity.class);
        starter.putExtra("id", id);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_section_top;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
        v.refreshDelay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window and root view already exist when the status bar
        // is made translucent.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }


    @Override
    public void onItemClick(int position, Object o) {
        // Passes "block" as the second argument so the detail screen is opened from the block
        // context.
        PostDetailActivity.start(this, ((PostBean) o).getId(), "block");
    }

    @Override
    public void onSectionClick(int position, Object o) {
    }


    @Override
    public void onSettingClick(int position, Object o) {
        // Guests are sent to the login screen and no dialog is shown, because hiding a post is
        // stored per user id.
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        chatDialogFragment= ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
            @Override
            public void onForbiddenClick() {
                // Saves the post id under the current user's id, then refreshList drops every
                // stored id from the adapter, so the post disappears at once.
                db.insertForbbidenList(((PostBean) o).getId(),((UserBean) BaseApplication.getInstance().getUserInfo()).getId(), false);
                v.refreshList();
            }
            @Override
            public void onReportClick() {
                // Opens the report screen with the tapped post's id and title.
                ReportAcitivity.startPost(SectionTopActivity.this,  ((PostBean) o).getId(), ((PostBean) o).getTitle());
            }
        });
        chatDialogFragment.show(getSupportFragmentManager(), ForbiddenDialog.class.getSimpleName());
    }

    @Override
    public void onAvatarClick(int position, Object o) {
        PersonDetailActivity.start(this,((PostBean) o).getUser().getId());
    }

    @Override
    public void onHeaderRefreshing() {
        ((SectionModel) m).getTypePostList("top", id, "0", "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<PostBean>>(this, false) {
            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                v.addList(bean.getItems(),bean.getStart());
                // Example: total "45" and 20 posts loaded gives 20 < 45, so the footer stays on.
                // Integer.parseInt throws if the total is not numeric.
                if (v.getSize() < Integer.parseInt(bean.getTotal()))
                    v.csrLayout.setFooterRefreshAble(true);
                else {
                    // The extra "-1" item is added only when the view has counted posts, so an
                    // empty section gets no trailing item.
                    if (v.getSize() != 0) {
                        List<PostBean> list = new ArrayList<PostBean>();
                        list.add(new PostBean("-1"));
                        v.appendList(list,bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }

            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                // Turns footer loading off after a failure, so a broken first page cannot lead to
                // a footer request with a stale cursor.
                v.csrLayout.setFooterRefreshAble(false);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the refresh indicator once the request ends.
                v.refreshFinished();
            }
        });
    }

    @Override
    public void onFooterRefreshing() {
        ((SectionModel) m).getTypePostList("top", id, v.getLastId(), "20", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<PostBean>>(this, false) {
            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                v.appendList(bean.getItems(),bean.getStart());
                // Example with total 45: counts go 20, 40, then 45 after a 5-item page. 45 is not
                // below 45, so the "-1" item is appended, the count becomes 46, and the footer is
                // switched off.
                if (v.getSize() < Integer.parseInt(bean.getTotal())) {
                    v.csrLayout.setFooterRefreshAble(true);

                } else {
                    List<PostBean> list = new ArrayList<PostBean>();
                    list.add(new PostBean("-1"));
                    v.appendList(list,bean.getStart());
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the footer loading indicator once the request ends.
                v.refreshFinished();
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }
}
