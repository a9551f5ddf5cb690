/*
 * Serializable holder for a board notice: its id, text, creation time, review state, edit
 * permission and edit deadline, plus the board it belongs to as a nested BlockBean. Every field is
 * a string or that nested bean, read and written through plain accessors with no checks.
 */
package com.evsavo.bankdbsapp.bean.block;

import java.io.Serializable;

/**
 * 版块公告
 */
public class NoticeBean implements Serializable {
    private String id;
    private String content;
    private String created;
    /**
     * The review state is a code string; nothing here checks the value, so callers compare it as
     * text, not as an int.
     */
    private String status;//0审核中 1通过 2驳回
    private String edit;//1=可编辑
    private String edit_date;//可编辑截止时间
    private BlockBean block;

    public NoticeBean() {
    }

    public NoticeBean(String id) {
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

    public BlockBean getBlock() {
        return block;
    }

    public void setBlock(BlockBean block) {
        this.block = block;
    }
}
