/*
 * Models one comment as mutable string fields plus two nested objects, the quoted comment and the
 * author. Flags, counts and timestamps are stored as strings and no logic runs. Every getter
 * returns the field as set, and fields stay null until a setter or the id constructor fills them.
 */
package com.evsavo.bankdbsapp.bean.post.comment;

/**
 * 封装一级评论的bean
 */
public class CommentBean {
    /**
     * There is no equals override, so comments with equal ids are still distinct objects for
     * collections and comparisons.
     */
    String id;
    /**
     * 是否显示，=1显示
     */
    String is_show;
    /**
     * 点赞总数
     */
    String like_total;
    /**
     * is_deleted=1隐藏，is_deleted=0显示
     */
    String is_deleted;
    /**
     * Content is stored as given; nothing here trims or checks it.
     */
    String content;
    /**
     * 是否锁住，is_lock = 1锁住
     */
    String is_lock;

    /**
     * 是否是回复的评论
     */
   CommentQuoteBean quote;
    /**
     * 帖子id
     */
    String post_id;
    /**
     * 时间
     */
    String created;
    /**
     * user and user_id are separate fields, and setting one does not fill or check the other. The
     * same holds for quote and quote_comment_id.
     */
    CommentUserBean user;
    String user_id;
    String quote_comment_id;
    String updated;

    public CommentBean() {

    }

    /**
     * Sets only the id; quote and user stay null, so callers must null-check them before reading
     * nested values.
     */
    public CommentBean(String id) {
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

    public CommentUserBean getUser() {
        return user;
    }

    public void setUser(CommentUserBean user) {
        this.user = user;
    }

    public CommentQuoteBean getQuote() {
        return quote;
    }

    public void setQuote(CommentQuoteBean quote) {
        this.quote = quote;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getQuote_comment_id() {
        return quote_comment_id;
    }

    public void setQuote_comment_id(String quote_comment_id) {
        this.quote_comment_id = quote_comment_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    /**
     * like_total is a string, so incrementing it means parsing, which throws NumberFormatException
     * when the value is null or empty.
     */
    public String getLike_total() {
        return like_total;
    }

    public void setLike_total(String like_total) {
        this.like_total = like_total;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }


    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
