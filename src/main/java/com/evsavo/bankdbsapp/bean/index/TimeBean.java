/*
 * Holds one list of history strings. The getter returns that same list, so a caller's changes
 * alter this bean.
 */
package com.evsavo.bankdbsapp.bean.index;

import java.util.List;

public class TimeBean {
    List<String> checkint_history_list;

    public List<String> getCheckint_history_list() {
        return checkint_history_list;
    }

    public void setCheckint_history_list(List<String> checkint_history_list) {
        this.checkint_history_list = checkint_history_list;
    }
}
