package com.evsavo.bankdbsapp.activity.consumer.main.section.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.send.WebPostSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.SectionNoticeActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.notice.host.SectionHostNoticeActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.top.SectionTopActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.send.TopicSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.moderator.SectionSettingActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.search.SectionSearchActivity;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.NewBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.block.BlockDetailBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ManagerSendDialog;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;
import com.evsavo.bankdbsapp.weight.flowlayout.FlowLayout;
import com.evsavo.bankdbsapp.weight.flowlayout.TagFlowLayout;

import ww.com.core.Debug;

/**
 * Home screen for one block, opened with the block id under the extra "id".
 */
public class SectionHomeActivity extends BaseActivity<SectionHomeView, SectionModel> implements TagFlowLayout.OnTagClickListener {
    public static final void start(Activity activity, String id) {
        Intent itt = new Intent(activity, SectionHomeActivity.class);
        // The key must match the one read in init.
        itt.putExtra("id", id);
        activity.startActivity(itt);
    }

    String id;
    private BlockDetailBean detailBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root view does not fit system windows and the status bar is translucent, so the
        // content draws beneath it.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        v.setTab(getSupportFragmentManager(), id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail and the new-item markers reload on every resume, so the follow state and dots
        // reflect what changed while away.
        getDetail();
        getNewData();
    }

    @OnClick(R.id.section_home_search)
    public void search() {
        // detailBean is set only when the getDetail response arrives, and this handler ignores the
        // click until then.
        if(detailBean == null) return;
        SectionSearchActivity.start(this,id,detailBean.getTitle());
    }

    @OnClick(R.id.section_top)
    public void goToTop() {
        // Once the detail is loaded, a block with no top post id ignores the click. Before
        // loading, the click goes through.
        if(detailBean != null && TextUtils.isEmpty(detailBean.getTop_post().getId())) return;
        SectionTopActivity.start(this, id);
    }

    @OnClick(R.id.section_notice)
    public void goToNotice() {
        // Non-managers are ignored when the notice is empty. Managers always get the host notice
        // screen.
        if(!v.isLoginManager()
                && detailBean != null && TextUtils.isEmpty(detailBean.getTop_notice().getContent())){
            return;
        }
        if(v.isLoginManager()){
            SectionHostNoticeActivity.start(this, id);
        }else {
            SectionNoticeActivity.start(this, id);
        }
    }

    @OnClick(R.id.section_send)
    public void send() {
        if(!isLogin()){
            LoginActivity.start(this);
            return;
        }
        if(detailBean == null) return;
        // is_follow "0" means not following, and posting requires following the block.
        if("0".equals(detailBean.getIs_follow())){
            ToastUtil.showToast("请先关注版块");
            return;
        }

        // Managers choose in a dialog: 0 is a post, 1 a topic, 2 news. Other users go straight to
        // a post.
        if (v.isLoginManager()) {
            ManagerSendDialog.newInstance(new ManagerSendDialog.OnMenuClickListener() {
                @Override
                public void onClick(int position) {
                    switch (position){
                        case 0:
                            WebPostSendActivity.start(SectionHomeActivity.this, detailBean.getTitle(), detailBean.getId());
                            break;
                        case 1:
                            TopicSendActivity.start(SectionHomeActivity.this,   detailBean.getId());
                            break;
                        case 2:
                            WebPostSendActivity.startNews(SectionHomeActivity.this, detailBean.getTitle(), detailBean.getId(),"");
                            break;
                    }
                }
            })
                    .show(getSupportFragmentManager(), "_managerSend");
        } else {
            WebPostSendActivity.start(SectionHomeActivity.this, detailBean.getTitle(), detailBean.getId());
        }

    }

    @OnClick(R.id.btn_setting)
    void onSetting() {
        SectionSettingActivity.start(this,detailBean);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.post_like)
    public void like() {
        if(!isLogin()){
            LoginActivity.start(this);
            return;
        }
        //版主不允许取消关注
        if(!v.isLoginManager()){
            if(detailBean == null) return;
            // Toggles the follow state: "1" sends "del", and any other value sends "add".
            if("1".equals(detailBean.getIs_follow())){//关注
                followBlock("del");
            }else {
                followBlock("add");
            }
        }else {
            ToastUtil.showToast("版主不能取消关注");
        }
    }

    public void followBlock(String opt){
        m.followBlock(id, opt, this.bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                // The local follow state changes only after the server reports success, and it
                // mirrors opt.
                detailBean.setIs_follow("del".equals(opt)?"0":"1");
                v.setLike("del".equals(opt)?"0":"1");

                ToastUtil.showToast("del".equals(opt)?"取消关注成功":"关注成功");
            }
        });
    }
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {

        return false;
    }

    public void getDetail() {
        m.getBlockDetail(id,
                bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<BlockDetailBean>(this, true) {
                    @Override
                    public void onNext(BlockDetailBean bean) {
                        detailBean = bean;
                        v.setDetailInfo(detailBean);
                    }


                });
    }

    public void getNewData() {
        m.getNewData(id,
                bindUntilEvent(ActivityEvent.DESTROY),
                new HttpSubscriber<NewBean>(this, false) {
                    @Override
                    public void onNext(NewBean bean) {
                        refreshRedPoint(bean);
                    }
                });
    }

    public void refreshRedPoint(NewBean bean) {
        // Local markers are kept per user id, with "0" used when logged out.
        NewBean localBean = db.getSectionNew(isLogin()?((UserBean) getUserInfo()).getId():"0", id);

        if (bean != null) {
            Debug.i("json", localBean.getNew_id() + "    " + bean.getNew_id());

            // A dot shows only when a local marker exists, differs from the server's, and the
            // server's is not "0". Example: local "12" and server "15" shows a dot.
            if (localBean.getNew_id() != null && !bean.getNew_id().equals(localBean.getNew_id()) && !"0".equals(bean.getNew_id())) {//最新红点
                v.showDot(0);
            } else {
                v.hideMsg(0);
            }

            if (localBean.getQuality_id() != null && !bean.getQuality_id().equals(localBean.getQuality_id()) && !"0".equals(bean.getQuality_id())) {//精品红点
                // Tabs 1 to 3 hide their dot while that tab is open. Tab 0 shows its dot even when
                // it is open.
                if(v.getCurrutTab() == 1){
                    v.hideMsg(1);
                }else {
                    v.showDot(1);
                }
            } else {
                v.hideMsg(1);
            }

            if (localBean.getTopic_id() != null && !bean.getTopic_id().equals(localBean.getTopic_id()) && !"0".equals(bean.getTopic_id())) {//小调红点
                if(v.getCurrutTab() == 2){
                    v.hideMsg(2);
                }else{
                    v.showDot(2);
                }

            } else {
                v.hideMsg(2);
            }

            if (localBean.getNews_id() != null && !bean.getNews_id().equals(localBean.getNews_id()) && !"0".equals(bean.getNews_id())) {//快讯红点
                if(v.getCurrutTab() == 3){
                    v.hideMsg(3);
                }else{
                    v.showDot(3);
                }
            } else {
                v.hideMsg(3);
            }
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_section_home;
    }
}
