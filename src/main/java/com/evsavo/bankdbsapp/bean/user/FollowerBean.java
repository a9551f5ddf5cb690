/*
 * Serializable summary of a follow list: a total count kept as a string plus a list of FollowBean
 * rows. Nothing ties the total to the size of items.
 */
package com.evsavo.bankdbsapp.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 关注/粉丝概要
 */
public class FollowerBean implements Serializable {
    private String total;
    private List<FollowBean> items;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<FollowBean> getItems() {
        return items;
    }

    public void setItems(List<FollowBean> items) {
        this.items = items;
    }
}
