/*
 * Serializable holder for a system notice: an id, its text and its creation time, all strings set
 * through plain accessors. The id-only constructor leaves the text and time null until they are
 * set.
 */
package com.evsavo.bankdbsapp.bean.notice;

import java.io.Serializable;

/**
 * 系统通知
 */
public class NoticeSysBean implements Serializable {
    private String id;
    private String content;
    private String created;

    public NoticeSysBean() {
    }

    public NoticeSysBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
