/*
 * Holds app-wide constants: a fetch size kept as the string "20" and two cache key names.
 */
package com.evsavo.bankdbsapp.config;

public class AppConfig {
    public static final int IMAPPID = 0;
    //每一次拉取的条目数目
    public static final String LIMIT = "20";
    //缓存SysBean键
    public static final String KEY_CACHE_SYS_BEAN = "cache_sys_bean";
    public static final String KEY_CACHE_FIRST = "cache_first";
}
