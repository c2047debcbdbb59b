package com.c2f.utils

import android.content.Context

object SystemUtils {
    /** When the app was first installed, in ms since the epoch. */
    @JvmStatic
    fun getFirstInstallTime(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
}
