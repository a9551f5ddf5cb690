/*
 * Single callback for a row tap, given the row position and its item object.
 */
package com.evsavo.bankdbsapp.adapter.listener;

public interface OnItemClickListener {
    void onItemClick(int position, Object bean);
}
