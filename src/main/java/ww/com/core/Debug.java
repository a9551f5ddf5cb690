/*
 * Static log helpers gated by one process-wide flag that starts on; w and e use the shared,
 * settable tag, while i takes its own tag.
 */
package ww.com.core;

import android.util.Log;

/**
 * Log output that the application can switch off as a whole.
 */
public class Debug {
    private static String tag = "Debug";
    private static boolean debug = true;

    public static void setTag(String tag) {
        Debug.tag = tag;
    }

    public static void setDebug(boolean debug) {
        Debug.debug = debug;
    }

    public static void i(String tag, String msg) {
        if (debug) Log.i(tag, msg);
    }

    public static void w(String msg) {
        if (debug) Log.w(tag, msg);
    }

    public static void e(String msg) {
        if (debug) Log.e(tag, msg);
    }
}
