/*
 * Callback contract for taps on an avatar, a reply avatar, a reply, and delete, each given
 * position and item.
 */
package com.evsavo.bankdbsapp.adapter.listener;

public interface OnCommetnItemClickListener {
    void onAvatarItemClick(int position, Object bean);
    void onReCommentAvatarClick(int position, Object bean);
    void onReCommentClick(int position, Object bean);
    void onDelClick(int position, Object bean);
}
