/*
 * Writes HTTP messages to the Android debug log under one fixed tag; a single static flag, shared
 * process-wide, gates every d() call.
 */
package com.ww.http.utils;

import android.util.Log;

/**
 * Http log output, silent until debug(true).
 */
public class LogUtil {
    private static final String TAG = "OkHttpRequest";
    private static boolean debug = false;

    public static void debug(boolean enable) {
        debug = enable;
    }

    public static void d(String msg) {
        if (debug) {
            // String.valueOf writes a null message as the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
