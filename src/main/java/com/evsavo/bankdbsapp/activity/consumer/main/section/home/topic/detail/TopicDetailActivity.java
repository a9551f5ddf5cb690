/*
 * Shows one topic's details with a paged list of its posts. It lets the user post to the topic,
 * add it to or remove it from favourites, and hide or report a post. init reads the TopicBean and
 * the optional from tag from the intent, loads the full topic through getDetail, and registers
 * itself as the swipe and item-click listener. onResume starts a delayed refresh each time the
 * screen comes back. Header and footer refreshes page the posts 20 at a time and pass the server's
 * start value to the view, which uses it as the cursor for the next page. Every request is bound
 * to the activity's DESTROY event, and actions that need a user send a logged-out user to login
 * first.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.section.home.topic.detail;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.detail.PostDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.send.WebPostSendActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.section.SectionModel;
import com.evsavo.bankdbsapp.adapter.listener.OnPostItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.topic.TopicBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ForbiddenDialog;
import com.evsavo.bankdbsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import ww.com.core.widget.CustomSwipeRefreshLayout;

public class TopicDetailActivity extends BaseActivity<TopicDetailView, SectionModel> implements CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener, OnPostItemClickListener {
    /**
     * Dialog shown by onSettingClick. It is replaced on each settings click.
     */
    ForbiddenDialog chatDialogFragment;
    /**
     * Topic being shown. It starts as the copy from the intent and is replaced by the server's
     * version in getDetail; its id drives every request.
     */
    TopicBean bean;
    /**
     * Origin tag from the caller. It is null when the two-argument start was used.
     */
    String from;

    /**
     * Launches without a from extra, so from reads back as null in init.
     */
    public static final void start(Activity activity, TopicBean bean) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }
    public static final void start(Activity activity, TopicBean bean, String from) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_detail;
    }
    @Override
    protected void init() {
        bean = (TopicBean) getIntent().getSerializableExtra("bean");
        from = getIntent().getStringExtra("from");
        // getDetail runs before the listeners are set. Its result replaces bean, and the refreshes
        // read bean.getId(), which names the same topic either way.
        getDetail();
        v.setOnSwipeRefreshListener(this);
        v.setOnItemClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A refresh starts on every resume, so the post list reloads when the user comes back from
        // posting or from a post's detail screen.
        v.refreshDelay();
    }
    @Override
    public void onItemClick(int position, Object bean) {
        // Opens the clicked post with the "block" tag.
        PostDetailActivity.start(this,((PostBean)bean).getId(),"block");
    }
    @Override
    public void onSectionClick(int position, Object bean) {
    }

    @Override
    public void onSettingClick(int position, final Object item) {
        // Hiding or reporting a post needs a logged-in user. Otherwise the login screen opens and
        // no dialog is shown.
        if(!isLogin()){
            LoginActivity.start(this);
            return;
        }
        chatDialogFragment = ForbiddenDialog.newInstance(new ForbiddenDialog.OnSubClickListener() {
            @Override
            public void onForbiddenClick() {
                // Records the post id in the local forbidden list for the current user.
                // refreshList then removes matching posts from the adapter.
                db.insertForbbidenList(((PostBean)item). getId(),((UserBean)BaseApplication.getInstance().getUserInfo()).getId(),false);
                v.refreshList();
            }

            @Override
            public void onReportClick() {
                ReportAcitivity.startPost(TopicDetailActivity.this,((PostBean)item).getId(),((PostBean)item).getTitle());
            }
        });
        chatDialogFragment.show(getSupportFragmentManager(),ForbiddenDialog.class.getSimpleName());
    }

    @Override
    public void onAvatarClick(int position, Object bean) {
        PersonDetailActivity.start(this,((PostBean)bean).getUser().getId());
    }

    @Override
    public void onHeaderRefreshing() {
        // The first page starts at "0". Inside onNext, the callback's bean parameter shadows the
        // activity's bean field.
        m.getTopicPostList(bean.getId(), "0", "20",bindUntilEvent(ActivityEvent.DESTROY),new HttpSubscriber<PageItemsBean<PostBean>>(this,false) {
            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                // Total and start are both taken from the response. The view uses a non-empty
                // start as the cursor for the next page.
                v.setTotal(bean.getTotal());
                v.addList(bean.getItems(),bean.getStart());

                // Example: with a total of "57" and 20 posts received, footer loading stays on.
                // Once the count reaches 57, a "-1" post is appended and loading stops.
                if(v.getSize() < Integer.parseInt(bean.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                }else {
                    if(v.getSize() != 0 ) {
                        List<PostBean> list = new ArrayList<>();
                        list.add(new PostBean("-1"));
                        v.appendList(list,bean.getStart());
                    }
                    v.csrLayout.setFooterRefreshAble(false);
                }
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
        // The next page begins at lastId, which the view tracked from the previous response's
        // start or from its last post.
        m.getTopicPostList(bean.getId(), v.getLastId(), "20",bindUntilEvent(ActivityEvent.DESTROY),new HttpSubscriber<PageItemsBean<PostBean>>(this,false) {
            @Override
            public void onNext(PageItemsBean<PostBean> bean) {
                v.appendList(bean.getItems(),bean.getStart());
                if(v.getSize() < Integer.parseInt(bean.getTotal())){
                    v.csrLayout.setFooterRefreshAble(true);
                }else {
                    List<PostBean> list = new ArrayList<>();
                    list.add(new PostBean("-1"));
                    v.appendList(list,bean.getStart());
                    v.csrLayout.setFooterRefreshAble(false);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                v.refreshFinished();
            }
        });
    }


    @OnClick(R.id.btn_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.section_send)
    public void send() {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // Posting needs login. The topic's title, its block id and its own id are handed to the
        // send screen.
        WebPostSendActivity.startTopic(this, bean.getTitle(),bean.getBlock().getId(),bean.getId());
    }

    @OnClick(R.id.btn_like)
    public void setCollect(){
        if(!isLogin()){
            LoginActivity.start(this);
            return;
        }
        // An is_collect of "1" sends "del". Any other value, including null, sends "add".
        if("1".equals(bean.getIs_collect())) {
            setCollectPost("del");
        }else {
            setCollectPost("add");
        }
    }
    public void setCollectPost(final String opt){
        m.likeTopic(bean.getId(), opt, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this,true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast("add".equals(opt)?"收藏成功":"取消收藏成功");
                // On success both the icon and the stored bean switch to the new state, so the
                // next click sends the opposite operation. The qualified this is needed because
                // the callback parameter is also named bean.
                v.setCollect("add".equals(opt) ? "1" : "0");
                TopicDetailActivity.this.bean.setIs_collect("add".equals(opt) ? "1" : "0");
            }
        });
     }
    public void getDetail(){
        // A failed detail request closes the screen.
        m.getTopicDetail(bean.getId(),bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<TopicBean>(this,true) {
            @Override
            public void onNext(TopicBean tb) {
                // The server copy replaces the intent's bean, so later actions use its is_collect,
                // title and block.
                bean = tb;
                v.setData(bean);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                finish();
            }
        });
    }
}
