/*
 * Groups eight independent string ids in one mutable object, each with a getter and a setter.
 * Nothing links the fields, so setting one never changes another, and each stays null until its
 * setter runs.
 */
package com.evsavo.bankdbsapp.bean;

public class NewBean {

    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without the accessors.
     */
    String notice_id;
    String new_id;
    String like_id; 
    String topic_id; 
    /**
     * This is a separate field from new_id above; the two names differ by one letter and are
     * stored and accessed separately.
     */
    String news_id;
    String quality_id;
    String msg_id;
    String report_id;

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getNew_id() {
        return new_id;
    }

    public void setNew_id(String new_id) {
        this.new_id = new_id;
    }

    public String getLike_id() {
        return like_id;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getQuality_id() {
        return quality_id;
    }

    public void setQuality_id(String quality_id) {
        this.quality_id = quality_id;
    }
}
