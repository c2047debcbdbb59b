/*
 * Wraps a single default MMKV instance for typed key-value storage. init must run first: it sets
 * the storage directory, loads the native library through ReLinker and opens the default instance.
 * Until then, every put is silently dropped and every get returns its default.
 */
package com.c2f.utils

import android.content.Context
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV

object MMKVUtil {
    private var mmkv: MMKV? = null

    fun init(context: Context) {
        // Data is kept under the app's private files directory in an "mmkv" subfolder.
        val dir = context.filesDir.absolutePath + "/mmkv"
        // The loader callback lets ReLinker load the "mmkv" native library in place of the default
        // system loader.
        MMKV.initialize(dir) { loadMmkvLibrary(context, "mmkv") }
        mmkv = MMKV.defaultMMKV()
    }

    private fun loadMmkvLibrary(context: Context, library: String) {
        ReLinker.loadLibrary(context, library)
    }

    fun putInt(key: String, value: Int) {
        mmkv?.putInt(key, value)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return mmkv?.getInt(key, defaultValue) ?: defaultValue
    }


    fun putLong(key: String, value: Long) {
        mmkv?.putLong(key, value)
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return mmkv?.getLong(key, defaultValue) ?: defaultValue
    }


    fun putFloat(key: String, value: Float) {
        mmkv?.putFloat(key, value)
    }

    fun getFloat(key: String, defaultValue: Float = 0.0f): Float {
        return mmkv?.getFloat(key, defaultValue) ?: defaultValue
    }


    fun putBool(key: String, value: Boolean) {
        mmkv?.putBoolean(key, value)
    }

    fun getBool(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putString(key: String, value: String) {
        mmkv?.putString(key, value)
    }

    /**
     * Returns an empty string both for a missing key and before init.
     */
    fun getString(key: String): String {
        return mmkv?.getString(key, "") ?: ""
    }

    fun getString(key: String, default: String): String {
        return mmkv?.getString(key, default) ?: default
    }
}
