/*
 * Static log helpers that write to logcat under a fixed tag per level, each gated by its own flag.
 * No method here changes the flags, so every level logs.
 */
package com.evsavo.bankdbsapp.util;

import android.util.Log;

public class LogUitl {

    private static boolean isOpenLogV = true;
    private static boolean isOpenLogI = true;
    private static boolean isOpenLogE = true;
    private static boolean isOpenLogD = true;

    private static String TAGV = "applogV";
    private static String TAGI = "applogI";
    private static String TAGE = "applogE";
    private static String TAGD = "applogD";

    public static void LOGI(String infos) {
        if (isOpenLogI) {
            Log.i(TAGI, infos);
        }
    }

    public static void LOGE(String infos) {
        if (isOpenLogE) {
            Log.e(TAGE, infos);
        }
    }

    public static void LOGD(String infos) {
        if (isOpenLogD) {
            Log.d(TAGD, infos);
        }
    }

    public static void LOGV(String infos) {
        if (isOpenLogV) {
            // A 9 000-character message is written as pieces of 4 000, 4 000 and 1 000 characters,
            // each a separate entry under the same tag.
            int maxLogSize = 4000;
            // logcat truncates long lines, so print in chunks
            while (infos.length() > maxLogSize) {
                Log.v(TAGV, infos.substring(0, maxLogSize));
                infos = infos.substring(maxLogSize);
            }
            Log.v(TAGV, infos);
        }
    }

}
