/*
 * Callback contract for a row tap and a delete tap, each given position and item.
 */
package com.evsavo.bankdbsapp.adapter.listener;

public interface OnDelItemClickListener {
    void onItemClick(int position, Object bean);
    void onItemDelClick(int position, Object bean);
}
