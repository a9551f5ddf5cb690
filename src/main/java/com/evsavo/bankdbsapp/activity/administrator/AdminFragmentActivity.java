/*
 * Hosts four admin fragments behind four tab views and switches between them with a
 * MenuTabAdapter, while fetching admin new-message data to refresh a red-point badge. init builds
 * the fragment list in the same order as the bound tabs: user, plate, setting, content. So a tab's
 * position equals its fragment index. Each tab click first re-requests the new-message data, then
 * switches to the matching fragment and asks it to load. The response is kept in mBean and passed
 * to the settings fragment at index 2. Pressing back also clears the stored admin login token.
 */
package com.evsavo.bankdbsapp.activity.administrator;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindViews;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.content.AdminContentManangerFragment;
import com.evsavo.bankdbsapp.activity.administrator.section.AdminSectionListFragment;
import com.evsavo.bankdbsapp.activity.administrator.setting.AdminSettingFragment;
import com.evsavo.bankdbsapp.activity.administrator.user.AdminUserListFragment;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.base.BaseModel;
import com.evsavo.bankdbsapp.bean.NewBean;

import java.util.ArrayList;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.adapter.MenuTabAdapter;

public class AdminFragmentActivity extends BaseActivity<BaseView, BaseModel> {


    /**
     * The order matches the fragments list built in init: user, plate, setting and content
     * correspond to indices 0 to 3.
     */
    @BindViews({R.id.tab_user, R.id.tab_plate, R.id.tab_setting, R.id.tab_content, })
    List<View> tabs;


    private List<Fragment> fragments;
    private MenuTabAdapter tabAdapter;
    /**
     * Latest new-message response, read by setRedPoint; it stays null until the first getNewData
     * request delivers a result.
     */
    NewBean mBean;
    /**
     * Selected fragment index; it is -1 until init selects the user tab (0).
     */
    int index = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, AdminFragmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_admin_fragment;
    }


    @Override
    protected void init() {

        fragments = new ArrayList<>();
        fragments.add(new AdminUserListFragment());

        fragments.add(new AdminSectionListFragment());
        fragments.add(new AdminSettingFragment());

        fragments.add(new AdminContentManangerFragment());

        // Created only after all four fragments are in the list, because the adapter receives that
        // list here.
        tabAdapter = new MenuTabAdapter(this, tabs, fragments, R.id.content_layout);
        tabAdapter.setOnMenuClickListener(new MenuTabAdapter.OnMenuClickListener() {

            @Override
            public void onClick(View tabView) {
                getNewData();

                // Each case sets index to the fragment's list position (for example, tab_setting
                // gives 2), switches to it, then casts it to BaseFragment and calls loadRequest,
                // so the fragment reloads on every click.
                switch (tabView.getId()) {
                    case R.id.tab_content:
                        index = 3;
                        tabAdapter.change(index);

                        ((BaseFragment) (fragments.get(index))).loadRequest();
                        break;

                    case R.id.tab_plate:
                        index = 1;
                        tabAdapter.change(index);
                        ((BaseFragment) (fragments.get(index))).loadRequest();

                        break;

                    case R.id.tab_setting:
                        index = 2;
                        tabAdapter.change(index);

                        ((BaseFragment) (fragments.get(index))).loadRequest();

                        break;
                    case R.id.tab_user:
                        index = 0;
                        tabAdapter.change(index);

                        ((BaseFragment) (fragments.get(index))).loadRequest();

                        break;

                }
            }

            @Override
            public void onDoubleClick(View tabView) {

            }
        });

        // Initial selection fetches the new-message data and shows the user fragment; unlike a tab
        // click, it does not call loadRequest here.
        getNewData();

        index = 0;
        tabAdapter.change(index);
    }

    //获取管理后台新消息内容
    public void getNewData() {
        ((BaseModel) m).getAdminNewData(null, this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<NewBean>(AdminFragmentActivity.this, false) {
            @Override
            public void onNext(NewBean newBean) {
                mBean = newBean;

                setRedPoint();
            }
        });
    }

    //设置显示红点消息
    public void setRedPoint() {
        ((BaseFragment) fragments.get(2)).refreshRedPoint(mBean);
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the admin token on the application instance is set to null, so a
        // later admin visit does not find the old token.
        super.onBackPressed();
        BaseApplication.getInstance().setAdminLoginToken(null);
    }
}
