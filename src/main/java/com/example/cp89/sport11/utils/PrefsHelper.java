/*
 * Wraps the private preferences file named sport11 behind one shared instance. Writes use apply,
 * so they return at once and are saved asynchronously, while reads fall back to null, false or the
 * given default.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. getString(key) gives null for a key never written.
 */
public class PrefsHelper {

    private static PrefsHelper instance;

    private final Context context;
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("sport11", Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context (a new one when the application changes, as in tests).
     */
    public static synchronized PrefsHelper getInstance(Context context) {
        // A null context falls back to ContextHolder.getAppContext, so callers without a context
        // still reach the same file.
        Context app = context != null ? context.getApplicationContext() : ContextHolder.getAppContext();
        // Contexts are compared by identity; a different application context replaces the
        // instance, and the old one is dropped.
        if (instance == null || instance.context != app) {
            instance = new PrefsHelper(app);
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply updates the in-memory value at once, so a following get sees the new value even
        // before the disk write ends.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
}
