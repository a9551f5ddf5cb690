/*
 * Holds one string id, null until set, read and written through a getter and setter.
 */
package com.evsavo.bankdbsapp.bean;

public class BaseBean {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
