/*
 * Serializable holder for the comment being replied to: its text, its creation time and its author
 * as a CommentUserBean, the same author type PostBean uses. It carries no id of its own.
 */
package com.evsavo.bankdbsapp.bean.post.comment;

import java.io.Serializable;

/**
 * 被回复的评论
 */
public class CommentQuoteBean implements Serializable {
    private String content;
    private String created;
    private CommentUserBean user;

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

    public CommentUserBean getUser() {
        return user;
    }

    public void setUser(CommentUserBean user) {
        this.user = user;
    }
}
