/*
 * Lets an administrator search users of one plate by keyword and switch each user's moderator
 * status on or off, with results paged through a swipe-refresh list. The plate id arrives as the
 * "plateId" extra set by start, and the screen is launched for a result with request code
 * ACTION_PLATE_SET_MANAGER. Searches, header pulls and footer pulls all go through
 * requestUserList, which keeps the paging cursor startId and the server's total in fields and
 * tells the view in onEnd whether more pages remain. Tapping a row opens a confirm dialog whose
 * action calls requestSetManager, which flips the user's local is_manager flag once the server
 * answers.
 */
package com.evsavo.bankdbsapp.activity.administrator.section.administration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.AdministratorModel;
import com.evsavo.bankdbsapp.adapter.listener.OnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.ItemsBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

/**
 * 设置版主
 */
public class PlateSetModeratorActivity extends BaseActivity<PlateSetModeratorView, AdministratorModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener
        , OnItemClickListener {

    /**
     * Request code passed to startActivityForResult by start, so the caller's onActivityResult can
     * match on it.
     */
    public static final int ACTION_PLATE_SET_MANAGER = 10003;

    /**
     * Last keyword read from the search box; header and footer refreshes reuse it, so paging stays
     * within the same search until the search button is pressed again.
     */
    private String keyWorld;
    private String plateId;
    /**
     * Paging cursor sent with each request. A top load clears it, and each response then sets it
     * from the server's start value or, when that is empty, from the id of the last user returned.
     */
    private String startId;
    /**
     * Total count the server reports for the current search; onEnd compares it with the adapter's
     * item count to decide whether footer paging stays on.
     */
    private int totalSize;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_admin_plate_set_moderator;
    }

    /**
     * The context must be an Activity, because it is cast to one to call startActivityForResult;
     * any other Context throws ClassCastException.
     */
    public static void start(Context context, String plateId) {
        Intent intent = new Intent(context, PlateSetModeratorActivity.class);
        intent.putExtra("plateId", plateId);
        ((Activity) context).startActivityForResult(intent, ACTION_PLATE_SET_MANAGER);
    }

    @Override
    protected void init() {
        plateId = getIntent().getStringExtra("plateId");

        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);

        v.refreshDelay();
    }

    @OnClick({R.id.btn_back, R.id.btn_search})
    void onClicked(View view){
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_search:
                keyWorld = v.getSearchKeyWorld();
                // The view trims the text, so a box holding only spaces also shows the toast and
                // sends no request; keyWorld still keeps that empty value for later pulls.
                if (TextUtils.isEmpty(keyWorld)){
                    ToastUtil.showToast("请输入用户昵称关键字");
                } else {
                    // A new search restarts from the first page and shows a progress indicator.
                    requestUserList(true, true);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position, Object object) {
        // The adapter passes back the row object, which is cast to UserBean. An is_manager value
        // of "1" picks the remove-moderator prompt and any other value the add prompt; is_manager
        // must not be null, since equals is called on it.
        UserBean userBean = (UserBean) object;
        ConfirmMessageDialog.newInstance(userBean.getIs_manager().equals("1")? "确定取消ta的版主身份吗？":"确定设置ta为版主吗？"
                , () -> requestSetManager(userBean)).show(getSupportFragmentManager(), "_setManager");
    }

    @Override
    public void onHeaderRefreshing() {
        // A pull-down reloads from the first page without a progress indicator.
        requestUserList(true, false);
    }

    @Override
    public void onFooterRefreshing() {
        // A footer pull continues from the current startId and does show progress.
        requestUserList(false, true);
    }

    /**
     * 搜索关键字用户列表
     * @param isTop
     * @param showProgress
     */
    private void requestUserList(boolean isTop, boolean showProgress){
        // Resetting the cursor makes the server return the first page.
        if (isTop){
            startId = "";
        }
        m.getUserListForSetBlockManager(keyWorld, plateId, startId, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ItemsBean<UserBean>>(this, showProgress){
            @Override
            public void onNext(ItemsBean<UserBean> result) {
                super.onNext(result);

                v.initManagerSize(result.getManager_count(), result.getManager_max());
                // Old rows are cleared only once the new first page has arrived, so a failed
                // reload leaves the previous list on screen.
                if (isTop){
                    v.removeAllList();
                }
                if (result != null){
                    totalSize = result.getTotal();
                    List<UserBean> userBeenList = result.getItems();
                    // Example: a response with an empty start and items with ids 5, 8 and 12 sets
                    // startId to "12" for the next footer pull; a non-empty start from the server
                    // is used as it is.
                    startId = result.getStart();
                    // An empty page leaves the list as it was, although startId has already taken
                    // the server's value.
                    if (userBeenList != null && userBeenList.size() > 0){
                        if (TextUtils.isEmpty(startId)){
                            startId = userBeenList.get(userBeenList.size() - 1).getId();
                        }
                        v.appendList(userBeenList);
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();

                // Footer paging stays on only while the total exceeds the rows shown: a total of
                // 25 with 20 rows keeps it on, a total of 20 with 20 rows turns it off.
                v.onRefreshComplete(totalSize > v.getItemCount());
            }
        });
    }

    /**
     * 设置/取消版主
     * @param userBean
     */
    private void requestSetManager(UserBean userBean){
        // The action is "del" when the user is currently a moderator (is_manager "1") and "add"
        // otherwise.
        m.setBlockManager(plateId, userBean.getId(), userBean.getIs_manager().equals("1")?"del":"add", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true){
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);

                // The flag is flipped between "1" and "0" only after the server answers, and the
                // view then redraws the row and adjusts the moderator count.
                userBean.setIs_manager(userBean.getIs_manager().equals("1")?"0":"1");
                v.updateItem(userBean);
            }
        });
    }
}
