package com.c2f.ad.view

import android.content.Context
import android.util.AttributeSet
import app.nativeads.NativeAdViewProvider

/**
 * Native ad view with the layout ad_admob_fold, a banner-high view that folds open.
 */
class ADNativeFoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseADNativeView(context, attrs) {
    override val lottieAnimation: Int = NO_VALUE
    override val populateViewMap = NativeAdViewProvider::getFoldAdViewHashMap
}
