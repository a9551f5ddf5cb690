/*
 * One system setting from the server as a type and value pair; both are kept as strings, with no
 * parsing.
 */
package com.evsavo.bankdbsapp.bean;

import java.io.Serializable;

/**
 * 系统设置项
 */
public class SystemValueBean implements Serializable {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
