/*
 * Callback contract for taps on a row, a section, an avatar and settings, each given position and
 * item.
 */
package com.evsavo.bankdbsapp.adapter.listener;

public interface OnPostItemClickListener {
    void onItemClick(int position, Object bean);
    void onSectionClick(int position, Object bean);
    void onAvatarClick(int position, Object bean);
    void onSettingClick(int position, Object bean);
}
