/*
 * Callback contract for taps on a row, a button and an avatar, each given position and item.
 */
package com.evsavo.bankdbsapp.adapter.listener;

public interface OnFollowItemClickListener {
    void onItemClick(int position, Object bean);
    void onBtnClick(int position, Object bean);
    void onAvatarClick(int position, Object bean);
}
