/*
 * Plain serializable data holder for a board: its identity, display text, cover image, two counts
 * and the list of its managers, reached only through getters and setters. NoticeBean, NewsBean,
 * PostBean, TopicBean and ReportBean each nest one to say which board they belong to.
 */
package com.evsavo.bankdbsapp.bean.block;

import java.io.Serializable;
import java.util.List;

/**
 * 版块
 */
public class BlockBean implements Serializable {
    private String id;
    private String title;
    private String cover_image;
    private String introduction;
    /**
     * Counts are kept as strings, so any arithmetic or comparison needs the caller to parse them
     * first.
     */
    private String followers_total;//粉丝数
    private String posts_total;//发帖数
    /**
     * Stays null until setManager is called; neither constructor creates an empty list.
     */
    private List<BlockManagerBean> manager;//版主

    public BlockBean() {
    }

    /**
     * Builds a bean that carries only the id, with every other field null.
     */
    public BlockBean(String id) {
        this.id = id;
    }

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

    public List<BlockManagerBean> getManager() {
        return manager;
    }

    public void setManager(List<BlockManagerBean> manager) {
        this.manager = manager;
    }
}
