/*
 * Holds one block's detail as a serializable object: text fields, counts and flags stored as
 * strings, a list of manager entries, and nested top-post and top-notice objects. Each field is
 * independent and null until its setter runs, and no method derives one field from another.
 */
package com.evsavo.bankdbsapp.bean.block;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, the JVM computes one from the class structure, so adding or
 * removing a field makes previously serialized instances fail to deserialize.
 */
public class BlockDetailBean implements Serializable {
    String id;
    String title;
    /**
     * Kept apart from cover_image, so setting one leaves the other unchanged.
     */
    String cover_image_url;
    String is_merchant;
    String is_follow;
    String cover_image;
    String introduction;
    /**
     * The totals are strings, so arithmetic needs parsing, and Integer.parseInt throws
     * NumberFormatException on null or empty values.
     */
    String followers_total;
    String posts_total;
    /**
     * Serialization also requires this list and the nested beans below to be serializable. The
     * getters return the stored references, so a caller's edits show up here.
     */
    List<BlockManagerBean> block_manager;
    TopPostBean top_post;
    TopNoticeBean top_notice;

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

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFollowers_total() {
        return followers_total;
    }

    public void setFollowers_total(String followers_total) {
        this.followers_total = followers_total;
    }

    public String getPosts_total() {
        return posts_total;
    }

    public void setPosts_total(String posts_total) {
        this.posts_total = posts_total;
    }

    public TopPostBean getTop_post() {
        return top_post;
    }

    public void setTop_post(TopPostBean top_post) {
        this.top_post = top_post;
    }

    public TopNoticeBean getTop_notice() {
        return top_notice;
    }

    public void setTop_notice(TopNoticeBean top_notice) {
        this.top_notice = top_notice;
    }

    public List<BlockManagerBean> getBlock_manager() {
        return block_manager;
    }

    public void setBlock_manager(List<BlockManagerBean> block_manager) {
        this.block_manager = block_manager;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_merchant(String is_merchant) {
        this.is_merchant = is_merchant;
    }

    public String getIs_merchant() {
        return is_merchant;
    }
}
