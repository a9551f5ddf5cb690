/*
 * A generic page that the models read from a list object under data, such as data.topic_list, with
 * a TypeReference supplying T. items holds the rows and start marks where the next page begins;
 * total and point_total stay strings, as sent.
 */
package com.evsavo.bankdbsapp.bean.api;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：start 为下一页的起点
 */
public class PageItemsBean<T> implements Serializable {
    private List<T> items;
    private String start;
    private String total;
    private String point_total;//积分总数(积分列表)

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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPoint_total() {
        return point_total;
    }

    public void setPoint_total(String point_total) {
        this.point_total = point_total;
    }
}
