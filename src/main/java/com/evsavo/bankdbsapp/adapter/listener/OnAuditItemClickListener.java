/*
 * Callback contract for a row tap, an edit tap and a delete tap, each given position and item.
 */
package com.evsavo.bankdbsapp.adapter.listener;

public interface OnAuditItemClickListener {
    void onItemClick(int position, Object bean);
    void onEditClick(int position, Object bean);
    void onDelClick(int position, Object bean);
}
