/*
 * Binds every annotated widget field of a PostDetailView to a view found under a given root, and
 * clears them again on unbind. Each lookup is required, so construction throws if an id is absent
 * or the view has the wrong class. It attaches no listeners: clicks on shared ids such as
 * btn_delete, btn_set_best and btn_set_top are bound by PostDetailActivity_ViewBinding instead.
 * unbind nulls all of the fields and may run only once.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.weight.RichText;

public class PostDetailView_ViewBinding implements Unbinder {
  private PostDetailView target;

  /**
   * source must contain every id below; lookups run in field order, so a failure partway leaves
   * the earlier fields assigned and the later ones unset.
   */
  public PostDetailView_ViewBinding(PostDetailView target, View source) {
    this.target = target;

    target.post_detail_scroll = Utils.findRequiredViewAsType(source, R.id.post_detail_scroll, "field 'post_detail_scroll'", NestedScrollView.class);
    target.comment_list = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'comment_list'", RecyclerView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    // lvOpt is a plain View field, so findRequiredView accepts any view class here without a type
    // check.
    target.lvOpt = Utils.findRequiredView(source, R.id.lv_opt, "field 'lvOpt'");
    target.btnSetBest = Utils.findRequiredViewAsType(source, R.id.btn_set_best, "field 'btnSetBest'", Button.class);
    target.btnSetTop = Utils.findRequiredViewAsType(source, R.id.btn_set_top, "field 'btnSetTop'", Button.class);
    target.post_hq = Utils.findRequiredViewAsType(source, R.id.post_hq, "field 'post_hq'", ImageView.class);
    target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", TextView.class);
    target.post_time = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'post_time'", TextView.class);
    target.post_from = Utils.findRequiredViewAsType(source, R.id.post_from, "field 'post_from'", TextView.class);
    // post_avatar must be a SimpleDraweeView, since setData calls setImageURI and
    // setActualImageResource on it.
    target.post_avatar = Utils.findRequiredViewAsType(source, R.id.post_avatar, "field 'post_avatar'", SimpleDraweeView.class);
    target.post_author_name = Utils.findRequiredViewAsType(source, R.id.post_author_name, "field 'post_author_name'", TextView.class);
    target.post_author_fans = Utils.findRequiredViewAsType(source, R.id.post_author_fans, "field 'post_author_fans'", TextView.class);
    target.post_author_like = Utils.findRequiredViewAsType(source, R.id.post_author_like, "field 'post_author_like'", Button.class);
    target.post_author_forbidden = Utils.findRequiredViewAsType(source, R.id.post_author_forbidden, "field 'post_author_forbidden'", Button.class);
    // post_content must be the RichText class, since setData calls setRichText on it.
    target.post_content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'post_content'", RichText.class);
    target.post_comment_num = Utils.findRequiredViewAsType(source, R.id.post_comment_num, "field 'post_comment_num'", TextView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
    target.post_like_img = Utils.findRequiredViewAsType(source, R.id.post_like_img, "field 'post_like_img'", ImageView.class);
    target.post_like_txt = Utils.findRequiredViewAsType(source, R.id.post_like_txt, "field 'post_like_txt'", TextView.class);
    target.post_zan_img = Utils.findRequiredViewAsType(source, R.id.post_zan_img, "field 'post_zan_img'", ImageView.class);
    target.ly_total_comment = Utils.findRequiredViewAsType(source, R.id.ly_total_comment, "field 'ly_total_comment'", LinearLayout.class);
    target.empty_comment = Utils.findRequiredViewAsType(source, R.id.empty_comment, "field 'empty_comment'", LinearLayout.class);
    target.post_from_ly = Utils.findRequiredViewAsType(source, R.id.post_from_ly, "field 'post_from_ly'", LinearLayout.class);
    target.post_report = Utils.findRequiredViewAsType(source, R.id.post_report, "field 'post_report'", LinearLayout.class);
    target.post_detail_top = Utils.findRequiredViewAsType(source, R.id.post_detail_top, "field 'post_detail_top'", RelativeLayout.class);
    target.ly_bottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'ly_bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostDetailView target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any PostDetailView method that touches a widget, such as setData or setComment,
    // throws NullPointerException until the view is bound again.
    target.post_detail_scroll = null;
    target.comment_list = null;
    target.btnDelete = null;
    target.lvOpt = null;
    target.btnSetBest = null;
    target.btnSetTop = null;
    target.post_hq = null;
    target.post_title = null;
    target.post_time = null;
    target.post_from = null;
    target.post_avatar = null;
    target.post_author_name = null;
    target.post_author_fans = null;
    target.post_author_like = null;
    target.post_author_forbidden = null;
    target.post_content = null;
    target.post_comment_num = null;
    target.post_zan_num = null;
    target.post_like_img = null;
    target.post_like_txt = null;
    target.post_zan_img = null;
    target.ly_total_comment = null;
    target.empty_comment = null;
    target.post_from_ly = null;
    target.post_report = null;
    target.post_detail_top = null;
    target.ly_bottom = null;
  }
}
