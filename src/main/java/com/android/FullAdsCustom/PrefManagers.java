package com.android.FullAdsCustom;

import android.content.Context;
import android.content.SharedPreferences;

import d.d.e.d0.a_2;
import d.d.e.j;
import d.d.e.p;
import d.d.e.q;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * Wraps the preferences file named after the app's package. All writes go through one shared
 * editor and are committed synchronously.
 */
public class PrefManagers {

    public static String KEY_CLICKED_APPS_FROM_STORE = "clickedAppsFromStore";
    public Context context;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;


    /**
     * Adds the package only if it is not already recorded, so each name is stored once, in
     * first-click order. The whole list is then rewritten under KEY_CLICKED_APPS_FROM_STORE.
     */
    public void saveClickedApp(String packageName) {
        ArrayList<String> clickedAppsHistory = getClickedAppsHistory();
        if (clickedAppsHistory != null) {
            if (!clickedAppsHistory.contains(packageName))
                clickedAppsHistory.add(packageName);
        }
        j gson = new j();
        String json;
        StringWriter writer = new StringWriter();
        // A missing list is stored as a JSON null
        if (clickedAppsHistory == null) {
            try {
                gson.f(q.a, gson.e(writer));
            } catch (IOException e) {
                throw new p(e);
            }
        } else {
            try {
                gson.g(clickedAppsHistory, clickedAppsHistory.getClass(), gson.e(writer));
            } catch (IOException e) {
                throw new p(e);
            }
        }
        json = writer.toString();
        editor.putString(KEY_CLICKED_APPS_FROM_STORE, json);
        editor.commit();
    }

    public PrefManagers(Context context) {
        this.context = context;
        if (this.pref == null)
            this.pref = context.getSharedPreferences(context.getPackageName(), 0);
        this.editor = this.pref.edit();
    }

    /**
     * Never returns null: a null parse result is replaced by an empty list.
     */
    public ArrayList<String> getClickedAppsHistory() {

        j gson = new j();
        ArrayList<String> exclusion_list = new ArrayList<>();
        exclusion_list = gson.b(this.pref.getString(KEY_CLICKED_APPS_FROM_STORE, ""), new a_2<ArrayList<String>>() {
        }.getType());
        if (exclusion_list == null) {
            exclusion_list = new ArrayList<>();
        }
        return exclusion_list;
    }

    public String getString(String key) {
        // Returns "" when the key is absent.
        return this.pref.getString(key, "");
    }

    public void setString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
