/*
 * Represents one message as plain mutable fields: sender and receiver ids, content, string flags,
 * timestamps kept as strings, a nested params object, and the sender's nick and im account. Two
 * constructors exist, one empty and one that sets only the id. Everything else is filled through
 * setters and read through getters, with no logic between them.
 */
package com.evsavo.bankdbsapp.bean.msg;

/**
 * 消息
 */
public class MsgBean {

    /**
     * There is no equals or hashCode override, so two MsgBean objects with the same id compare
     * unequal and act as distinct keys in hash collections.
     */
    String id;
    /**
     * 消息类型
     */
    String type;
    /**
     * Stored independently of type, so setting type does not update type_show.
     */
    String type_show;
    String from_user_id;
    String to_user_id;
    String content;
    /**
     * 是否是已读，0未读，1已读
     */
    String read_flg;
    /**
     * 是否显示"立即操作"
     */
    String act_flg;//=1显示   =0不显示
    /**
     * created and updated are plain strings, so sorting them as strings orders them correctly only
     * if every value shares one fixed-width format.
     */
    String created;
    /**
     * The nested object may be null, in which case getParams().getPost_id() throws
     * NullPointerException, so check it first.
     */
    MsgParamsBean params;
    String updated;
    /**
     * is_deleted=1隐藏，is_deleted=0显示
     */
    String is_deleted;
    String from_user_nick;
    String from_user_im_account;


    public MsgBean() {

    }

    /**
     * Leaves every field other than id null, including params.
     */
    public MsgBean( String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRead_flg() {
        return read_flg;
    }

    public void setRead_flg(String read_flg) {
        this.read_flg = read_flg;
    }

    public String getAct_flg() {
        return act_flg;
    }

    public void setAct_flg(String act_flg) {
        this.act_flg = act_flg;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public MsgParamsBean getParams() {
        return params;
    }

    public void setParams(MsgParamsBean params) {
        this.params = params;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getFrom_user_nick() {
        return from_user_nick;
    }

    public void setFrom_user_nick(String from_user_nick) {
        this.from_user_nick = from_user_nick;
    }

    public String getFrom_user_im_account() {
        return from_user_im_account;
    }

    public void setFrom_user_im_account(String from_user_im_account) {
        this.from_user_im_account = from_user_im_account;
    }

    public String getType_show() {
        return type_show;
    }

    public void setType_show(String type_show) {
        this.type_show = type_show;
    }
}
