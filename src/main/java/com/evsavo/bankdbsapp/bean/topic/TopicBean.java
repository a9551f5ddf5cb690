/*
 * Serializable holder for a topic: its text, cover, creation time, participation count, collect
 * flag, owning board, and the same review and edit fields that NoticeBean and NewsBean carry. It
 * keeps only the nested BlockBean and has no separate board id string like NewsBean and PostBean.
 * Every field is a string or that nested bean, set and read through plain accessors.
 */
package com.evsavo.bankdbsapp.bean.topic;

import com.evsavo.bankdbsapp.bean.block.BlockBean;
import java.io.Serializable;

/**
 * 话题
 */
public class TopicBean implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * The two cover fields sit side by side. Nothing here derives cover_image_show from
     * cover_image, so whoever fills the bean sets each one.
     */
    private String cover_image;
    private String cover_image_show;//显示地址
    private String created;
    private String posts_total;//参与数
    private String is_collect;//是否收藏
    private BlockBean block;
    /**
     * Review state, edit flag and deadline are raw strings. The bean neither parses edit_date nor
     * checks it against the status, so any deadline logic lives with the caller.
     */
    private String status;//0审核中 1通过 2驳回
    private String edit;//1=可编辑
    private String edit_date;//可编辑截止时间

    public TopicBean() {
    }

    /**
     * Starts a topic known only by its id.
     */
    public TopicBean(String id) {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getCover_image_show() {
        return cover_image_show;
    }

    public void setCover_image_show(String cover_image_show) {
        this.cover_image_show = cover_image_show;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPosts_total() {
        return posts_total;
    }

    public void setPosts_total(String posts_total) {
        this.posts_total = posts_total;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public BlockBean getBlock() {
        return block;
    }

    public void setBlock(BlockBean block) {
        this.block = block;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getEdit_date() {
        return edit_date;
    }

    public void setEdit_date(String edit_date) {
        this.edit_date = edit_date;
    }
}
