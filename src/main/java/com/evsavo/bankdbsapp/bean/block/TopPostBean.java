/*
 * Serializable holder for a pinned post cut down to its id and title, enough to list it and fetch
 * the full post by id.
 */
package com.evsavo.bankdbsapp.bean.block;

import java.io.Serializable;

/**
 * 置顶帖子
 */
public class TopPostBean implements Serializable {
    private String id;
    private String title;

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
}
