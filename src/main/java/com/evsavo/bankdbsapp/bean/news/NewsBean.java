/*
 * Serializable holder for a news item: id, title, body, creation time, cover images, owning board,
 * and the same review and edit fields that NoticeBean and TopicBean carry. The board appears
 * twice, as the block_id string and as a nested BlockBean, and the bean does not keep the two in
 * step. All access goes through plain getters and setters without checks.
 */
package com.evsavo.bankdbsapp.bean.news;

import com.evsavo.bankdbsapp.bean.block.BlockBean;
import java.io.Serializable;
import java.util.List;

/**
 * 资讯
 */
public class NewsBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String created;
    /**
     * This field is a list, unlike the single cover string in PostBean and TopicBean. It is null
     * until set, so callers check for null before reading its size.
     */
    private List<String> cover_image_show;//封面图
    private String block_id;
    private BlockBean block;
    private String status;//0审核中 1通过 2驳回
    private String edit;//1=可编辑
    private String edit_date;//可编辑截止时间

    public NewsBean() {
    }

    /**
     * Creates an item known only by its id, with every other field null.
     */
    public NewsBean(String id) {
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

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public List<String> getCover_image_show() {
        return cover_image_show;
    }

    public void setCover_image_show(List<String> cover_image_show) {
        this.cover_image_show = cover_image_show;
    }

    public String getBlock_id() {
        return block_id;
    }

    public void setBlock_id(String block_id) {
        this.block_id = block_id;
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
