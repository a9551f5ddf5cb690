/*
 * A page of items for manager lists: the items, a start for paging and a total. manager_count and
 * manager_max come along for lists that show moderator counts.
 */
package com.evsavo.bankdbsapp.bean.api;

import java.io.Serializable;
import java.util.List;

/**
 * 管理端分页列表
 */
public class ItemsBean<T> implements Serializable {
    private List<T> items;
    private String start;
    /**
     * total is an int here, while PageItemsBean keeps it as a string; fastjson converts the JSON
     * value when it parses.
     */
    private int total;
    private String manager_count;//当前版主数
    private String manager_max;//版主上限

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getManager_count() {
        return manager_count;
    }

    public void setManager_count(String manager_count) {
        this.manager_count = manager_count;
    }

    public String getManager_max() {
        return manager_max;
    }

    public void setManager_max(String manager_max) {
        this.manager_max = manager_max;
    }
}
