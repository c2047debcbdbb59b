/*
 * Loads and shows one rewarded ad through the Google Mobile Ads SDK, reporting each stage through
 * logAdEvent and the mOnClose callback. loadLambdaAd issues a request unless one is in flight or a
 * fresh ad is cached, and posts a timeout check on mHandle that leads to the same failure path as
 * an SDK load error. A successful load caches the ad, records mLoadTime and revenue, and clears
 * mHandle; a failure drops the ad and, with auto-load on, posts a retry. showLambdaAd checks
 * removal, canShow, connectivity and readiness in that order, then attaches content and paid-event
 * callbacks before showing. Dismissal or a failed show drops the ad and may start a new load.
 */
package com.lambda.adlib.admob

import adlog.AdLogParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import android.util.Log
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.mediation.ad.LAdmobAd

/** Lambda wrapper around Admob [RewardedAd]. */
class LAdmobRewardVideoAd : LAdmobAd() {

    private val TAG = "LAdmobRewardVideoAd"



    /** The reward ad. */
    private var mRewardedAd: RewardedAd? = null

    /** Is AdLoading */
    private var isLoadingAd = false



    init {
        mType = 3
        mMedSource = "ADMOB"
    }


    override fun loadLambdaAd() {
        super.loadLambdaAd()
        // A call while a request is in flight returns without issuing a second one.
        if (isLoadingAd) {
            return
        }

        // A cached ad that has not expired is kept, so no request is made.
        if (mRewardedAd != null && !isAdExpired()) {
            return
        }
        logAdEvent(1, AdLogParams.newLogParam("ADMOB"))
        // Captured so the success log can report how long the load took.
        val startLoadTime = System.currentTimeMillis()
        val adRequest = AdRequest.Builder()
        val adLoadResultCallback = AdRequest(adRequest)

        // The local copy shadows the property, so the debug override never changes the stored id.
        var mPlacementId = mPlacementId
        if (LambdaAdSdk.isDebug) {
            mPlacementId = "ca-app-pub-3940256099942544/5224354917"
        }

        // Falls back to application when mContext is null or its get() returns null.
        val adContext = mContext?.get() ?: application

        // Returns before isLoadingAd is set, so no load starts and no timeout is posted, though
        // event 1 was already logged.
        if (mPlacementId == null) {
            return
        }
        // Set before the request so reentrant calls hit the guard above.
        isLoadingAd = true
        RewardedAd.load(
            adContext,
            mPlacementId,
            adLoadResultCallback,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onAdLoadFailed(loadAdError)
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(TAG, "onAdLoaded.")
                    // isReady uses fill to detect a completed load whose ad has since gone or
                    // expired.
                    fill = true
                    val value = AdmobAdValueUtils.findAdValue(rewardedAd)
                    if (value != null) {
                        // Divides by a million, so a value of 2,500,000 gives 2.5.
                        mMyRevenue = value.value / 1000000.0
                    }

                    mPlacementName = rewardedAd.responseInfo.loadedAdapterResponseInfo?.let { it.adSourceName } ?: ""
                    mRewardedAd = rewardedAd
                    isLoadingAd = false
                    mLoadTime = System.currentTimeMillis()
                    // Removes every pending callback on mHandle, including the timeout check, so a
                    // late timeout cannot report this load as failed.
                    mHandle.removeCallbacksAndMessages(null)
                    logAdEvent(
                        2,
                        LambdaAd.LogAdEvent.LogParam().apply {
                            this.loadTime =
                                (System.currentTimeMillis() - startLoadTime) / 1000
                            this.revenue = this@LAdmobRewardVideoAd.getRevenue()
                            this.med_source = "ADMOB"
                        }
                    )
                    resetDelayTime()
                    mOnClose?.invoke(5)
                }
            }
        )
        fill = false
        // A timeout of 0 posts no check; a timeout of 10 runs checkLoadTimeout after 10,000 ms.
        if (LambdaAdSdk.mTimeout != 0) {
            mHandle.postDelayed(
                { checkLoadTimeout() },
                LambdaAdSdk.mTimeout * 1000L
            )
        }
    }

    override fun showLambdaAd(canShow: Boolean, isOnline: Boolean) {
        super.showLambdaAd(canShow, isOnline)
        // The first failing check logs event 10 with its code, invokes mOnClose and returns.
        if (isAdRemove()) {
            val param = LambdaAd.LogAdEvent.LogParam().apply { this.code = 3 }
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 3, param, "ADMOB")
            logAdEvent(10, param)
            mOnClose?.invoke(3)
            return
        }

        if (!canShow) {
            val param = LambdaAd.LogAdEvent.LogParam().apply { this.code = 8 }
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 8, param, "ADMOB")
            logAdEvent(10, param)
            mOnClose?.invoke(8)
            return
        }

        // Being offline reports the same code 8 as a refused show.
        if (!isOnline) {
            val param = LambdaAd.LogAdEvent.LogParam().apply { this.code = 8 }
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 8, param, "ADMOB")
            logAdEvent(10, param)
            mOnClose?.invoke(8)
            return
        }
        // A stale or missing ad is cleared and a new load starts; mOnClose receives 4 while the
        // logged code is 13.
        if (!isReady()) {
            val param = LambdaAd.LogAdEvent.LogParam().apply { this.code = 13 }
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 13, param, "ADMOB")
            logAdEvent(10, param)
            mOnClose?.invoke(4)
            mRewardedAd = null
            loadLambdaAd()
            return
        }

        // Callbacks are set on each show, replacing any from an earlier call.
        mRewardedAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    logAdEvent(7, AdLogParams.newLogParam("ADMOB"))
                    mOnClose?.invoke(14)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    val adErrorMsg = adError.message
                    Log.d(TAG, "onAdFailedToShowFullScreenContent: $adErrorMsg")
                    // The ad that failed to show is discarded, so the next load is not blocked by
                    // the cache guard.
                    mRewardedAd = null
                    LAMBDA_AD_SHOW = false
                    logAdEvent(6, LambdaAd.LogAdEvent.LogParam().apply {
                        this.code = adError.code
                        this.errMsg = adErrorMsg
                        this.med_source = "ADMOB"
                    })
                    if (mIsAutoLoad == true) {
                        loadLambdaAd()
                    }
                    mOnClose?.invoke(2)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "onAdShowedFullScreenContent.")
                    logAdEvent(5, AdLogParams.newLogParam("ADMOB"))
                    // Reset at the start of each showing, so only the reward listener given to
                    // show can set it for this ad.
                    mIsRewardFinish = false
                }

                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "onAdDismissedFullScreenContent.")
                    mRewardedAd = null
                    LAMBDA_AD_SHOW = false
                    if (mIsAutoLoad == true) {
                        loadLambdaAd()
                    }
                    // The caller gets 7 when a reward was earned during this showing, otherwise
                    // 11.
                    if (mIsRewardFinish) {
                        mOnClose?.invoke(7)
                    } else {
                        mOnClose?.invoke(11)
                    }
                    // Cleared so events after dismissal no longer reach this caller.
                    mOnClose = null
                }
            }
        mRewardedAd?.setOnPaidEventListener {
            // valueMicros divided by a million: 1,500 micros logs 0.0015.
            val value = it.valueMicros / 1000000.0
            try {
                val logParam = LambdaAd.LogAdEvent.LogParam().apply {
                    this.revenue = value
                    this.med_source = "ADMOB"
                    this.resp_id = mRewardedAd?.responseInfo?.responseId
                    // Milliseconds between the successful load and this paid event.
                    this.cache_time = System.currentTimeMillis() - mLoadTime
                }
                logAdEvent(8, logParam, it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        fill = false
        // With no context, returns after attaching callbacks but before logging or showing.
        val activity = mContext?.get() ?: return
        logAdEvent(4, AdLogParams.newLogParam("ADMOB").apply { this.code = 0 })
        LAMBDA_AD_SHOW = true
        mOnClose?.invoke(10)
        // The reward listener sets mIsRewardFinish, which the dismissal callback reads.
        mRewardedAd?.show(
            activity
        ) { _ ->
            mIsRewardFinish = true
        }
    }

    override fun isReady(): Boolean {
        // Report a fill whose ad is gone or expired
        if (fill && (mRewardedAd == null || isAdExpired())) {
            // Reports the placement id, or an empty string, and the milliseconds since the load.
            LambdaAdSdk.tryFixMaxIsReadyRetryBugCallBack?.invoke(
                mPlacementId ?: "",
                "ADMOB",
                System.currentTimeMillis() - mLoadTime
            )
        }
        // The same test that loadLambdaAd uses to skip a new request.
        return mRewardedAd != null && !isAdExpired()
    }

    private fun onAdLoadFailed(loadAdError: LoadAdError) {
        Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
        logAdEvent(3, LambdaAd.LogAdEvent.LogParam().apply {
            this.code = loadAdError.code
            this.errMsg = loadAdError.message
            this.med_source = "ADMOB"
            this.reload = this@LAdmobRewardVideoAd.reload
        })
        // Clears both guards checked by loadLambdaAd so a new request can start.
        mRewardedAd = null
        isLoadingAd = false
        // Also removes the posted timeout, so a timeout after an SDK failure does not report a
        // second failure.
        mHandle.removeCallbacksAndMessages(null)
        if (mIsAutoLoad == true) {
            // delayMillis is read here, before addDelayTime runs below.
            mHandle.postDelayed({ loadLambdaAd() }, delayMillis)
        }
        addDelayTime()
        mOnClose?.invoke(6)
    }

    override fun getRevenue() = mMyRevenue

    override fun destroy() {
        super.destroy()
        mRewardedAd = null
    }

    private fun isAdExpired(): Boolean {
        // With expiredMs 3,600,000, an ad loaded 3,600,001 ms ago is expired; expiredMs 0 or
        // mLoadTime 0 means it never expires.
        return LambdaAdSdk.expiredMs > 0 && mLoadTime != 0L && System.currentTimeMillis() - mLoadTime > LambdaAdSdk.expiredMs
    }

    private var fill = false

    private var mLoadTime = 0L

    // Treats a load that is still not ready after the SDK timeout as failed
    private fun checkLoadTimeout() {
        // A ready ad means the load finished before the timeout.
        if (this@LAdmobRewardVideoAd.isReady()) {
            return
        }
        // Builds a load error so the timeout follows the same failure path as an SDK error.
        onAdLoadFailed(LoadAdError(350741825, "Timeout", "Timeout", null, null))
    }
}
