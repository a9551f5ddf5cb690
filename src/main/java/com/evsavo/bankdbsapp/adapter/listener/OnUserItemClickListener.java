/*
 * Callback contract for a row tap and a follow-button tap, each given position and item.
 */
package com.evsavo.bankdbsapp.adapter.listener;

public interface OnUserItemClickListener {
    void onItemClick(int position, Object bean);
    void onItemAttentionClick(int position, Object bean);
}
