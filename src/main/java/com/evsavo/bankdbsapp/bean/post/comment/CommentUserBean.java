/*
 * Serializable holder for a user shown beside a post or comment: id, nickname, avatar, follower
 * count and two status flags, all strings behind plain accessors. PostBean and CommentQuoteBean
 * both use it for their author.
 */
package com.evsavo.bankdbsapp.bean.post.comment;

import java.io.Serializable;

/**
 * 评论/帖子的作者
 */
public class CommentUserBean implements Serializable {
    private String id;
    private String nick;
    private String avatar;
    private String followers_total;//粉丝数
    /**
     * Both flags are strings, not booleans, so callers compare their text, and null counts as not
     * set.
     */
    private String is_follow;//是否关注
    private String is_silence;//是否被禁言

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFollowers_total() {
        return followers_total;
    }

    public void setFollowers_total(String followers_total) {
        this.followers_total = followers_total;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_silence() {
        return is_silence;
    }

    public void setIs_silence(String is_silence) {
        this.is_silence = is_silence;
    }
}
