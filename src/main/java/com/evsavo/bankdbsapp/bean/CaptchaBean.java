/*
 * Plain serializable holder for a captcha's key and its image, stored as a base64 string.
 */
package com.evsavo.bankdbsapp.bean;

import java.io.Serializable;

/**
 * 图形验证码
 */
public class CaptchaBean implements Serializable {
    private String key;
    private String img;//base64图片

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
