/*
 * Envelope of every API reply: a status string, code, message, server timestamp and a data object
 * that the models parse further. Only isSuccess and isNeedReLogin read status, each by exact
 * string match.
 */
package com.evsavo.bankdbsapp.bean.api;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

/**
 * 接口返回的统一格式：status 1=成功，-1=需重新登录，0=失败，2=维护中，3=app被篡改
 */
public class ResponseBean implements Serializable {
    private String status;
    private String code;
    private String msg;
    private String timestamp;//服务器时间(秒)
    private JSONObject data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * Exact match on "1", so a null status, or one such as "01", is not success.
     */
    public boolean isSuccess() {
        return "1".equals(status);
    }

    /**
     * Only "-1" counts; statuses 0, 2 and 3 are neither success nor a re-login.
     */
    public boolean isNeedReLogin() {
        return "-1".equals(status);
    }
}
