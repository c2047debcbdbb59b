/*
 * Sends analytics events through one Firebase Analytics instance that is built from the
 * application context on first use. Plain events pass straight through, while ad revenue is packed
 * into a bundle and logged under two event names.
 */
package com.lambda.common.event.utils

import android.os.Bundle

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.lambda.common.event.Event
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

internal object FirebaseAnalyticsHelper {
    /**
     * Lazy, so nothing touches Firebase until the first event is logged.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(Utils.getApp()) }

    fun logEvent(name: String, params: Bundle) {
        mFirebaseAnalytics.logEvent(name, params)
    }

    fun onAdRevenuePaid(
        value: Double,
        currency: String,
        adNetwork: String? = null,
        format: String? = null,
        precisionType: Int? = null
    ) {
        // value and currency are always present. Each optional argument adds its key only when it
        // is non-null, so a null precisionType leaves the key out instead of storing a default.
        val eventParam = bundleOf("value" to value, "currency" to currency)
        adNetwork?.let { eventParam.putString("adNetwork", adNetwork) }
        format?.let { eventParam.putString("adFormat", format) }
        precisionType?.let { eventParam.putInt("precisionType", it) }
        mFirebaseAnalytics.logEvent("adRevenue", eventParam)
        // The same parameters are also sent as the standard "ad_impression" event
        mFirebaseAnalytics.logEvent("ad_impression", eventParam)
        if (Event.isDebug) LogUtils.dTag("Event", "eventName: ad_impression, eventParam: $eventParam")
    }

}
