/*
 * Hosts the four bottom tabs, swaps their fragments through MenuTabAdapter, and acts on "type"
 * extras sent back to the running instance. The same position is used by fragments, the three
 * bound view lists and index, so their order has to match. getNewData runs at init, on every
 * resume and on every tab click, and the result is passed to the home and notice fragments as red
 * points. A tap on the post button, after a login check, loads the block list and opens a dialog
 * that leads to the post editor or the section tab. Holding the button for 3000 ms opens the admin
 * login.
 */
package com.evsavo.bankdbsapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.administrator.login.AdminLoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.home.HomeFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.notice.NoticeFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.PersonalFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.post.send.WebPostSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionFragment;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.base.BaseFragment;
import com.evsavo.bankdbsapp.bean.NewBean;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.block.BlockBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.SendPostDialog;
import com.evsavo.bankdbsapp.util.LongClickUtils;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mvp.view.BaseView;

import ww.com.core.adapter.MenuTabAdapter;

public class MainActivity extends BaseActivity<BaseView, SectionModel> {

    /**
     * Tab labels, containers and icons are bound in the same order: home, section, notice,
     * personal.
     */
    @BindViews({
            R.id.tv_home,
            R.id.tv_section,
            R.id.tv_notice,
            R.id.tv_personal
    })
    List<TextView> tvTabs;
    @BindViews({
            R.id.ll_home,
            R.id.ll_section,
            R.id.ll_notice,
            R.id.ll_personal
    })
    List<View> llTabs;
    @BindViews({
            R.id.iv_home,
            R.id.iv_section,
            R.id.iv_notice,
            R.id.iv_personal
    })
    List<ImageView> ivTabs;
    @BindView(R.id.post_send)
    ImageView post_send;

    private List<Fragment> fragments;
    private MenuTabAdapter tabAdapter;
    /**
     * Latest result of getNewData. It stays null until the first response arrives.
     */
    NewBean mBean;

    /**
     * Position of the selected tab. It starts at -1 and init sets it to 0.
     */
    int index = -1;


    /**
     * 启动入口
     *
     * @param activity 跳转的源Activity
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动入口
     *
     * @param activity 跳转的源Activity
     */
    public static final void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Read by onNewIntent when this activity receives a new intent, not by init.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        // With no type, the activity closes and starts itself again with the received intent. init
        // never reads the extra, so the new instance does not repeat this branch.
        if (type == null) {
            finish();
            startActivity(intent);
        } else if ("none".equals(type)) {

        } else if ("weihu".equals(type)) {
            WHActivity.start(this);
            finish();
        } else if ("logout".equals(type)) {

            // When an admin token is present, only the token is cleared and the activity keeps
            // running. Otherwise the stored user is cleared and the activity restarts, unless no
            // user was logged in.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getAdminLoginToken())) {//管理员

                BaseApplication.getInstance().setAdminLoginToken(null);
            } else {
                if(!isLogin()){
                    return;
                }
                saveUserInfo(null);
                finish();
                startActivity(intent);
            }

        } else if ("register".equals(type)) {

            // Copies the app nickname into the IM profile. Both callbacks close and relaunch the
            // activity, so a failed update does not block the user.
            HashMap<String, Object> profileMap = new HashMap<>();
            profileMap.put("Tag_Profile_IM_Nick", ((UserBean) getUserInfo()).getNick());
            TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    finish();
                    startActivity(intent);
                }

                @Override
                public void onSuccess() {
                    finish();
                    startActivity(intent);
                }
            });

        } else if ("apperror".equals(type)) {
            ToastUtil.showToast("app文件被篡改，请重新下载app，或联系开发商");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNewData();
    }

    @Override
    protected void init() {
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(SectionFragment.newInstance());
        fragments.add(NoticeFragment.newInstance());
        fragments.add(PersonalFragment.newInstance());
        tabAdapter = new MenuTabAdapter(this, llTabs, fragments, R.id.fl_content);
        tabAdapter.setOnMenuClickListener(new MenuTabAdapter.OnMenuClickListener() {
            @Override
            public void onClick(View v) {
                // New data is fetched on every tab tap, even when a notice or personal tap is
                // redirected to login.
                getNewData();
                switch (v.getId()) {
                    case R.id.ll_home:
                        index = 0;
                        setTabBg(index);
                        tabAdapter.change(0);
                        ((BaseFragment) fragments.get(0)).loadRequest();
                        break;
                    case R.id.ll_section:
                        index = 1;
                        setTabBg(index);
                        tabAdapter.change(1);
                        ((BaseFragment) fragments.get(1)).loadRequest();
                        break;
                    case R.id.ll_notice:
                        // A logged-out tap opens LoginActivity and returns before index, highlight
                        // or fragment change, so the current tab stays selected.
                        if (!isLogin()) {
                            LoginActivity.start(MainActivity.this);
                            return ;
                        }
                        index = 2;
                        setTabBg(index);
                        tabAdapter.change(2);
                        ((BaseFragment) fragments.get(2)).loadRequest();
                        break;
                    case R.id.ll_personal:
                        if (!isLogin()) {
                            LoginActivity.start(MainActivity.this);
                            return ;
                        }
                        index = 3;
                        setTabBg(index);
                        tabAdapter.change(3);
                        ((BaseFragment) fragments.get(3)).loadRequest();
                        break;
                }
            }

            @Override
            public void onDoubleClick(View v) {

            }
        });
        // The tab highlight and fragment are set directly for position 0, and loadRequest is not
        // called as it is for tab taps.
        getNewData();
        index = 0;
        setTabBg(index);
        tabAdapter.change(0);
        // Uses a custom 3000 ms hold, separate from the button's normal click that opens the post
        // dialog.
        LongClickUtils.setLongClick(new Handler(), post_send, 3000, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                gotoAdmin();
                return true;
            }
        });
    }

    public void gotoAdmin() {

        AdminLoginActivity.start(MainActivity.this);
    }

    /**
     * 设置背景图片
     *
     * @param position 选中的位置
     */
    public void setTabBg(int position) {
        // Walks every tab and turns on only the one at position. For example, position 1 gives the
        // section icon and on-colour and sets the other three to off. A value of -1 would leave
        // all four off.
        for (int i = 0; i < llTabs.size(); i++) {
            switch (i) {
                case 0:
                    ivTabs.get(i).setBackgroundResource(i == position ?
                            R.drawable.tab_home_on : R.drawable.tab_home);
                    break;
                case 1:
                    ivTabs.get(i).setBackgroundResource(i == position ?
                            R.drawable.tab_section_on : R.drawable.tab_section);
                    break;
                case 2:
                    ivTabs.get(i).setBackgroundResource(i == position ?
                            R.drawable.tab_msg_on : R.drawable.tab_msg);
                    break;
                case 3:
                    ivTabs.get(i).setBackgroundResource(i == position ?
                            R.drawable.tab_my_on : R.drawable.tab_my);
                    break;
            }
            tvTabs.get(i).setTextColor(
                    getResources().getColor(i == position ? R.color.tab_text_on : R.color.tab_text));
        }
    }

    /**
     * Kept as a field so the dialog callbacks can dismiss it. It is replaced on every call to
     * sendPostDialog.
     */
    SendPostDialog chatDialogFragment;

    public void sendPostDialog(List<BlockBean> otherAdapterList) {
        chatDialogFragment = SendPostDialog.newInstance(otherAdapterList, new SendPostDialog.OnSubClickListener() {

            @Override
            public void onItemClick(BlockBean bean) {
                WebPostSendActivity.start(MainActivity.this, bean.getTitle(), bean.getId());
                chatDialogFragment.dismiss();
            }

            @Override
            public void onOthersClick() {
                // Goes to the section tab as a tab tap does, then also calls setTab(0) on that
                // fragment.
                chatDialogFragment.dismiss();
                index = 1;
                setTabBg(index);
                tabAdapter.change(index);
                ((BaseFragment) fragments.get(index)).loadRequest();
                ((BaseFragment) fragments.get(index)).setTab(0);
            }

        });
        chatDialogFragment.show(getSupportFragmentManager(), SendPostDialog.class.getSimpleName());
    }

    @OnClick(R.id.post_send)
    public void getBlockList() {
        // Logged-out users are sent to login and no block list request is made.
        if(!isLogin()){
            LoginActivity.start(MainActivity.this);
            return ;
        }
        // Requests the user's block list with the fixed arguments "0" and "6", then shows the post
        // dialog with the items returned.
        m.getUserBlockList("0", "6", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<BlockBean>>(this, true) {
            @Override
            public void onNext(PageItemsBean<BlockBean> data) {
                List<BlockBean> pagingBeans = data.getItems();
                sendPostDialog(pagingBeans);

            }
        });
    }


    public void getNewData() {
        // Called with a null first argument. Each response replaces mBean and updates the red
        // points right away.
        m.getNewData(null, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<NewBean>(this, false) {
            @Override
            public void onNext(NewBean bean) {
                mBean = bean;
                setRedPoint();
            }

        });


    }

    /**
     * Only the home fragment at index 0 and the notice fragment at index 2 get the red point data.
     */
    public void setRedPoint() {
        ((BaseFragment) fragments.get(0)).refreshRedPoint(mBean);
        ((BaseFragment) fragments.get(2)).refreshRedPoint(mBean);
    }
}
