/*
 * Holds the post detail screen's widgets and fills them from a PostBean. onAttach sizes the top
 * bar and installs the comment adapter. setData renders the post and decides which author and
 * manager controls appear, and setComment feeds comments into the adapter. onAttach must run
 * before setOnItemClickListener, setData or setComment, because all three use the adapter it
 * creates. setData compares against the user stored by setLoginUserInfo, so that call should come
 * first. The small setters that setData uses are public, and each can be called again alone to
 * update one control after its state changes.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.BaseApplication;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.adapter.CommentAdapter;
import com.evsavo.bankdbsapp.adapter.listener.OnCommetnItemClickListener;
import com.evsavo.bankdbsapp.bean.block.BlockManagerBean;
import com.evsavo.bankdbsapp.bean.post.PostBean;
import com.evsavo.bankdbsapp.bean.post.comment.CommentBean;
import com.evsavo.bankdbsapp.bean.user.UserBean;
import com.evsavo.bankdbsapp.util.StatusBarUtil;
import com.evsavo.bankdbsapp.util.Utils;
import com.evsavo.bankdbsapp.weight.RichText;

import java.util.List;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;

public class PostDetailView extends BaseView {

    @BindView(R.id.post_detail_scroll)
    NestedScrollView post_detail_scroll;

    @BindView(R.id.comment_list)
    RecyclerView comment_list;

    @BindView(R.id.btn_delete)
    ImageView btnDelete;

    @BindView(R.id.lv_opt)
    View lvOpt;

    @BindView(R.id.btn_set_best)
    Button btnSetBest;

    @BindView(R.id.btn_set_top)
    Button btnSetTop;

    @BindView(R.id.post_hq)
    ImageView post_hq;

    @BindView(R.id.post_title)
    TextView post_title;

    @BindView(R.id.post_time)
    TextView post_time;

    @BindView(R.id.post_from)
    TextView post_from;

    @BindView(R.id.post_avatar)
    SimpleDraweeView post_avatar;

    @BindView(R.id.post_author_name)
    TextView post_author_name;

    @BindView(R.id.post_author_fans)
    TextView post_author_fans;

    @BindView(R.id.post_author_like)
    Button post_author_like;

    @BindView(R.id.post_author_forbidden)
    Button post_author_forbidden;

    @BindView(R.id.post_content)
    RichText post_content;

    @BindView(R.id.post_comment_num)
    TextView post_comment_num;

    @BindView(R.id.post_zan_num)
    TextView post_zan_num;

    @BindView(R.id.post_like_img)
    ImageView post_like_img;

    @BindView(R.id.post_like_txt)
    TextView post_like_txt;

    @BindView(R.id.post_zan_img)
    ImageView post_zan_img;

    @BindView(R.id.ly_total_comment)
    LinearLayout ly_total_comment;

    @BindView(R.id.empty_comment)
    LinearLayout empty_comment;

    @BindView(R.id.post_from_ly)
    LinearLayout post_from_ly;

    @BindView(R.id.post_report)
    LinearLayout post_report;

    @BindView(R.id.post_detail_top)
    RelativeLayout post_detail_top;

    @BindView(R.id.ly_bottom)
    RelativeLayout ly_bottom;

    private UserBean loginUserInfo;//登录用户信息
    /**
     * Written only on setData's logged-in path and read through isManager.
     */
    private boolean isLoginManager = false;//是否登录用户是管理员
    CommentAdapter adapter;// 评论适配器

    @Override
    public void onAttach(Activity activity, View view) {
        super.onAttach(activity, view);

        //顶部栏高度：状态栏高度加固定高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) post_detail_top.getLayoutParams();
        // The cast requires post_detail_top's parent to be a LinearLayout, or it throws
        // ClassCastException. The height is the status bar height plus 127 scaled by ScreenUtil.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(activity) + ScreenUtil.getScalePxValue(127);

        //评论列表
        comment_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentAdapter(activity);
        comment_list.setAdapter(adapter);
    }

    /**
     * Hides exactly the three containers that setScreenPorUi shows again, so the two calls undo
     * each other.
     */
    public void setScreenLandUi() {
        post_detail_top.setVisibility(View.GONE);
        post_detail_scroll.setVisibility(View.GONE);
        ly_bottom.setVisibility(View.GONE);
    }

    public void setScreenPorUi() {
        post_detail_top.setVisibility(View.VISIBLE);
        post_detail_scroll.setVisibility(View.VISIBLE);
        ly_bottom.setVisibility(View.VISIBLE);
    }

    public boolean isManager() {
        return isLoginManager;
    }

    public void setOnItemClickListener(OnCommetnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void setLoginUserInfo(UserBean bean) {
        loginUserInfo = bean;
    }

    public void setData(PostBean bean, String from) {
        // Only "block" or "topic" hide the source row; any other value, including null, shows it.
        post_from_ly.setVisibility(("block".equals(from) || "topic".equals(from)) ? View.GONE : View.VISIBLE);
        // The quality badge shows only for "1"; any other value, including null, hides it.
        post_hq.setVisibility("1".equals(bean.getIs_quality()) ? View.VISIBLE : View.GONE);

        post_title.setText(bean.getTitle());

        // getBlock() and getUser() are dereferenced without checks, so the bean must carry both.
        post_time.setText("发布于 " + Utils.forbiddenTimeTrun(bean.getCreated()));

        post_from.setText(bean.getBlock().getTitle());

        // TextUtils.isEmpty covers both null and "", and either one falls back to the local
        // test_avatar drawable.
        if (TextUtils.isEmpty(bean.getUser().getAvatar())) {
            post_avatar.setActualImageResource(R.drawable.test_avatar);
        } else {
            post_avatar.setImageURI(bean.getUser().getAvatar());
        }

        post_author_name.setText(bean.getUser().getNick());
        post_author_fans.setText(Utils.numStyle(bean.getUser().getFollowers_total()) + " 粉丝");

        post_content.setRichText(bean.getContent());

        post_comment_num.setText("评论 " + Utils.numStyle(bean.getComment_total()));

        // Uses the same setters that later updates call, so the first render and later refreshes
        // pick drawables by the same rules.
        setUserFollow(bean.getUser().getIs_follow());
        setLike(bean.getIs_like(), bean);
        setCollect(bean.getIs_collect());

        if (BaseApplication.getInstance().isLogin()) {
            //是否登录用户是管理员
            isLoginManager = false;
            List<BlockManagerBean> manager = bean.getBlock().getManager();
            if (null != loginUserInfo && null != manager && manager.size() > 0) {
                for (BlockManagerBean mb : manager) {
                    // Matches by equals on ids and stops at the first match. Example: manager ids
                    // [a, b] with user b gives true.
                    if (mb.getId().equals(loginUserInfo.getId())) {
                        isLoginManager = true;
                        break;
                    }
                }
            }
            adapter.setManager(isLoginManager);

            //设置展示删除按钮
            btnDelete.setVisibility((isLoginManager || loginUserInfo.getId().equals(bean.getUser_id())) ? View.VISIBLE : View.GONE);
            //设置展示举报按钮
            post_report.setVisibility(loginUserInfo.getId().equals(bean.getUser_id()) ? View.GONE : View.VISIBLE);
            //设置展示关注按钮
            post_author_like.setVisibility(bean.getUser().getId().equals(loginUserInfo.getId()) ? View.GONE : View.VISIBLE);
            //设置是否展示禁言按钮
            post_author_forbidden.setVisibility((isLoginManager && !bean.getUser_id().equals(loginUserInfo.getId())) ? View.VISIBLE : View.GONE);

            lvOpt.setVisibility(isLoginManager ? View.VISIBLE : View.GONE);
            //设置是否加精按钮
            setIsBest(bean.getIs_quality());
            //设置是否置顶按钮
            setIsTop(bean.getIs_top());
            //是否禁言
            post_author_forbidden.setBackgroundResource("0".equals(bean.getUser().getIs_silence()) ? R.drawable.icon_forbidden : R.drawable.icon_forbidden_has);

        } else {
            //隐藏删除按钮和管理操作
            btnDelete.setVisibility(View.GONE);
            lvOpt.setVisibility(View.GONE);
        }
    }

    public void setComment(String total, List<CommentBean> list) {
        // The link shows only above ten: "11" shows it and "10" hides it. A null or non-numeric
        // total throws NumberFormatException.
        ly_total_comment.setVisibility(10 < Integer.parseInt(total) ? View.VISIBLE : View.GONE);
        // list must be non-null. It replaces the adapter's items; an empty list also shows the
        // placeholder.
        adapter.addList(list);
        if (list.size() == 0) {
            empty_comment.setVisibility(View.VISIBLE);
        } else {
            empty_comment.setVisibility(View.GONE);
        }
    }

    /**
     * "1" picks icon_attentioned; anything else, including null, picks icon_attention.
     */
    public void setUserFollow(String follow) {
        post_author_like.setBackgroundResource("1".equals(follow) ? R.drawable.icon_attentioned : R.drawable.icon_attention);
    }

    /**
     * The icon follows like, but the number comes from bean.getLike_total(), so a caller must pass
     * a bean with the updated total for the count to change.
     */
    public void setLike(String like, PostBean bean) {
        post_zan_img.setBackgroundResource("1".equals(like) ? R.drawable.icon_zan_n : R.drawable.icon_zan_s);
        post_zan_num.setText("点赞 " + Utils.numStyle(bean.getLike_total()));
    }

    /**
     * "1" picks icon_favo_n and the collected label; anything else picks icon_favo_s and the plain
     * label.
     */
    public void setCollect(String collect) {
        post_like_img.setBackgroundResource("1".equals(collect) ? R.drawable.icon_favo_n : R.drawable.icon_favo_s);
        post_like_txt.setText("1".equals(collect) ? "已收藏" : "收藏");
    }

    /**
     * "1" picks jiajing_n and anything else picks jiajing; setIsTop below follows the same rule
     * with its zhiding drawables.
     */
    public void setIsBest(String is_quality) {
        btnSetBest.setBackgroundResource("1".equals(is_quality) ? R.drawable.jiajing_n : R.drawable.jiajing);
    }

    public void setIsTop(String isTop) {
        btnSetTop.setBackgroundResource("1".equals(isTop) ? R.drawable.zhiding_n : R.drawable.zhiding);
    }
}
