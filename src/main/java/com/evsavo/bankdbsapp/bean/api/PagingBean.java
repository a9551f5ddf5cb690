package com.evsavo.bankdbsapp.bean.api;

import java.io.Serializable;

/**
 * Single flag telling whether paging has reached the last page.
 */
public class PagingBean implements Serializable {
    private boolean bottom;//是否已到底

    public boolean isBottom() {
        return bottom;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }
}
