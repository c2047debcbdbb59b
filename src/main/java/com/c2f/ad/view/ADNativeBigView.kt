package com.c2f.ad.view

import android.content.Context
import android.util.AttributeSet
import app.nativeads.NativeAdViewProvider

/**
 * Native ad view with the layout layout_native_admob_ad_3, a large card with a jumping button (btnJump).
 */
class ADNativeBigView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseADNativeView(context, attrs) {
    override val lottieAnimation: Int = NO_VALUE
    override val populateViewMap = NativeAdViewProvider::getLargeAdViewHashMap
}
