/*
 * Loads, caches and shows an AdMob app-open ad on top of the shared LAdmobAd base, reporting every
 * stage through logAdEvent and the mOnClose callback. loadLambdaAd requests an ad, and the load
 * callback or a timeout posted on mHandle either stores it in appOpenAd or calls onAdLoadFailed,
 * which may schedule a retry. showLambdaAd checks removal, permission and readiness, attaches show
 * and paid-event callbacks, then shows the cached ad. The flag isLoadingAd and the timestamp
 * mLoadTime together decide whether a new load may start and whether the cached ad is still
 * usable.
 */
package com.lambda.adlib.admob

import adlog.AdLogParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.mediation.ad.LAdmobAd

class LAdmobOpenAd : LAdmobAd() {
    private val TAG = "LAdmobOpenAd"
    /**
     * Set just before AppOpenAd.load and cleared on success or failure, so repeated loadLambdaAd
     * calls do not start a second request.
     */
    private var isLoadingAd = false
    private var appOpenAd: AppOpenAd? = null

    init {
        mType = 5
        mMedSource = "ADMOB"
    }


    /**
     * Shared by the SDK failure callback and the custom timeout. It clears mHandle first, which
     * cancels any pending timeout, then posts a retry using the current delayMillis before
     * addDelayTime runs, so the retry waits the old delay.
     */
    private fun onAdLoadFailed(loadAdError: LoadAdError) {
        Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
        logAdEvent(3, LambdaAd.LogAdEvent.LogParam().apply {
            code = loadAdError.code
            errMsg = loadAdError.message
            med_source = "ADMOB"
            reload = this@LAdmobOpenAd.reload
        })
        appOpenAd = null
        isLoadingAd = false
        mHandle.removeCallbacksAndMessages(null)
        if (mIsAutoLoad == true) {
            mHandle.postDelayed({
                loadLambdaAd()
            }, delayMillis)
        }
        addDelayTime()
        mOnClose?.invoke(6)
    }

    /**
     * Wall-clock time of the last successful load; 0 means no ad has loaded yet, which keeps
     * isAdExpired false.
     */
    private var mLoadTime: Long = 0

    /**
     * Cache timeout
     */
    private fun adExpiredHandle() {
        val param = LambdaAd.LogAdEvent.LogParam()
        param.code = 13
        AdLogParams.fillErrorInfo(LambdaAd.Companion, 13, param, "ADMOB")
        logAdEvent(10, param)
        appOpenAd = null
        loadLambdaAd()
    }

    /**
     * True only when expiry is configured and an ad has loaded; with expiredMs 3600000 and
     * mLoadTime t, it turns true at t + 3600001 ms.
     */
    private val isAdExpired: Boolean
        get() = LambdaAdSdk.run {
            expiredMs > 0 && mLoadTime != 0L && System.currentTimeMillis() - mLoadTime > expiredMs
        }

    override fun loadLambdaAd() {
        super.loadLambdaAd()
        // A cached ad that has not expired is kept, so the call does nothing; an expired one falls
        // through and is replaced.
        if (isLoadingAd) return
        if (appOpenAd != null && !isAdExpired) return
        logAdEvent(1, AdLogParams.newLogParam("ADMOB"))
        val startTime = System.currentTimeMillis()
        val adLoadResult = AdRequest.Builder()
        val adLoadResultCallback = AdRequest(adLoadResult)
        // In debug builds a fixed placement id is used in place of mPlacementId; a null id ends
        // the call after event 1 is logged, before isLoadingAd is set.
        val placementId = (if (LambdaAdSdk.isDebug)
            "ca-app-pub-3940256099942544/9257395921" else mPlacementId)
            ?: return
        isLoadingAd = true
        AppOpenAd.load(
            mContext?.get() ?: application,
            placementId, adLoadResultCallback, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d(TAG, "onAdLoaded.")
                    val adValue = AdmobAdValueUtils.findAdValue(ad)
                    adValue?.let {
                        // The AdValue value is in micros, so 2500 becomes 0.0025.
                        mMyRevenue = it.value.toDouble() / 1000000
                    }

                    mPlacementName = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                    appOpenAd = ad
                    isLoadingAd = false
                    mLoadTime = System.currentTimeMillis()
                    // Cancels the pending timeout so it cannot report a failure for an ad that did
                    // load.
                    mHandle.removeCallbacksAndMessages(null)
                    logAdEvent(2, LambdaAd.LogAdEvent.LogParam().apply {
                        loadTime = (System.currentTimeMillis() - startTime) / 1000
                        revenue = this@LAdmobOpenAd.getRevenue()
                        med_source = "ADMOB"
                        precisionType = adValue?.precision_num ?: -1
                    })
                    resetDelayTime()
                    // call back
                    mOnClose?.invoke(5)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onAdLoadFailed(loadAdError)
                }
            })
        // A zero mTimeout disables the timeout; otherwise, after mTimeout seconds with no ready
        // ad, the load is handled as a failure with its own error code.
        if (LambdaAdSdk.mTimeout != 0) {
            mHandle.postDelayed({
                if (!isReady()) {
                    // Custom Ad loading timeout
                    onAdLoadFailed(LoadAdError(350741825, "Timeout", "Timeout", null, null))
                }
            }, LambdaAdSdk.mTimeout * 1000L)
        }
    }


    override fun isReady(): Boolean {
        return appOpenAd != null && !isAdExpired
    }


    override fun showLambdaAd(canShow: Boolean, isForced: Boolean) {
        super.showLambdaAd(canShow, isForced)
        // The checks run in a fixed order: ad removal, then canShow, then readiness, and each one
        // reports its own code to mOnClose.
        if (isAdRemove()) {
            val param = LambdaAd.LogAdEvent.LogParam()
            param.code = 3
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 3, param, "ADMOB")
            logAdEvent(10, param)
            mOnClose?.invoke(3)
            return
        }
        val activity = mContext?.get()
        if (!canShow) {
            val param = LambdaAd.LogAdEvent.LogParam()
            param.code = 8
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 8, param, "ADMOB")
            logAdEvent(10, param)
            mOnClose?.invoke(8)
            return
        }
        if (!isReady()) {
            // An expired ad is logged and reloaded through adExpiredHandle; a missing one is
            // logged with code 4. Both cases pass 4 to mOnClose.
            if (isAdExpired) {
                adExpiredHandle()
            } else {
                val param = LambdaAd.LogAdEvent.LogParam()
                param.code = 4
                AdLogParams.fillErrorInfo(LambdaAd.Companion, 4, param, "ADMOB")
                logAdEvent(10, param)
            }
            mOnClose?.invoke(4)
            return
        }

        // The callbacks are attached on each show, just before the ad is displayed.
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                // The ad is single-use, so it is dropped on failure as well as on dismissal.
                appOpenAd = null
                LambdaAd.LAMBDA_AD_SHOW = false
                logAdEvent(6, LambdaAd.LogAdEvent.LogParam().apply {
                    code = adError.code
                    errMsg = adError.message
                    med_source = "ADMOB"
                })
                if (mIsAutoLoad == true) {
                    loadLambdaAd()
                }
                mOnClose?.invoke(2)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent.")
                logAdEvent(5, AdLogParams.newLogParam("ADMOB"))
            }


            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "onAdDismissedFullScreenContent.")
                appOpenAd = null
                LambdaAd.LAMBDA_AD_SHOW = false
                if (mIsAutoLoad == true) {
                    loadLambdaAd()
                }
                mOnClose?.invoke(1)
                // Cleared after the dismiss code is sent, so later events from this instance no
                // longer reach that listener.
                mOnClose = null
            }

            override fun onAdClicked() {
                logAdEvent(7, AdLogParams.newLogParam("ADMOB"))
                mOnClose?.invoke(14)
            }
        }
        appOpenAd?.setOnPaidEventListener { adValue: AdValue ->
            try {
                val value = adValue.valueMicros.toDouble() / 1000000
                logAdEvent(8, LambdaAd.LogAdEvent.LogParam().apply {
                    revenue = value
                    med_source = "ADMOB"
                    resp_id = appOpenAd?.responseInfo?.responseId
                    // Time in ms between the load finishing and this paid event.
                    cache_time = System.currentTimeMillis() - mLoadTime
                }, adValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The ad is shown only while mContext still holds a reference; mOnClose gets 10 before
        // show is called.
        activity?.let {
            logAdEvent(4, AdLogParams.newLogParam("ADMOB").apply {
                code = 0
            })
            LambdaAd.LAMBDA_AD_SHOW = true
            // call back
            mOnClose?.invoke(10)
            appOpenAd?.show(it)
        }
    }


    override fun destroy() {
        super.destroy()
        appOpenAd = null
    }

    override fun getRevenue(): Double? {
        return mMyRevenue
    }

    override fun init(context: Context, placementId: String?) {
        super.init(context, placementId)
        // Sets the same type and source values as the constructor again after the base init has
        // run.
        mType = 5
        mMedSource = "ADMOB"
    }

}
