/*
 * Connects the eight view fields of NoticeNewsAdapter.ViewHolder to views found by id under a
 * source view, and later releases them. The constructor looks up each id and casts the view to the
 * field's type. unbind clears the stored holder first and then nulls every field, so it may run
 * only once per binding.
 */
package com.evsavo.bankdbsapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class NoticeNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private NoticeNewsAdapter.ViewHolder target;

  public NoticeNewsAdapter$ViewHolder_ViewBinding(NoticeNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent under source or the view has another
    // type, and the message uses the quoted field description, so a layout missing any of these
    // ids cannot be bound.
    target.notice_news_username = Utils.findRequiredViewAsType(source, R.id.notice_news_username, "field 'notice_news_username'", TextView.class);
    target.notice_news_content = Utils.findRequiredViewAsType(source, R.id.notice_news_content, "field 'notice_news_content'", TextView.class);
    target.notice_news_time = Utils.findRequiredViewAsType(source, R.id.notice_news_time, "field 'notice_news_time'", TextView.class);
    target.notice_news_title = Utils.findRequiredViewAsType(source, R.id.notice_news_title, "field 'notice_news_title'", TextView.class);
    target.notice_news_title_ly = Utils.findRequiredViewAsType(source, R.id.notice_news_title_ly, "field 'notice_news_title_ly'", RelativeLayout.class);
    target.notice_news_add_msg = Utils.findRequiredViewAsType(source, R.id.notice_news_add_msg, "field 'notice_news_add_msg'", TextView.class);
    target.notice_news_add_ly = Utils.findRequiredViewAsType(source, R.id.notice_news_add_ly, "field 'notice_news_add_ly'", LinearLayout.class);
    target.notice_news_add_btn = Utils.findRequiredViewAsType(source, R.id.notice_news_add_btn, "field 'notice_news_add_btn'", Button.class);
  }

  @Override
  public void unbind() {
    NoticeNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notice_news_username = null;
    target.notice_news_content = null;
    target.notice_news_time = null;
    target.notice_news_title = null;
    target.notice_news_title_ly = null;
    target.notice_news_add_msg = null;
    target.notice_news_add_ly = null;
    target.notice_news_add_btn = null;
  }
}
