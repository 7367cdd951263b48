/*
 * Holds one shared instance that writes single boolean or string settings into the private
 * "park_settings" preferences file. It reaches that file through App's static context, so
 * App.onCreate must have run first, since before that the context is null. Each put opens its own
 * editor and applies it.
 */
package com.velvirix.park.util;

import android.content.Context;
import android.content.SharedPreferences;

import jaldanix.com.uxnmbrwvo.App;

/**
 * The app's settings store: one SharedPreferences file, each change written at once.
 */
public final class PreferenceStore {
    public static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("park_settings", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
