/*
 * Wraps a single list of SystemValueBean entries. The getter returns the stored list itself, which
 * is null until set.
 */
package com.evsavo.bankdbsapp.bean;

import java.util.List;

public class SystemBean {


    List<SystemValueBean> system_set;

    public List<SystemValueBean> getSystem_set() {
        return system_set;
    }

    public void setSystem_set(List<SystemValueBean> system_set) {
        this.system_set = system_set;
    }



}
