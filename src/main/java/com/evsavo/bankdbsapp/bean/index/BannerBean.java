/*
 * Serializable holder for one carousel banner: its id, title, two image address fields, a redirect
 * target, a publish flag and an update time, all kept as strings behind plain getters and setters.
 */
package com.evsavo.bankdbsapp.bean.index;

import java.io.Serializable;

/**
 * 轮播图
 */
public class BannerBean implements Serializable {
    private String id;
    private String title;
    /**
     * Kept apart from image_url_show; the bean does not derive one from the other, so whoever
     * fills it must set both.
     */
    private String image_url;
    private String image_url_show;//显示地址
    private String redirect_url;//跳转链接
    /**
     * A flag string rather than a boolean, so it is compared by value, and null or any other
     * string simply does not match the public value.
     */
    private String pub_flg;//1=公开
    private String updated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url_show() {
        return image_url_show;
    }

    public void setImage_url_show(String image_url_show) {
        this.image_url_show = image_url_show;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getPub_flg() {
        return pub_flg;
    }

    public void setPub_flg(String pub_flg) {
        this.pub_flg = pub_flg;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
