/*
 * Serializable holder for an upload result: the url to display and the key the file is stored
 * under.
 */
package com.evsavo.bankdbsapp.bean;

import java.io.Serializable;

/**
 * 上传文件结果
 */
public class FileBean implements Serializable {
    private String url;//显示地址
    private String key;//存储key

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
