/*
 * Wraps the Google Mobile Ads rewarded interstitial format in the LAdmobAd base class. It loads
 * one ad at a time, keeps it until it is shown or expires, and reports each stage through
 * logAdEvent and numeric codes passed to mOnClose. loadLambdaAd skips overlapping or redundant
 * loads, starts the SDK load and may schedule a timeout that reuses the failure path. showLambdaAd
 * runs a chain of guards before it attaches full-screen and paid-event callbacks and calls show.
 * mAd, isLoadingAd and mLoadTime are shared state, and mHandle carries both the timeout and the
 * auto-reload retry.
 */
package com.lambda.adlib.admob

import adlog.AdLogParams
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.mediation.ad.LAdmobAd

class LAdmobRewardInterstitialAd : LAdmobAd() {
    /**
     * Null means no ad is cached; it is cleared on expiry, failed load, failed show, dismissal and
     * destroy.
     */
    private var mAd: RewardedInterstitialAd? = null
    /**
     * Set just before the SDK load and cleared on success or failure, so repeated loadLambdaAd
     * calls return early in between.
     */
    private var isLoadingAd: Boolean = false
    /**
     * Wall-clock milliseconds of the last successful load; 0 means never loaded, which isAdExpired
     * treats as not expired.
     */
    private var mLoadTime = 0L
    private val TAG = "RewardInterstitialAd"

    init {
        mType = 6
        mMedSource = "ADMOB"
    }

    override fun isReady(): Boolean {
        if (mAd != null && !isAdExpired()) {
            return true
        }
        return false
    }

    private fun isAdExpired(): Boolean {
        // Expiry applies only when expiredMs is positive, e.g. expiredMs 3600000 and a load at
        // 1000 give expired at time 3601001, since 3600001 > 3600000.
        if (LambdaAdSdk.expiredMs > 0 && mLoadTime != 0L && System.currentTimeMillis() - mLoadTime > LambdaAdSdk.expiredMs) {
            return true
        }
        return false
    }

    private fun adExpiredHandle() {
        val logParam = LogAdEvent.LogParam()
        logParam.code = 13
        AdLogParams.fillErrorInfo(LambdaAd.Companion, 13, logParam, "ADMOB")
        logAdEvent(10, logParam)
        //To load new Ad.
        mAd = null
        loadLambdaAd()
    }

    private fun onAdLoadFailed(loadAdError: LoadAdError) {
        Log.d(TAG, ("onAdFailedToLoad: " + loadAdError.message))

        logAdEvent(
            3,
            LogAdEvent.LogParam().apply {
                code = loadAdError.code
                errMsg = loadAdError.message
                med_source = "ADMOB"
                reload = this@LAdmobRewardInterstitialAd.reload
            }
        )

        mAd = null
        isLoadingAd = false
        // Clears the pending timeout and any earlier retry, so at most one retry from this path is
        // queued.
        mHandle.removeCallbacksAndMessages(null)
        if (mIsAutoLoad == true) {
            mHandle.postDelayed({
                loadLambdaAd()
            }, delayMillis)
        }
        // delayMillis was already read when the retry was posted, so addDelayTime does not affect
        // the retry just queued.
        addDelayTime()
        mOnClose?.invoke(6)
    }

    override fun loadLambdaAd() {
        super.loadLambdaAd()
        // Returns early while a load is in flight or a cached ad is still fresh.
        if (isLoadingAd) {
            return
        }

        if (mAd != null && !isAdExpired()) {
            return
        }

        // The request event is logged before the null-id check, so a null placement id logs a
        // request without loading.
        logAdEvent(1, AdLogParams.newLogParam("ADMOB"))

        val startTime = System.currentTimeMillis()
        var admobId = mPlacementId
        if (LambdaAdSdk.isDebug) {
            admobId = "ca-app-pub-3940256099942544/5354046379"
        }
        val adRequest = AdRequest.Builder().build()

        if (admobId == null) {
            return
        }
        isLoadingAd = true
        // Falls back to application when the weak context reference is empty.
        RewardedInterstitialAd.load(mContext?.get() ?: application, admobId,
            adRequest, object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    Log.d(TAG, "onAdLoaded.")
                    val adValue = AdmobAdValueUtils.findAdValue(ad)
                    if (adValue != null) {
                        // Divides by 1e6, so a value of 2500 becomes 0.0025.
                        mMyRevenue = adValue.value / 1e6
                    }
                    // Empty string when the response has no loaded adapter info.
                    mPlacementName = ad.responseInfo.loadedAdapterResponseInfo?.adSourceName ?: ""
                    mAd = ad
                    isLoadingAd = false
                    mLoadTime = System.currentTimeMillis()
                    // Cancels the pending timeout so it cannot report a failure after this
                    // success.
                    mHandle.removeCallbacksAndMessages(null)
                    logAdEvent(2, LogAdEvent.LogParam().apply {
                        // Integer division gives whole seconds, e.g. 2700 ms becomes 2.
                        loadTime = (System.currentTimeMillis() - startTime) / 1000
                        revenue = this@LAdmobRewardInterstitialAd.getRevenue()
                        med_source = "ADMOB"
                    })
                    resetDelayTime()
                    mOnClose?.invoke(5)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onAdLoadFailed(loadAdError)
                }
            })

        // Report a timeout failure if nothing has loaded in time
        if (LambdaAdSdk.mTimeout != 0) {
            // Uses isReady at firing time, e.g. mTimeout 10 gives a 10000 ms delay; onAdLoadFailed
            // then clears isLoadingAd even if the SDK callback arrives later.
            mHandle.postDelayed({
                if (!isReady()) {
                    onAdLoadFailed(LoadAdError(350741825, "Timeout", "Timeout", null, null))
                }
            }, LambdaAdSdk.mTimeout * 1000L)
        }
    }

    override fun showLambdaAd(isRetry: Boolean, isVisible: Boolean) {
        super.showLambdaAd(isRetry, isVisible)
        // Guards run in order: removal (code 3), not a retry (8), not visible (8), not ready (4);
        // each one calls mOnClose and returns without showing.
        if (isAdRemove()) {
            val logParam = LogAdEvent.LogParam()
            logParam.code = 3
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 3, logParam, "ADMOB")
            logAdEvent(10, logParam)
            mOnClose?.invoke(3)
            return
        }

        if (!isRetry) {
            val logParam =
                LogAdEvent.LogParam()
            logParam.code = 8
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 8, logParam, "ADMOB")
            logAdEvent(10, logParam)
            mOnClose?.invoke(8)
            return
        }

        if (!isVisible) {
            val logParam =
                LogAdEvent.LogParam()
            logParam.code = 8
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 8, logParam, "ADMOB")
            logAdEvent(10, logParam)
            mOnClose?.invoke(8)
            return
        }

        if (!isReady()) {
            // An expired ad logs code 13 and starts a reload instead of logging code 4, but
            // mOnClose still receives 4.
            if (isAdExpired()) {
                adExpiredHandle()
            } else {
                val logParam = LogAdEvent.LogParam()
                logParam.code = 4
                AdLogParams.fillErrorInfo(LambdaAd.Companion, 4, logParam, "ADMOB")
                logAdEvent(10, logParam)
            }
            mOnClose?.invoke(4)
            return
        }

        // Callbacks are attached at show time, so they act on the ad held right now.
        mAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                mAd = null
                LAMBDA_AD_SHOW = false
                logAdEvent(
                    6,
                    LogAdEvent.LogParam().apply {
                        code = adError.code
                        errMsg = adError.message
                        med_source = "ADMOB"
                    }
                )
                if (mIsAutoLoad == true) {
                    loadLambdaAd()
                }
                mOnClose?.invoke(2)
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent.")
                logAdEvent(
                    5,
                    AdLogParams.newLogParam("ADMOB")
                )
                // Resets the reward flag; the reward listener passed to show sets it, and
                // dismissal reads it to choose 7 or 11.
                mIsRewardFinish = false
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "onAdDismissedFullScreenContent.")
                mAd = null
                LAMBDA_AD_SHOW = false
                if (mIsAutoLoad == true) {
                    loadLambdaAd()
                }
                if (mIsRewardFinish) {
                    mOnClose?.invoke(7)
                } else {
                    mOnClose?.invoke(11)
                }
                // Detaching mOnClose means later load events from this instance reach no caller.
                mOnClose = null
            }

            override fun onAdClicked() {
                logAdEvent(
                    7,
                    AdLogParams.newLogParam("ADMOB")
                )

                mOnClose?.invoke(14)
            }
        }

        mAd?.onPaidEventListener = OnPaidEventListener { adValue ->
            val revenue = (adValue.valueMicros / 1e6).toDouble()
            try {
                val logParam = LogAdEvent.LogParam().apply {
                    this.revenue = revenue
                    med_source = "ADMOB"
                    resp_id = mAd?.responseInfo?.responseId
                    cache_time = System.currentTimeMillis() - mLoadTime
                }

                logAdEvent(8, logParam, adValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // If the context reference is gone, nothing is logged, show is not called and mOnClose is
        // not invoked.
        val activity = mContext?.get()
        if (activity != null) {
            val logParam = AdLogParams.newLogParam("ADMOB")
            logParam.code = 0
            logAdEvent(
                4,
                logParam
            )
            // Set before show; the failed-show and dismissal callbacks reset it to false.
            LAMBDA_AD_SHOW = true
            mOnClose?.invoke(10)
            mAd?.show(activity) {
                mIsRewardFinish = true
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // Dropped after base cleanup so isReady returns false.
        mAd = null
    }

    override fun getRevenue(): Double? {
        // Revenue estimated at load time; null if no ad value was found.
        return mMyRevenue
    }
}
