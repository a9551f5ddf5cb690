/*
 * Serializable holder for the text of one pinned notice, with a single content field and its
 * accessors.
 */
package com.evsavo.bankdbsapp.bean.block;

import java.io.Serializable;

/**
 * 置顶公告
 */
public class TopNoticeBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
