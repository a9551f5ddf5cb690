/*
 * Carries a single post id string for a message, null until set.
 */
package com.evsavo.bankdbsapp.bean.msg;

public class MsgParamsBean {

    String post_id;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }
}
