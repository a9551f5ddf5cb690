/*
 * Shows one post, its first comments and, when the post has a video URL, an inline ExoPlayer. Each
 * onResume reloads the post and comment list through PostModel and keeps the post in bean. Most
 * tap handlers read bean to choose "add" or "del", then update both bean and the view after
 * success so the next tap does the opposite. Actions that need an account open LoginActivity
 * instead. On API 23 and below the player is built in onResume and released in onPause; on newer
 * APIs this happens in onStart and onStop.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.trello.rxlifecycle.ActivityEvent;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.activity.ForbiddenActivity;
import com.evsavo.bankdbsapp.activity.ReportAcitivity;
import com.evsavo.bankdbsapp.activity.consumer.login.LoginActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.personal.detail.PersonDetailActivity;
import com.evsavo.bankdbsapp.activity.consumer.main.post.PostModel;
import com.evsavo.bankdbsapp.activity.consumer.main.section.home.SectionHomeActivity;
import com.evsavo.bankdbsapp.adapter.listener.OnCommetnItemClickListener;
import com.evsavo.bankdbsapp.api.callback.HttpSubscriber;
import com.evsavo.bankdbsapp.base.BaseActivity;
import com.evsavo.bankdbsapp.bean.api.PageItemsBean;
import com.evsavo.bankdbsapp.bean.api.ResponseBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.post.comment.CommentBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.dialog.ConfirmMessageDialog;
import com.evsavo.bankdbsapp.dialog.SendCommentDialog;
import com.evsavo.bankdbsapp.dialog.SendReCommentDialog;
import com.evsavo.bankdbsapp.dialog.ShareDialog;
import com.evsavo.bankdbsapp.dialog.TotalCommentDialog;
import com.evsavo.bankdbsapp.exoplayer.ui.PlayerControlView;
import com.evsavo.bankdbsapp.exoplayer.ui.PlayerView;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.ToastUtil;

import ww.com.core.ScreenUtil;

public class PostDetailActivity extends BaseActivity<PostDetailView, PostModel> implements OnCommetnItemClickListener, PlaybackPreparer, PlayerControlView.VisibilityListener {

    @BindView(R.id.player_view)
    PlayerView playerView;
    /**
     * Set only by getDetail: true when the latest post has a non-empty video_url. The lifecycle
     * callbacks build or release the player only while it is true.
     */
    boolean isShowPlayer = false;
    /**
     * Null until the first getDetail response arrives; the handlers that read it depend on that
     * load having finished.
     */
    PostBean bean;
    String id;

    TotalCommentDialog chatDialogFragment;

    SendCommentDialog sendCommentDialog;
    SendReCommentDialog sendReCommentDialog;
    /**
     * Optional launch extra that is passed to v.setData; the value "person" also stops the author
     * tap from opening a profile.
     */
    String from;
    /**
     * started and resumed follow onStart/onStop and onResume/onPause. getDetail uses them to know
     * whether the lifecycle step that builds the player has already passed.
     */
    boolean started;
    boolean resumed;

    /**
     * Opens the screen without a "from" extra, so from stays null.
     */
    public static final void start(Activity context, String id) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static final void start(Activity context, String id, String from) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw under a translucent status bar instead of being padded below it.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void init() {
        v.setOnItemClickListener(this);
        v.setLoginUserInfo((UserBean) getUserInfo());
        // Only the extras are read here; the post itself is first requested in onResume.
        id = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("from");
        // Flips between portrait and landscape by requesting a fixed orientation. That request
        // stays in force until another one is made, for example by onBackPressed.
        playerView.setOrientationClickListener(new PlayerControlView.OrientationClickListener() {
            @Override
            public void onOrientationClick() {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Runs on every resume, so coming back from login, report or profile screens reloads the
        // post and its comments.
        getDetail();
        getCommentList();
        // Handles a return once the video is known. On API 23 and below onPause released the
        // player; on newer APIs this acts only if onStart left player null. On the first resume
        // isShowPlayer is still false, so getDetail's callback starts the player instead.
        if (isShowPlayer && (Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @OnClick(R.id.total_comment)
    public void totalComment() {
        TotalCommentDialog.OnSubClickListener onSubClickListener = new TotalCommentDialog.OnSubClickListener() {

            @Override
            public void onReCommentClick(CommentBean bean) {
                sendReComment(bean);
            }

            @Override
            public void onSendCommentClick() {
                sendComment();
            }
        };
        // The dialog gets the model and the manager flag so it can load comments itself. Its reply
        // and send buttons route back to this activity's comment dialogs.
        chatDialogFragment = TotalCommentDialog.newInstance(m, id, v.isManager(), onSubClickListener);
        chatDialogFragment.show(getSupportFragmentManager(), TotalCommentDialog.class.getSimpleName());
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait; a second back then leaves the screen.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    public void getDetail() {
        // Each response replaces bean, so local toggles are overwritten with the server's values.
        m.getPostDetail(id, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PostBean>(this, true) {
            @Override
            public void onNext(PostBean bean) {
                PostDetailActivity.this.bean = bean;
                v.setData(PostDetailActivity.this.bean, from);
                if (!TextUtils.isEmpty(PostDetailActivity.this.bean.getVideo_url())) {
                    isShowPlayer = true;
                    playerView.setVisibility(View.VISIBLE);
                    // Picks the flag that matches this SDK's lifecycle pair. For example, on API
                    // 28 a response arriving after onStart (started true) builds the player here,
                    // because onStart ran while isShowPlayer was still false. Repeat loads add no
                    // second player, since initializePlayer returns early when one exists.
                    if (Util.SDK_INT <= 23 ? resumed : started) {
                        initializePlayer();
                    }
                } else {
                    isShowPlayer = false;
                    playerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
                // Any failure to load the post closes the screen.
                finish();
            }
        });
    }

    @OnClick(R.id.setSection)
    public void setSection() {
        SectionHomeActivity.start(this, bean.getBlock().getId());
    }

    public void getCommentList() {
        m.getCommentList(id, "0", "10", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<PageItemsBean<CommentBean>>(this, true) {
            @Override
            public void onNext(PageItemsBean<CommentBean> bean) {
                // Hands the total count and the returned items to the view; the full list is shown
                // by TotalCommentDialog.
                v.setComment(bean.getTotal(), bean.getItems());
            }
        });
    }

    @OnClick(R.id.user_layout)
    public void personDetail() {
        // Does nothing when the screen was launched with from "person".
        if (!"person".equals(from))
            PersonDetailActivity.start(this, bean.getUser().getId());
    }

    @OnClick(R.id.forbidden)
    void forbidden() {
        // When the author's is_silence is "1", only a toast is shown and ForbiddenActivity is not
        // opened.
        if ("1".equals(bean.getUser().getIs_silence())) {
            ToastUtil.showToast("该用户禁言中");
            return;
        }
        ForbiddenActivity.start(this, bean.getBlock_id(), bean.getUser_id(), bean.getUser().getNick());
    }

    @OnClick(R.id.delete)
    void delete() {
        // requestDelete runs only from the confirmation dialog's callback.
        ConfirmMessageDialog.newInstance("确定要删除该帖子吗？", () -> requestDelete()).show(getSupportFragmentManager(), "_delete");
    }

    @OnClick(R.id.setBest)
    void setBset() {
        requestSetBest();
    }

    @OnClick(R.id.setTop)
    void setTop() {
        requestSetTop();
    }

    @OnClick(R.id.send_comment)
    public void sendComment() {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }

        SendCommentDialog.OnSubClickListener onSubClickListener = new SendCommentDialog.OnSubClickListener() {
            @Override
            public void onBtnClick(String comment) {
                // The dialog closes before the request; passing null as parent id makes this a
                // top-level comment.
                sendCommentDialog.dismiss();
                comment(null, comment);
            }
        };
        sendCommentDialog = SendCommentDialog.newInstance(id, onSubClickListener);
        sendCommentDialog.show(getSupportFragmentManager(), SendCommentDialog.class.getSimpleName());
    }

    public void comment(String parent_id, String content) {
        // Used by both top-level comments and replies. On success it reloads the comment list and
        // the post, and refreshes the full-comment dialog if it is showing.
        m.comment(id, parent_id, content, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean object) {
                ToastUtil.showToast("评论成功");
                getCommentList();
                getDetail();
                if (chatDialogFragment != null && chatDialogFragment.isVisible()) {
                    chatDialogFragment.refreshDelay();
                }
            }
        });
    }

    private void requestDelete() {
        m.delete(bean.getId(), bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true) {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                showToast("帖子删除成功");
                // The post no longer exists, so the screen closes after the toast.
                finish();
            }
        });
    }

    private void requestSetBest() {
        // isBest is true when is_quality is "0", so that case adds the mark. For example, "0"
        // sends "add" and stores "1", while "1" sends "del" and stores "0". bean and the view are
        // updated locally without a reload.
        boolean isBest = bean.getIs_quality().equals("0");
        m.postOpt(bean.getId(), "quality", isBest ? "add" : "del", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true) {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                showToast(isBest ? "帖子加精成功" : "帖子取消加精成功");
                bean.setIs_quality(isBest ? "1" : "0");
                v.setIsBest(isBest ? "1" : "0");
            }
        });
    }

    private void requestSetTop() {
        // Same toggle as requestSetBest, using the "top" field and is_top.
        boolean isTop = bean.getIs_top().equals("0");
        m.postOpt(bean.getId(), "top", isTop ? "add" : "del", bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true) {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                showToast(isTop ? "帖子置顶成功" : "帖子取消置顶成功");
                bean.setIs_top(isTop ? "1" : "0");
                v.setIsTop(isTop ? "1" : "0");
            }
        });
    }

    @Override
    public void onAvatarItemClick(int position, Object item) {
        CommentBean commentBean = (CommentBean) item;
        PersonDetailActivity.start(this, commentBean.getUser().getId());
    }

    @Override
    public void onReCommentClick(int position, Object item) {
        CommentBean commentBean = (CommentBean) item;
        sendReComment(commentBean);
    }

    @Override
    public void onDelClick(int position, Object item) {
        CommentBean commentBean = (CommentBean) item;
        // Deletes by the comment's own id; delComment's parameter hides the post's id field.
        delComment(commentBean.getId());
    }

    @Override
    public void onReCommentAvatarClick(int position, Object item) {

    }

    public void sendReComment(CommentBean comment) {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // comment is captured by the callback, so the reply is sent with that comment's id as
        // parent id.
        sendReCommentDialog = SendReCommentDialog.newInstance(comment, new SendReCommentDialog.OnSubClickListener() {
            @Override
            public void onBtnClick(String content) {
                sendReCommentDialog.dismiss();
                comment(comment.getId(), content);
            }
        });
        sendReCommentDialog.show(getSupportFragmentManager(), SendReCommentDialog.class.getSimpleName());
    }

    @OnClick(R.id.user_follow)
    public void setUserFollow() {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // followUser writes the new is_follow back to bean after success, so the next tap sends
        // the opposite opt.
        if ("1".equals(bean.getUser().getIs_follow())) {
            followUser("del");
        } else {
            followUser("add");
        }
    }

    public void followUser(String opt) {
        m.followUser(bean.getUser().getId(), opt, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast(
                        "add".equals(opt) ? "关注用户成功" : "取消关注用户成功"
                );
                v.setUserFollow("add".equals(opt) ? "1" : "0");
                // The callback parameter named bean hides the field, hence the qualified
                // PostDetailActivity.this.bean.
                PostDetailActivity.this.bean.getUser().setIs_follow("add".equals(opt) ? "1" : "0");
            }
        });
    }

    public void delComment(String id) {
        m.commentDelete(id, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<Boolean>(this, true) {
            @Override
            public void onNext(Boolean bean) {
                ToastUtil.showToast("删除评论成功");
                // Only the comment list is reloaded, not the post.
                getCommentList();
            }
        });
    }

    public void setLikePost(String opt) {
        m.likePost(id, opt, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast(
                        "add".equals(opt) ? "点赞成功" : "取消点赞成功"
                );
                PostDetailActivity.this.bean.setIs_like("add".equals(opt) ? "1" : "0");
                // like_total is a numeric string changed locally: "12" becomes "13" with "add" and
                // "11" with "del". A non-numeric value throws NumberFormatException inside onNext.
                PostDetailActivity.this.bean.setLike_total("add".equals(opt) ? (Integer.parseInt(PostDetailActivity.this.bean.getLike_total()) + 1) + "" : (Integer.parseInt(PostDetailActivity.this.bean.getLike_total()) - 1) + "");
                v.setLike("add".equals(opt) ? "1" : "0", PostDetailActivity.this.bean);
            }
        });
    }

    public void setCollectPost(String opt) {
        m.collectPost(id, opt, bindUntilEvent(ActivityEvent.DESTROY), new HttpSubscriber<ResponseBean>(this, true) {
            @Override
            public void onNext(ResponseBean bean) {
                ToastUtil.showToast(
                        "add".equals(opt) ? "收藏成功" : "取消收藏成功"
                );
                // Updates view and bean together so setCollect's next tap reverses the state.
                v.setCollect("add".equals(opt) ? "1" : "0");
                PostDetailActivity.this.bean.setIs_collect("add".equals(opt) ? "1" : "0");
            }
        });
    }

    @OnClick(R.id.like)
    public void setLike() {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // Any value other than "1", null included, counts as not liked and sends "add".
        if ("1".equals(bean.getIs_like())) {
            setLikePost("del");
        } else {
            setLikePost("add");
        }
    }

    @OnClick(R.id.collect)
    public void setCollect() {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // Same rule as setLike: only "1" counts as collected.
        if ("1".equals(bean.getIs_collect())) {
            setCollectPost("del");
        } else {
            setCollectPost("add");
        }
    }

    @OnClick(R.id.report)
    public void report() {
        if (!isLogin()) {
            LoginActivity.start(this);
            return;
        }
        // Needs login and sends the loaded post's id and title.
        ReportAcitivity.startPost(this, bean.getId(), bean.getTitle());
    }

    @OnClick(R.id.share)
    public void share() {
        // Shares the post currently held in bean.
        ShareDialog shareDialog = ShareDialog.newInstance(bean);
        shareDialog.show(getSupportFragmentManager(), ShareDialog.class.getSimpleName());
    }


    private static final String DEFAULT_MEDIA_URI = "https://storage.googleapis.com/exoplayer-test-media-1/mkv/android-screens-lavf-56.36.100-aac-avc-main-1280x720.mkv";

    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DefaultTrackSelector.Parameters trackSelectorParameters;

    /**
     * Returns early when a player exists, so onStart, onResume and getDetail never create a second
     * one.
     */
    private void initializePlayer() {
        if (player == null) {
            // The URL comes from bean, so this must run after getDetail has loaded a post with a
            // video.
            String url = bean.getVideo_url();
            Uri uri = Uri.parse(url);
            mediaSource = buildMediaSource(uri);
            if (mediaSource == null) {
                return;
            }
            AdaptiveTrackSelection.Factory trackSelectionFactory;
            trackSelectionFactory = new AdaptiveTrackSelection.Factory();

            // EXTENSION_RENDERER_MODE_ON uses extension renderers when they are present, placed
            // after the built-in ones.
            @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this, extensionRendererMode);

            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();

            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);

            player = new SimpleExoPlayer.Builder(this, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .build();
            // true makes the player request and give up audio focus by itself.
            player.setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */ true);
            // EventLogger writes playback and track events to logcat.
            player.addAnalyticsListener(new EventLogger(trackSelector));

            playerView.setPlayer(player);
            playerView.setPlaybackPreparer(this);

            // resetPosition is true and resetState false. Each new player therefore starts at
            // zero, so playback restarts after every release.
            player.prepare(mediaSource, true, false);
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // The string is the user agent sent with each HTTP request for the video.
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");
        // ExtractorMediaSource plays single progressive files, not adaptive DASH or HLS streams.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(
                dataSourceFactory).
                createMediaSource(uri);
        return mediaSource;
    }


    @Override
    public void preparePlayback() {

    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Build step for API 24 and above; older versions build in onResume.
        if (isShowPlayer && Util.SDK_INT > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // API 23 and below: the view is paused and then the player is released as soon as the
        // screen pauses.
        if (isShowPlayer && Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // API 24 and above release on stop, so a paused but still visible screen keeps its player,
        // as in multi-window.
        if (isShowPlayer && Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }


    private void releasePlayer() {
        // Assertions.checkNotNull throws if playerView is null. The view is detached before
        // release, and clearing player lets initializePlayer build a fresh one.
        Assertions.checkNotNull(playerView).setPlayer(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // -1 is MATCH_PARENT; after resizing, v.setScreenLandUi adjusts the rest of the
            // layout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) playerView.getLayoutParams(); // 取控件playerView当前的布局参数
            linearParams.width = -1;// 当控件的宽强制设成屏幕宽度
            linearParams.height = -1;// 当控件的高强制设成窗口高度
            playerView.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件playerView
            v.setScreenLandUi();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) playerView.getLayoutParams(); // 取控件playerView当前的布局参数
            linearParams.width = -1;// 当控件的宽强制设成屏幕宽度
            // Portrait uses a height from ScreenUtil.getScalePxValue(608) instead of restoring the
            // layout's original value.
            linearParams.height = ScreenUtil.getScalePxValue(608);// 控件的高按屏幕比例缩放
            playerView.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件playerView
            v.setScreenPorUi();
        }
    }
}
