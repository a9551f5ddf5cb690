/*
 * Serializable holder for one points record: an id, a type description, the change amount and the
 * creation time.
 */
package com.evsavo.bankdbsapp.bean.user;

import java.io.Serializable;

/**
 * 积分记录
 */
public class PointBean implements Serializable {
    private String id;
    private String type_text;
    /**
     * Kept as display text with its sign, so summing records needs parsing; for example "+5" gives
     * 5 through Integer.parseInt.
     */
    private String point;//如 +5
    private String created;

    public PointBean() {
    }

    public PointBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
