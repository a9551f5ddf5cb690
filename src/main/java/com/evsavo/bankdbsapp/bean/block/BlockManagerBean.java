/*
 * Serializable holder for one board manager's id and avatar; BlockBean keeps a list of these, and
 * it has only getters and setters.
 */
package com.evsavo.bankdbsapp.bean.block;

import java.io.Serializable;

/**
 * 版主
 */
public class BlockManagerBean implements Serializable {
    private String id;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
