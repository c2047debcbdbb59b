/*
 * Loads one AdMob native ad at a time, keeps it until it is shown or expires, binds its assets
 * into a caller-supplied NativeAdView and reports each stage through logAdEvent and mOnClose.
 * loadLambdaAd starts a request; the forNativeAd callback stores the result, and a timeout posted
 * on mHandle or onAdLoadFailed ends an unsuccessful attempt. showLambdaAd consumes the ad by
 * setting mOldAd equal to mNativeAd, which makes isReady false until the next load. Reloads are
 * triggered by showing, expiry or failure when mIsAutoLoad is true.
 */
package com.lambda.adlib.admob

import adlog.AdLogParams
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.mediation.ad.LAdmobAd

class LAdmobNativeAd: LAdmobAd() {
    private val TAG = "LAdmobNativeAd"

    /**
     * Latest loaded ad; set to null when found expired at show time.
     */
    private var mNativeAd: NativeAd? = null
    /**
     * Ad last handed to showLambdaAd; when it equals mNativeAd the current ad counts as already
     * shown, and it is destroyed only when a newer ad is shown.
     */
    private var mOldAd: NativeAd? = null
    /**
     * Zero until the first successful load, which keeps isAdExpired false before then.
     */
    private var mLoadTime: Long = 0

    private var mNativeAdView: NativeAdView? = null
    /**
     * Set just before the request and cleared on success or failure, so at most one request is in
     * flight.
     */
    private var isLoadingAd = false

    init {
        mType = 2
        mMedSource = "ADMOB"
    }

    override fun loadLambdaAd() {
        if (isLoadingAd) {
            return
        }

        // Loads only when the held ad is consumed (or both are null) or has expired, so a fresh
        // unshown ad is never replaced.
        if (mOldAd == mNativeAd || isAdExpired()) {
            logAdEvent(1, AdLogParams.newLogParam("ADMOB"))
            val requestTime = System.currentTimeMillis()

            var adUnitId = mPlacementId
            if (LambdaAdSdk.isDebug) {
                adUnitId = "ca-app-pub-3940256099942544/2247696110"
            }

            // Falls back to the application when no context reference is held or it has been
            // cleared.
            val context: Context = mContext?.get() ?: application

            // Returns before isLoadingAd is set, so a missing placement does not block later
            // calls.
            if (adUnitId == null) {
                return
            }
            isLoadingAd = true

            val adLoader = AdLoader.Builder(context, adUnitId)
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(1)
                        .setMediaAspectRatio(1)
                        .build()
                )
                .forNativeAd {
                    // An expired ad was dropped (null); the one on screen stays to be destroyed at the next show.
                    mOldAd = mNativeAd ?: mOldAd
                    mNativeAd = it

                    // Ad values are in micros, e.g. 2,500,000 becomes a revenue of 2.5.
                    val adValue = it.findAdValue()
                    adValue?.let { value ->
                        mMyRevenue = value.value / 1000000.0
                    }

                    mPlacementName = it.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
                    isLoadingAd = false
                    mLoadTime = System.currentTimeMillis()

                    // Clears the pending timeout so it cannot report a failure for an ad that has
                    // arrived.
                    mHandle.removeCallbacksAndMessages(null)
                    val param = LambdaAd.LogAdEvent.LogParam()
                    // Whole seconds, truncated: a load of 2,900 ms logs 2.
                    param.loadTime = (System.currentTimeMillis() - requestTime) / 1000
                    param.revenue = getRevenue()
                    param.med_source = "ADMOB"
                    param.precisionType = adValue?.precision_num ?: -1
                    logAdEvent(2, param)

                    resetDelayTime()
                    mOnClose?.invoke(5)

                    // Paid events also record whether the bound view is on screen at that moment.
                    it.setOnPaidEventListener { paidValue ->
                        val revenue = paidValue.valueMicros / 1000000.0
                        val paidParam = LambdaAd.LogAdEvent.LogParam()
                        paidParam.revenue = revenue
                        paidParam.med_source = "ADMOB"
                        paidParam.isVisible = mNativeAdView?.getGlobalVisibleRect(Rect())
                        logAdEvent(8, paidParam, paidValue)
                    }
                }
                .withAdListener(object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        logAdEvent(7, AdLogParams.newLogParam("ADMOB"))
                        mOnClose?.invoke(14)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        onAdLoadFailed(loadAdError)
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(1)
                        .setMediaAspectRatio(0)
                        .build()
                )
                .build()

            adLoader.loadAd(AdRequest.Builder().build())

            // mTimeout is in seconds and zero disables it, e.g. 10 posts the check after 10,000
            // ms.
            if (LambdaAdSdk.mTimeout != 0) {
                mHandle.postDelayed({
                    // 广告加载超时
                    if (!isReady()) {
                        // Fires only if no ready ad exists by then.
                        onAdLoadFailed(LoadAdError(350741825, "Timeout", "Timeout", null, null))
                    }
                }, LambdaAdSdk.mTimeout * 1000L)
            }
        }
    }

    // 广告展示（NativeAdView）
    override fun showLambdaAd(viewGroup: ViewGroup, contentView: View?) {
        // When ads are removed the container is emptied and nothing is shown.
        if (isAdRemove()) {
            viewGroup.removeAllViews()
            return
        }

        if (contentView == null) {
            return
        }

        // The cast throws if contentView is not a NativeAdView.
        mNativeAdView = contentView as NativeAdView

        // Both the expired and the not-loaded branch end with mOnClose(4) and show nothing.
        if (!isReady()) {
            if (isAdExpired()) {
                adExpiredHandle()
            } else {
                val param = LambdaAd.LogAdEvent.LogParam()
                param.code = 4
                AdLogParams.fillErrorInfo(LambdaAd, 4, param, "ADMOB")
                logAdEvent(10, param)
            }

            mOnClose?.invoke(4)
            return
        }

        // A different ad is about to be shown, so the previously shown one is released first.
        if (mOldAd != mNativeAd) {
            mOldAd?.destroy()

            val param = AdLogParams.newLogParam("ADMOB")
            param.code = 0
            logAdEvent(4, param)
        }

        mNativeAd?.let { showNative(mNativeAdView, it) }

        viewGroup.removeAllViews()
        viewGroup.addView(mNativeAdView)

        // Compared before mOldAd is updated below, so the display event is logged once per new ad.
        if (mOldAd != mNativeAd) {
            val param = AdLogParams.newLogParam("ADMOB")
            param.isVisible = mNativeAdView?.getGlobalVisibleRect(Rect())
            logAdEvent(5, param)
            mOnClose?.invoke(10)
        }

        // Marks this ad as consumed; a repeat call redisplays it without logging or destroying
        // anything.
        mOldAd = mNativeAd

        if (mIsAutoLoad == true) {
            loadLambdaAd()
        }
    }

    override fun getRevenue(): Double? {
        return mMyRevenue
    }

    /*
     * 广告是否准备好
     */
    override fun isReady(): Boolean {
        mNativeAd?.let {
            // Ready only for an ad that has not yet been shown and has not expired.
            return mOldAd != mNativeAd && !isAdExpired()
        }

        return false
    }

    /*
     * 广告是否超时
     */
    private fun isAdExpired(): Boolean {
        // A non-positive expiredMs turns expiry off.
        return if (LambdaAdSdk.expiredMs > 0) {
            mLoadTime != 0L && (System.currentTimeMillis() - mLoadTime) > LambdaAdSdk.expiredMs
        } else false
    }

    private fun adExpiredHandle() {
        val param = LambdaAd.LogAdEvent.LogParam()
        param.code = 13
        AdLogParams.fillErrorInfo(LambdaAd, 13, param, "ADMOB")
        logAdEvent(10, param)

        // Dropping the ad makes mOldAd differ from it, and the still-set mLoadTime keeps
        // isAdExpired true, so the next loadLambdaAd request goes ahead.
        mNativeAd = null

        if (mIsAutoLoad == true) {
            loadLambdaAd()
        }
    }

    private fun showNative(nativeAdView: NativeAdView?, unifiedNativeAd: NativeAd) {
        // Each asset view is filled only if the layout provides it and it has the expected widget
        // type; others are skipped silently.
        nativeAdView?.let { it.setNativeAd(unifiedNativeAd) }

        // Set other ad assets.
        nativeAdView?.headlineView?.let {
            val headlineView = it as? TextView
            headlineView?.text = unifiedNativeAd.headline ?: ""
        }

        nativeAdView?.mediaView?.let {
            it.mediaContent = unifiedNativeAd.mediaContent
        }

        nativeAdView?.iconView?.let {
            val iconView = it as? ImageView
            iconView?.setImageDrawable(unifiedNativeAd.icon?.drawable)
        }

        nativeAdView?.bodyView?.let {
            val bodyView = it as? TextView
            bodyView?.text = unifiedNativeAd.body ?: ""
        }

        nativeAdView?.callToActionView?.let {
            val callToActionView = it as? Button
            callToActionView?.text = unifiedNativeAd.callToAction ?: ""
        }

        nativeAdView?.starRatingView?.let {
            val starRatingView = it as? RatingBar
            // With no rating, the bar shows 1 star.
            starRatingView?.rating = unifiedNativeAd.starRating?.toFloat() ?: 1f
        }

        nativeAdView?.advertiserView?.let {
            val advertiserView = it as? TextView
            advertiserView?.text = unifiedNativeAd.advertiser ?: ""
        }
    }

    private fun onAdLoadFailed(loadAdError: LoadAdError) {
        Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
        // Handle the failure by logging, altering the UI, and so on.
        val param = LambdaAd.LogAdEvent.LogParam()
        param.code = loadAdError.code
        param.errMsg = loadAdError.message
        param.med_source = "ADMOB"
        param.reload = reload
        logAdEvent(3, param)

        isLoadingAd = false
        // Also cancels the timeout check, so a timeout failure is not reported again when the real
        // failure arrives.
        mHandle.removeCallbacksAndMessages(null)
        if (mIsAutoLoad == true) {
            // delayMillis is read here, before addDelayTime runs below.
            mHandle.postDelayed({ loadLambdaAd() }, delayMillis)
        }

        addDelayTime()
        mOnClose?.invoke(6)
    }
}
