/*
 * Lists banners for an administrator and lets them add, open or delete one. Each resume calls
 * refreshDelay, and a header refresh fetches the list with getBannerList and hands the items to
 * the view. Tapping an item opens BannerSendActivity with that BannerBean, and the add button
 * opens it empty. Delete asks for confirmation before calling bannerDel. A successful delete
 * removes the item from the list without fetching it again.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.banner;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingModel;
import com.evsavo.bankdbsapp.activity.administrator.setting.banner.send.BannerSendActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnDelItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.index.BannerBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class BannerActivity extends BaseActivity<BannerView, AdminSettingModel>
    implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnDelItemClickListener {

    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, BannerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_banner;
    }

    @Override
    protected void init() {
        // The activity itself serves as both the swipe-refresh listener and the item listener.
        // This must happen in init, after the view exists.
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so it also runs on each return from
        // BannerSendActivity.
        v.refreshDelay();
    }

    //点击
    @Override
    public void onItemClick(int position, Object object) {
        // The cast relies on the adapter passing BannerBean objects as items.
        BannerSendActivity.start(this, (BannerBean) object);
    }

    //删除
    @Override
    public void onItemDelClick(int position, Object object) {
        // Only the dialog's confirm callback deletes; closing the dialog any other way leaves the
        // list untouched.
        ConfirmMessageDialog.newInstance("确定要删除吗？", () -> bannerDel((BannerBean) object)).show(getSupportFragmentManager(),"_setManager");
    }

    @OnClick(R.id.btn_add)
    public void add() {
        BannerSendActivity.start(this);
    }

    @Override
    public void onHeaderRefreshing() {
        m.getBannerList(bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<PageItemsBean<BannerBean>>(this,false) {
                    @Override
                    public void onNext(PageItemsBean<BannerBean> bean) {
                        v.addList(bean.getItems());
                        // Footer loading is switched off on both success and failure, and
                        // onFooterRefreshing is empty, so only the header refresh ever loads data
                        // here.
                        v.csrLayout.setFooterRefreshAble(false);
                    }
                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        v.csrLayout.setFooterRefreshAble(false);
                    }
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        v.refreshFinished();
                    }
                });
    }

    @Override
    public void onFooterRefreshing() {

    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    public void bannerDel(BannerBean bean){
        m.bannerDel(bean.getId(),bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<ResponseBean>(this,true) {
                    @Override
                    public void onNext(ResponseBean response) {
                        ToastUtil.showToast("删除成功");
                        // The bean captured by this callback is the one confirmed in the dialog,
                        // so exactly that item is dropped from the local list with no reload.
                        v.delItem(bean);
                    }
                });
    }
}
