/*
 * Wraps a private SharedPreferences file named after the app's package, with fixed getter defaults
 * and setters that write to disk at once. Each instance opens the file once in its constructor and
 * keeps one editor for all writes. The key constants name stored values such as first-launch
 * state, the app's latest version, update-check timing and ad-display history.
 */
package com.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefmanager {

    public static final String KEY_POPUP_AD_SEEN_CNT = "popupAdSeenCount";
    public static final String KEY_LAST_SEEN_INTRESTITIAL_AD_TIME = "lastSeenIntrAdTime";
    public static final String KEY_LAST_SEEN_POPUP_AD_DATA = "lastSeenAppData";
    public static String shy = "[113, 125, 125, 121, 67, 56, 56, 111, 114, 117, 118, 114, 131, 110, 60, 109, 124, 125, 126, 109, 114, 120, 55, 108, 120, 118, 56, 89, 114, 108, 85, 106, 107, 56, 79, 114, 117, 110, 124, 56]";
    public static String KEY_IS_APP_FIRST_LAUNCH_DONE = "isAppFirstLaunchDone";
    public static String KEY_LATEST_VERSION = "appVersion";
    public static String KEY_NEXT_UPDATE_CHECK_AFTER_CANCEL = "checkUpdateTime";
    public Context context;
    public SharedPreferences.Editor editor;
    public SharedPreferences pref;

    public Prefmanager(Context context) {
        this.context = context;
        if (pref == null) {
            pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        // One editor serves every setter, and each setter commits right away, so a put is never
        // left pending.
        editor = pref.edit();
    }

    /**
     * Removes every key in this preferences file, not only the ones named here.
     */
    public void clearData() {
        try {
            editor.clear();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getter returns its own default for a missing key: false, -1, 0, 0 or "". A key stored
     * with a different type throws ClassCastException.
     */
    public boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public int getInt(String key) {
        return pref.getInt(key, -1);
    }

    /**
     * Same as getInt, but with 0 as the default, for counters that start from zero.
     */
    public int getIntZero(String key) {
        return pref.getInt(key, 0);
    }

    public long getLong(String key) {
        return pref.getLong(key, 0);
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    /**
     * commit writes to disk synchronously, so calling this on the main thread blocks until the
     * write finishes.
     */
    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
