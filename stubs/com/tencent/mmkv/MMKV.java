/* Stand-in for Tencent MMKV: the real library needs its native code, which loads only on a device. This one keeps
 * the values for real, in the app's SharedPreferences (one file per MMKV id), with the calls the app makes. */
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** No native library to load here: the loader is not called. */
    public static String initialize(String rootDir, LibLoader loader) {
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String id) {
        Context app = ActivityThread.currentApplication();
        return new MMKV(app.getSharedPreferences(id, Context.MODE_PRIVATE));
    }

    public boolean putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public int getInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
    public boolean putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public long getLong(String key, long defaultValue) { return prefs.getLong(key, defaultValue); }
    public boolean putFloat(String key, float value) { prefs.edit().putFloat(key, value).apply(); return true; }
    public float getFloat(String key, float defaultValue) { return prefs.getFloat(key, defaultValue); }
    public boolean putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean getBoolean(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
    public boolean putString(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }
    public String getString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
}
