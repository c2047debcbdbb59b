package com.c2f.utils

import android.content.Context

object GoogleUtil {
    /** The app's page on Google Play. */
    fun openGooglePlay(context: Context) = ShareUtils.startMarketIntent(context)
}
