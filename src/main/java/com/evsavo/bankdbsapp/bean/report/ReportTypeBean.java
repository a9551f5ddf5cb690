/*
 * Serializable holder for one selectable report reason: a display name, a value string and a
 * mutable checked flag. As a boolean field, the flag starts false until setChecked is called.
 */
package com.evsavo.bankdbsapp.bean.report;

import java.io.Serializable;

/**
 * 举报类型
 */
public class ReportTypeBean implements Serializable {
    private String name;
    private String value;
    private boolean checked;//是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
