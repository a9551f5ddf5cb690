/*
 * Fills a PostLinnerAdapter.ViewHolder's eleven view fields from its inflated row and clears them
 * again, as a ButterKnife Unbinder. The constructor must finish before the holder's constructor
 * body attaches listeners, and before onBindData touches any field. The target reference records
 * the state: set while the views are bound, null after unbind.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;

public class PostLinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null once unbind runs, which is how a second unbind is
   * detected.
   */
  private PostLinnerAdapter.ViewHolder target;

  public PostLinnerAdapter$ViewHolder_ViewBinding(PostLinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. The quoted field
    // name only appears in the exception thrown when the id is missing or the view has another
    // type, so a layout lacking any of these ids fails here rather than later at bind time.
    target.post_hq = Utils.findRequiredViewAsType(source, R.id.post_hq, "field 'post_hq'", ImageView.class);
    target.post_avatar = Utils.findRequiredViewAsType(source, R.id.post_avatar, "field 'post_avatar'", SimpleDraweeView.class);
    target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", TextView.class);
    target.post_name = Utils.findRequiredViewAsType(source, R.id.post_name, "field 'post_name'", TextView.class);
    target.post_from = Utils.findRequiredViewAsType(source, R.id.post_from, "field 'post_from'", TextView.class);
    target.post_content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'post_content'", TextView.class);
    target.post_content_img = Utils.findRequiredViewAsType(source, R.id.post_content_img, "field 'post_content_img'", SimpleDraweeView.class);
    target.post_comment_num = Utils.findRequiredViewAsType(source, R.id.post_comment_num, "field 'post_comment_num'", TextView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
    target.post_tools = Utils.findRequiredViewAsType(source, R.id.post_tools, "field 'post_tools'", ImageView.class);
    target.post_from_ly = Utils.findRequiredViewAsType(source, R.id.post_from_ly, "field 'post_from_ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostLinnerAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind throw instead of nulling the
    // fields a second time.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any use of the holder
    // after this point meets null fields.
    target.post_hq = null;
    target.post_avatar = null;
    target.post_title = null;
    target.post_name = null;
    target.post_from = null;
    target.post_content = null;
    target.post_content_img = null;
    target.post_comment_num = null;
    target.post_zan_num = null;
    target.post_tools = null;
    target.post_from_ly = null;
  }
}
