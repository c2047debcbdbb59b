package com.lambda.remoteconfig.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property stored under [key] in the SharedPreferences named in [init]. init must run
 * before the first read or write.
 */
class Preference(private val key: String, private val default: String) :
    ReadWriteProperty<Any?, String> {

    companion object {
        private lateinit var prefs: SharedPreferences

        fun init(context: Context, name: String) {
            prefs = (context.applicationContext ?: context)
                .getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return prefs.getString(key, default) ?: default
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
