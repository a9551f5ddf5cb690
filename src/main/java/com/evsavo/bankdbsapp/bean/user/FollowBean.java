/*
 * Serializable holder for one row in a following or follower list: id, nickname, avatar,
 * introduction, a follow flag and a follower count, all strings. FollowerBean groups these rows
 * together with a total.
 */
package com.evsavo.bankdbsapp.bean.user;

import java.io.Serializable;

/**
 * 关注/粉丝
 */
public class FollowBean implements Serializable {
    private String id;
    private String nick;
    private String avatar;
    private String introduction;
    private String is_follow;//是否关注
    /**
     * This field is named in camel case, unlike the other fields and unlike followers_total in
     * CommentUserBean, so any mapping keyed on field names must use this exact spelling.
     */
    private String followerCount;//粉丝数

    public FollowBean() {
    }

    public FollowBean(String id) {
        this.id = id;
    }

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }
}
