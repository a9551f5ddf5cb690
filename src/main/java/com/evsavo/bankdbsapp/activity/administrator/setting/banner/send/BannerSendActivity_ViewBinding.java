/*
 * Attaches debounced click listeners for the save, back, image-delete and image buttons of
 * BannerSendActivity, routing them to send, back, delImg and chooseImg. Each view is kept in a
 * field so unbind can remove its listener and drop the reference.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.banner.send;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavo.bankdbsapp.R;

public class BannerSendActivity_ViewBinding implements Unbinder {
  private BannerSendActivity target;

  private View noticeSend;
  private View btnBack;
  private View imgDel;
  private View bannerImg;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set.
   */
  public BannerSendActivity_ViewBinding(BannerSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BannerSendActivity_ViewBinding(final BannerSendActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws when its id is absent, naming the target method in the message.
    // notice_send is also bound as a TextView by BannerSendView.
    view = Utils.findRequiredView(source, R.id.notice_send, "method 'send'");
    noticeSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "method 'delImg'");
    imgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_img, "method 'chooseImg'");
    bannerImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImg();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws. The first call detaches all four listeners so the views stop
    // pointing at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    noticeSend.setOnClickListener(null);
    noticeSend = null;
    btnBack.setOnClickListener(null);
    btnBack = null;
    imgDel.setOnClickListener(null);
    imgDel = null;
    bannerImg.setOnClickListener(null);
    bannerImg = null;
  }
}
