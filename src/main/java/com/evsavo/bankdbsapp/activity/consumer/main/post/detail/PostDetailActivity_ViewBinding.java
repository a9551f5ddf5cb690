/*
 * Connects a PostDetailActivity to its layout: it looks up the player view and fourteen clickable
 * views under one root, and makes a click on each of them call one no-argument method on the
 * activity. All lookups happen in the constructor, so a missing id or a view of the wrong class
 * fails at binding time rather than at the first click. Each clicked view is kept in its own field
 * so that unbind can detach its listener. unbind may run only once, and it leaves the activity's
 * playerView null.
 */
package com.evsavo.bankdbsapp.activity.consumer.main.post.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.exoplayer.ui.PlayerView;

public class PostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private PostDetailActivity target;

  private View view7f09023a;

  private View view7f090088;

  private View view7f0902c3;

  private View view7f0902b9;

  private View view7f0902b6;

  private View view7f090091;

  private View view7f0900a6;

  private View view7f0900ae;

  private View view7f0902bb;

  private View view7f0902b7;

  private View view7f0902d3;

  private View view7f0902c6;

  private View view7f0902cb;

  private View view7f0900b0;

  /**
   * Searches the whole window's decor view, so the activity's content must already be set, or the
   * required lookups throw.
   */
  public PostDetailActivity_ViewBinding(PostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
    this.target = target;

    // Throws if player_view is absent or is not a PlayerView; the quoted text only feeds that
    // error message.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_total_comment, "method 'totalComment'");
    view7f09023a = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the main thread
    // resets its shared flag, so a double tap calls totalComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.totalComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_from_ly, "method 'setSection'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_avatar, "method 'personDetail'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.personDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_author_forbidden, "method 'forbidden'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forbidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'delete'");
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
    // btn_set_best is routed to the activity method setBset; the binding is by id, so the method
    // name must match exactly.
    view = Utils.findRequiredView(source, R.id.btn_set_best, "method 'setBset'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_top, "method 'setTop'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTop();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_comment_ly, "method 'sendComment'");
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment();
      }
    });
    // post_author_like, the follow button, is routed to setUserFollow rather than to a like
    // handler.
    view = Utils.findRequiredView(source, R.id.post_author_like, "method 'setUserFollow'");
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setUserFollow();
      }
    });
    // The mapping is by id, not by name: post_zan_ly goes to setLike, while post_like below goes
    // to setCollect.
    view = Utils.findRequiredView(source, R.id.post_zan_ly, "method 'setLike'");
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_like, "method 'setCollect'");
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_report, "method 'report'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    PostDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // class, and nulling the field releases the view from this object.
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
