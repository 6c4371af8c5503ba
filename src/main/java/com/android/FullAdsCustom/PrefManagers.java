/*
 * Keeps a list of package names, each stored once, as a JSON array under one key in the app's
 * private preferences, and offers plain string reads and writes. The constructor must run first:
 * it opens the preferences file named after the package and creates the one editor that every
 * write reuses. saveClickedApp reads the list through getClickedAppsHistory, appends the name if
 * it is new, and writes the whole list back.
 */
package com.android.FullAdsCustom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PrefManagers {

    public static String KEY_CLICKED_APPS_FROM_STORE = "clickedAppsFromStore";
    public Context context;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;


    public void saveClickedApp(String packageName) {
        ArrayList<String> clickedAppsHistory = getClickedAppsHistory();
        if (clickedAppsHistory != null) {
            // The contains check keeps names unique, so saving "a" twice leaves ["a"].
            if (!clickedAppsHistory.contains(packageName))
                clickedAppsHistory.add(packageName);
        }
        Gson gson = new Gson();
        String json;
        // A missing list is stored as a JSON null
        json = gson.toJson(clickedAppsHistory);
        editor.putString(KEY_CLICKED_APPS_FROM_STORE, json);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    public PrefManagers(Context context) {
        this.context = context;
        if (this.pref == null)
            this.pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.editor = this.pref.edit();
    }

    public ArrayList<String> getClickedAppsHistory() {

        Gson gson = new Gson();
        ArrayList<String> exclusion_list = new ArrayList<>();
        // With the key absent the default "" is parsed, which gives null and becomes an empty list
        // below, so callers never receive null.
        exclusion_list = gson.fromJson(this.pref.getString(KEY_CLICKED_APPS_FROM_STORE, ""), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (exclusion_list == null) {
            exclusion_list = new ArrayList<>();
        }
        return exclusion_list;
    }

    public String getString(String key) {
        return this.pref.getString(key, "");
    }

    public void setString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
