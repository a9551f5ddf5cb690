/*
 * Holds the banner form: title and link fields, a publish switch, and an image with a delete icon.
 * Image state lives in two places, a locally picked path and the loaded BannerBean. getPath and
 * isLoca read them in that order, so a picked file wins over the stored image_url. The visibility
 * of the delete icon also serves as the flag that an image is present.
 */
package com.evsavo.bankdbsapp.activity.administrator.setting.banner.send;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evsavo.bankdbsapp.R;
import com.evsavo.bankdbsapp.bean.index.BannerBean;

import mvp.view.BaseView;

import ww.com.core.ScreenUtil;

public class BannerSendView extends BaseView {
  @BindView(R.id.banner_send_tltle)
  EditText banner_send_tltle;

  @BindView(R.id.notice_send)
  TextView notice_send;

  @BindView(R.id.banner_send_link)
  EditText banner_send_link;

  @BindView(R.id.img_del)
  ImageView img_del;

  @BindView(R.id.banner_img)
  SimpleDraweeView banner_img;

  @BindView(R.id.sc_button)
  Switch sc_button;

  @Override
  public void onAttach(Activity activity, View view) {
    super.onAttach(activity, view);
    // Both text fields get a minimum height that ScreenUtil scales from 114.
    banner_send_tltle.setMinHeight(ScreenUtil.getScalePxValue(114));
    banner_send_link.setMinHeight(ScreenUtil.getScalePxValue(114));
    notice_send.setText("保存");
  }

  public String path;
  public BannerBean bean;

  /**
   * Keeps the bean so getPath can fall back to its image_url. The delete icon shows only when that
   * URL is non-empty, and the switch is on only for a pub_flg of "1".
   */
  public void setData(BannerBean bean) {
    this.bean = bean;
    banner_send_tltle.setText(bean.getTitle());
    banner_send_link.setText(bean.getRedirect_url());
    banner_img.setImageURI(bean.getImage_url_show());
    img_del.setVisibility(TextUtils.isEmpty(bean.getImage_url()) ? View.GONE : View.VISIBLE);
    sc_button.setChecked("1".equals(bean.getPub_flg()));
  }

  public String getTitle() {
    return getText(banner_send_tltle);
  }

  public String getLink() {
    return getText(banner_send_link);
  }

  public boolean isCheck() {
    return sc_button.isChecked();
  }

  public void setImage(String path) {
    // Setting path makes isLoca true, so the next save compresses and uploads this file.
    this.path = path;
    banner_img.setImageURI("file://" + path);
    img_del.setVisibility(View.VISIBLE);
  }

  public void delImage() {
    // Clears both sources, the local path and the bean's two URLs. Afterwards getPath returns ""
    // and a save sends an empty image path.
    path = "";
    banner_img.setImageURI("file://");
    img_del.setVisibility(View.GONE);
    if (bean != null) {
      bean.setImage_url("");
      bean.setImage_url_show("");
    }
  }

  public boolean isChoose() {
    // isShown is false when the icon or any ancestor is hidden, so this follows the visibility set
    // in setData, setImage and delImage.
    return img_del.isShown();
  }

  public String getPath() {
    // For example, editing a banner that has an image_url, with no new pick, returns that URL.
    // After setImage("/x.jpg") it returns /x.jpg. A new banner with no pick returns "".
    return TextUtils.isEmpty(path) ? (bean == null ? "" : bean.getImage_url()) : path;
  }

  public boolean isLoca() {
    return !TextUtils.isEmpty(path);
  }
}
