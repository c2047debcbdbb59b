package com.lambda.adlib.admob

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Looks up the value of a loaded AdMob ad before it is shown. The SDK does not tell it before the
 * paid event, so there is none: revenue stays at the configured ecpm.
 */
object AdmobAdValueUtils {
    fun findAdValue(ad: Any?): AdValue? = null
}

/** The value of a loaded native ad; see AdmobAdValueUtils. */
fun NativeAd.findAdValue(): AdValue? = AdmobAdValueUtils.findAdValue(this)
