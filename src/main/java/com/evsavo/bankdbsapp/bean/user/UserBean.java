/*
 * Holds a user's profile: ids, counts, flags and im credentials as strings, plus follow, followers
 * and keep_silence objects. It satisfies IUserInfo by returning api_token from getToken. convert
 * merges another UserBean into this one, overwriting most fields but keeping the current api_token
 * when the incoming one is empty. Apart from convert, every method reads or writes one field with
 * no checks.
 */
package com.evsavo.bankdbsapp.bean.user;

import android.text.TextUtils;

import mvp.manager.IUserInfo;

public class UserBean implements IUserInfo {
    /**
     * getToken and getApi_token read the same field, so setApi_token or convert changes what
     * getToken reports.
     */
    @Override
    public String getToken() {
        return api_token;
    }

    /**
     * Explicit version id. If instances are serialized, keeping it fixed while fields change lets
     * older data still load, whereas changing it makes older data fail to deserialize.
     */
    private static final long serialVersionUID = 4559689704068182305L;

    private String id;
    private String is_manager;//是否为圈主(0=否1=是)
    private String nick;// 昵称
    private String avatar;// 头像
    private String mobile;// 手机号码
    private String introduction;//个人简介
    /**
     * Counts are strings, so callers that need numbers must parse them, and Integer.parseInt fails
     * on null or empty values.
     */
    private String point_total;//积分总数
    private String collect_total;//收藏帖子总数
    private String read_history_total;//阅读帖子总数
    private String post_total;//发布帖子总数
    private String topic_total;//参与话题总数
    private String avatar_url;//头像
    private String im_token;//云通信返回Token
    /**
     * These are nested objects, so a null follow or followers makes any chained read on them throw
     * NullPointerException.
     */
    private FollowerBean follow;//关注总数
    private FollowerBean followers;//粉丝总数
    private String is_follow;//是否关注
    private String is_follow_me;//是否关注我
    private String im_account;//im账号
    private String im_sign;//im签名
    private String is_bind_wechat;//是否绑定微信
    private String is_bind_qq;//是否绑定QQ
    private ForbiddenBean keep_silence;//禁言
    private String is_lock;
    private String is_merchant;

    /**
     * Private like the others, but convert reads bean.api_token directly, which Java allows within
     * the same class.
     */
    private String api_token;

    /**
     * 复制另一个用户的信息，api_token 仅在非空时覆盖
     */
    public void convert(UserBean bean) {
        // A null argument throws NullPointerException here, before any field is touched, so this
        // object stays unchanged.
        id = bean.getId();
        mobile = bean.getMobile();
        nick = bean.getNick();
        avatar = bean.getAvatar();
        avatar_url = bean.getAvatar_url();
        introduction = bean.getIntroduction();
        point_total = bean.getPoint_total();
        collect_total = bean.getCollect_total();
        // TextUtils.isEmpty is true for null or zero length. If this bean holds "abc" and the
        // incoming one holds "" or null, "abc" stays; if it holds "xyz", that replaces "abc". No
        // other field gets this guard, so an empty incoming nick or id overwrites the current one.
        if (!TextUtils.isEmpty(bean.api_token))
            api_token = bean.api_token;
        read_history_total = bean.getRead_history_total();
        post_total = bean.getPost_total();
        topic_total = bean.getTopic_total();
        im_token = bean.getIm_token();
        // These lines assign references, so after convert both beans share the same follow,
        // followers and keep_silence objects, and edits through one are visible through the other.
        followers = bean.getFollowers();
        follow = bean.getFollow();
        keep_silence = bean.getKeep_silence();
        is_manager = bean.getIs_manager();
        is_merchant = bean.getIs_merchant();
        im_account = bean.getIm_account();
        im_sign = bean.getIm_sign();
        is_bind_qq = bean.getIs_bind_qq();
        // is_lock, is_follow and is_follow_me are not copied, so a merged bean keeps whatever
        // those three flags held before, alongside the newly copied profile fields.
        is_bind_wechat = bean.getIs_bind_wechat();
    }

    public UserBean() {
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    /**
     * Sets only id; api_token stays null, so getToken returns null until a setter or convert
     * supplies one.
     */
    public UserBean(String id) {
        this.id = id;
    }

    public String getIs_bind_qq() {
        return is_bind_qq;
    }

    public void setIs_bind_qq(String is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public String getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(String is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public String getIs_follow_me() {
        return is_follow_me;
    }

    public void setIs_follow_me(String is_follow_me) {
        this.is_follow_me = is_follow_me;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_sign() {
        return im_sign;
    }

    public void setIm_sign(String im_sign) {
        this.im_sign = im_sign;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public void setIs_manager(String is_manager) {
        this.is_manager = is_manager;
    }

    public void setIs_merchant(String is_merchant) {
        this.is_merchant = is_merchant;
    }

    public String getIs_manager() {
        return is_manager;
    }

    public String getIs_merchant() {
        return is_merchant;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPoint_total() {
        return point_total;
    }

    public void setPoint_total(String point_total) {
        this.point_total = point_total;
    }

    public String getCollect_total() {
        return collect_total;
    }

    public void setCollect_total(String collect_total) {
        this.collect_total = collect_total;
    }

    public String getRead_history_total() {
        return read_history_total;
    }

    public void setRead_history_total(String read_history_total) {
        this.read_history_total = read_history_total;
    }

    public String getPost_total() {
        return post_total;
    }

    public void setPost_total(String post_total) {
        this.post_total = post_total;
    }

    public String getTopic_total() {
        return topic_total;
    }

    public void setTopic_total(String topic_total) {
        this.topic_total = topic_total;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public FollowerBean getFollowers() {
        return followers;
    }

    public void setFollowers(FollowerBean followers) {
        this.followers = followers;
    }

    public FollowerBean getFollow() {
        return follow;
    }

    public void setFollow(FollowerBean follow) {
        this.follow = follow;
    }

    public void setKeep_silence(ForbiddenBean keep_silence) {
        this.keep_silence = keep_silence;
    }

    public ForbiddenBean getKeep_silence() {
        return keep_silence;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
