/*
 * Reads and writes single typed values in the app's default SharedPreferences, resolved from the
 * given Context on every call. Each setter writes through its own Editor with commit, so the write
 * is synchronous and the method returns whether it was stored. Each getter returns the caller's
 * default when the key is absent. getPreferenceEditor hands out a raw Editor for batched writes.
 */
package com.evsavo.bankdbsapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * SharedPrefs工具类
 */
public final class SharedPrefsUtil {

    /**
     * Static helpers only, so no instance is needed.
     */
    private SharedPrefsUtil() {}


    /**
     * Returns "" for a missing key. null is returned only on the path where no SharedPreferences
     * instance is obtained.
     */
    public static String getStringPreference(Context context, String key){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null){
            return prefs.getString(key, "");
        }
        return null;
    }

    /**
     * A null or empty key is rejected with false before anything is written. The other setters do
     * not check the key.
     */
    public static boolean setStringPreference(Context context, String key, String value) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(key, value);
            // commit writes to disk synchronously. Calling this on the main thread therefore
            // blocks until the write completes.
            return edit.commit();
        }
        return false;
    }

    /**
     * Falls back to defaultValue both when the key is absent and when no preferences instance is
     * obtained. The long, int and boolean getters work the same way.
     */
    public static float getFloatPreference(Context context, String key, float defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null ? prefs.getFloat(key, defaultValue) : defaultValue;
    }

    public static boolean setFloatPreference(Context context, String key, float value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putFloat(key, value);
            return edit.commit();
        }
        return false;
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null ? prefs.getLong(key, defaultValue) : defaultValue;
    }

    public static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong(key, value);
            return edit.commit();
        }
        return false;
    }

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null ? prefs.getInt(key, defaultValue) : defaultValue;
    }

    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, value);
            return edit.commit();
        }
        return false;
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null ? prefs.getBoolean(key, defaultValue) : defaultValue;
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(key, value);
            return edit.commit();
        }
        return false;
    }

    /**
     * Nothing is saved until the caller calls commit or apply on the returned Editor.
     */
    public static SharedPreferences.Editor getPreferenceEditor(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.edit();
    }
}
