/*
 * Holds an administrator's login result, a user name and the api_token; it is Serializable, so it
 * can travel in a Bundle or Intent.
 */
package com.evsavo.bankdbsapp.bean;

import java.io.Serializable;

/**
 * 管理员登录信息
 */
public class AdminUserBean implements Serializable {
    private String api_token;
    private String user_name;

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
