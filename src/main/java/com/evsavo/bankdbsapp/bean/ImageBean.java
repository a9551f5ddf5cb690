/*
 * Describes one picture in an upload list, from its local path through its storage key to the
 * server url once it is uploaded. The id-only constructor serves rows such as the "-1" add button,
 * which have no path.
 */
package com.evsavo.bankdbsapp.bean;

import java.io.Serializable;

/**
 * 待上传的图片
 */
public class ImageBean implements Serializable {
    private String id;//-1=添加按钮
    private String path;//本地路径
    private String ossPath;//COS对象键
    private String url;
    private String key;
    private String imageType;
    private boolean upload;//是否上传成功

    public ImageBean() {
    }

    public ImageBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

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

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    /**
     * 已拿到服务器地址
     */
    public boolean isUpdated() {
        // True once a non-empty url has been set. The upload flag is set separately by whoever
        // runs the upload, so the two can differ.
        return url != null && !url.isEmpty();
    }
}
