/*
 * Loads, caches and shows one full-screen interstitial ad through the mobile ads SDK, and reports
 * each stage through logAdEvent codes and mOnClose codes. loadLambdaAd starts a request only when
 * no usable ad is cached and none is loading. It may also arm a timeout on mHandle that reports a
 * failure if the ad is still not ready. The load callbacks, the timeout and onAdLoadFailed share
 * isLoadingAd, fill, mLoadTime and mInterstitialAd, and every load outcome clears the pending
 * mHandle tasks. showLambdaAd checks removal, then permission, then isReady, and attaches the show
 * callbacks and the paid listener before calling show. A dismissal or a failure to show drops the
 * ad and, with auto-load on, requests the next one.
 */
package com.lambda.adlib.admob

import adlog.AdLogParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import android.util.Log
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAd.LogAdEvent.LogParam
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.mediation.ad.LAdmobAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * 谷歌插屏广告
 */
class LAdmobInterstitialAd : LAdmobAd() {

    private val TAG = "LAdmobInterstitialAd"

    private var mInterstitialAd: InterstitialAd? = null

    private var isLoadingAd: Boolean = false //是否正在加载广告
    /**
     * Zero means no ad has loaded yet, and isAdExpired then never reports expiry.
     */
    private var mLoadTime: Long = 0L //载入广告的时间戳

    init {
        mType = 4
        mMedSource = "ADMOB"
    }

    /**
     * Set when a load succeeds and cleared once a show starts. When it is true but no usable ad is
     * held, isReady fires the fix-up callback.
     */
    private var fill = false //是否拿到了广告FillCallBack

    override fun loadLambdaAd() {
        super.loadLambdaAd()
        if (isLoadingAd) {
            // Ad already loading.
            return
        }
        // A cached ad that has not expired makes this call a no-op, so repeated calls do not
        // replace a ready ad.
        if (mInterstitialAd == null || isAdExpired()) {
            logAdEvent(1, AdLogParams.newLogParam("ADMOB"))
            val start = System.currentTimeMillis()
            val adRequest = AdRequest(AdRequest.Builder())
            // Debug builds use a fixed test unit ID instead of mPlacementId.
            val id = if (LambdaAdSdk.isDebug) "ca-app-pub-3940256099942544/1033173712" else mPlacementId
            //如果没有提前设置Context，则使用全局ApplicationContext
            val context = this.mContext?.get() ?: application
            // Event 1 has already been logged here, but isLoadingAd stays false, so a later call
            // can still try again.
            if (id == null) {
                return
            }
            isLoadingAd = true

            InterstitialAd.load(
                context,
                id,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Handle the error.
                        //获取到广告错误处理
                        this@LAdmobInterstitialAd.onAdLoadFailed(adError)
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        //获取到广告请求成功处理
                        Log.d(TAG, "onAdLoaded.")
                        // Once this is true, a later isReady finding the ad gone or expired fires
                        // the fix-up callback.
                        fill = true
                        //查询广告收益
                        val adVal = AdmobAdValueUtils.findAdValue(ad)
                        adVal?.let {
                            // The value is in micros, so 1_500_000 becomes 1.5.
                            this@LAdmobInterstitialAd.mMyRevenue =
                                it.value / 1_000_000.toDouble()
                        }

                        mPlacementName = ad.responseInfo.loadedAdapterResponseInfo?.let { it.adSourceName } ?: ""
                        mInterstitialAd = ad

                        //标记加载广告完成，载入广告的时间戳
                        this@LAdmobInterstitialAd.isLoadingAd = false
                        this@LAdmobInterstitialAd.mLoadTime = System.currentTimeMillis()
                        //移除加载超时回调
                        this@LAdmobInterstitialAd.mHandle.removeCallbacksAndMessages(null)
                        //记录各类信息参数
                        this@LAdmobInterstitialAd.logAdEvent(
                            2,
                            LogParam().apply {
                                // This is whole seconds, truncated: a load taking 2900 ms logs 1.
                                loadTime = (System.currentTimeMillis() - start) / 1000
                                revenue = this@LAdmobInterstitialAd.getRevenue()
                                med_source = "ADMOB"
                                precisionType = adVal?.precision_num ?: -1
                            })
                        //重置延时时间
                        this@LAdmobInterstitialAd.resetDelayTime()
                        //触发广告加载成功回调
                        this@LAdmobInterstitialAd.mOnClose?.invoke(5)
                    }
                })
            // fill is cleared right after the request starts, so a stale true from an earlier load
            // does not carry into this attempt.
            fill = false
            //设置加载超时
            if (LambdaAdSdk.mTimeout != 0) {
                // 设置超时时间
                mHandle.postDelayed({ //超时之后，且没有加载成功触发一次加载失败任务
                    // The success path removes this task, so it mainly fires on a slow load. The
                    // isReady check still stops a false failure if the ad has already arrived.
                    if (!this.isReady()) {
                        //加载失败超时
                        this.onAdLoadFailed(
                            LoadAdError(
                                350741825,
                                "Timeout",
                                "Timeout",
                                null,
                                null
                            )
                        )
                    }
                }, LambdaAdSdk.mTimeout * 1000L)
            }
        }
    }

    /**
     * 加载广告失败
     */
    private fun onAdLoadFailed(loadAdError: LoadAdError) {
        Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
        //记录各类信息参数
        var logParam = LogParam().apply {
            code = loadAdError.code
            errMsg = loadAdError.message
            med_source = "ADMOB"
            // Both SDK failures and the timeout arrive here, and each one is logged as event 3.
            reload = this@LAdmobInterstitialAd.reload
        }
        this.logAdEvent(3, logParam)
        //手动清空广告，表示当前广告加载异常
        mInterstitialAd = null
        //标记加载广告为失败完成
        isLoadingAd = false
        //移除加载超时任务，因为广告加载已经完成（失败了）
        mHandle.removeCallbacksAndMessages(null)
        // delayMillis is read here, before addDelayTime runs below, so the retry uses the delay
        // that was current when the failure happened.
        if (mIsAutoLoad == true)
            mHandle.postDelayed({
                retryLoad(this)
            }, delayMillis)

        //重置下次加载时间戳
        addDelayTime()
        //对外回调加载失败
        mOnClose?.invoke(6)
    }

    /**
     * 广告收益回调
     */
    private fun handlePaidEvent(ad: LambdaAd, adValue: AdValue) {
        val revenue = adValue.valueMicros / 1_000_000.toDouble()
        // Exceptions from logging are printed and swallowed, so a paid event never throws back
        // into the SDK listener.
        try {
            ad.logAdEvent(
                8, LogParam().apply {
                    this.revenue = revenue
                    this.med_source = "ADMOB"
                    this.resp_id = mInterstitialAd?.responseInfo?.responseId
                    // This is milliseconds from the last successful load to the paid event.
                    this.cache_time = System.currentTimeMillis() - this@LAdmobInterstitialAd.mLoadTime
                }, adValue
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重新加载
     */
    private fun retryLoad(ad: LAdmobInterstitialAd) {
        ad.loadLambdaAd()
    }

    /**
     * 判断广告是否准备就绪
     */
    override fun isReady(): Boolean {
        // This only fires when a load has filled but the ad is now null or expired. It reports the
        // placement, the source and the ad's age in milliseconds.
        if (fill && (mInterstitialAd == null || isAdExpired())) {
            LambdaAdSdk.tryFixMaxIsReadyRetryBugCallBack?.invoke(
                mPlacementId ?: "",
                "ADMOB",
                System.currentTimeMillis() - this.mLoadTime
            )
        }
        return mInterstitialAd != null && !isAdExpired()
    }

    override fun showLambdaAd(allowShow: Boolean, remove: Boolean) {
        super.showLambdaAd(allowShow, remove)
        // The checks run in a fixed order, removed, then not allowed, then not ready. Each one
        // logs event 10 with its own code and returns before anything is shown.
        if (isAdRemove()) {
            //广告已移除，不再显示广告
            val logParam = LogParam().apply {
                code = 3
            }
            AdLogParams.fillErrorInfo(LambdaAd, 3, logParam, "ADMOB")
            logAdEvent(10, logParam)
            mOnClose?.invoke(3)
            return
        }
        if (!allowShow) {
            //不允许在此时展示广告
            val logParam = LogParam().apply {
                code = 8
            }
            AdLogParams.fillErrorInfo(LambdaAd, 8, logParam, "ADMOB")
            logAdEvent(10, logParam)
            mOnClose?.invoke(8)
            return
        }
        if (!isReady()) {
            //广告没有准备好
            val logParam = LogParam().apply {
                code = 13
            }
            AdLogParams.fillErrorInfo(LambdaAd, 13, logParam, "ADMOB")
            logAdEvent(10, logParam)
            // Not ready is reported to callers as 4, while it is logged with code 13.
            mOnClose?.invoke(4)
            // Clearing the ad first makes the loadLambdaAd below start a new request even if an
            // expired ad was still held, unless a load is already running.
            mInterstitialAd = null
            //尝试重新加载广告
            loadLambdaAd()
            return
        }
        // The callbacks are attached on every show attempt, before show is called, so the first
        // show events are not missed.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                //广告显示时的回调处理
                Log.d(TAG, "onAdShowedFullScreenContent.")
                this@LAdmobInterstitialAd.logAdEvent(
                    5,
                    AdLogParams.newLogParam("ADMOB")
                )
            }

            override fun onAdDismissedFullScreenContent() {
                //广告关闭（消失）时的回调处理
                Log.d(TAG, "onAdDismissedFullScreenContent.")
                mInterstitialAd = null
                //标记广告正在显示为false
                LambdaAd.LAMBDA_AD_SHOW = false
                //自动加载下一个广告
                if (mIsAutoLoad == true)
                    loadLambdaAd()
                mOnClose?.invoke(1)
                // mOnClose is dropped after the dismissal report, so the listener of a finished
                // show gets no later events from this object.
                mOnClose = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                //广告展示失败时的回调处理
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                mInterstitialAd = null
                //标记广告正在显示为false
                LambdaAd.LAMBDA_AD_SHOW = false
                val logParams = LogParam().apply {
                    code = adError.code
                    errMsg = adError.message
                    med_source = "ADMOB"
                }
                this@LAdmobInterstitialAd.logAdEvent(6, logParams)
                //加载下一个广告
                if (mIsAutoLoad == true)
                    loadLambdaAd()
                // Unlike dismissal, a failure to show keeps mOnClose in place.
                mOnClose?.invoke(2)
            }

            override fun onAdClicked() {
                //广告被点击的回调处理
                this@LAdmobInterstitialAd.logAdEvent(
                    7,
                    AdLogParams.newLogParam("ADMOB")
                )
                mOnClose?.invoke(14)
            }
        }
        mInterstitialAd?.onPaidEventListener = OnPaidEventListener { adValue: AdValue ->
            handlePaidEvent(
                this@LAdmobInterstitialAd,
                adValue
            )
        } as OnPaidEventListener
        // Clearing fill here stops isReady from firing the fix-up callback after this ad is
        // consumed and nulled on dismissal.
        fill = false
        // If mContext holds no live reference, nothing is logged and nothing is shown, and
        // mOnClose is not called.
        mContext?.get()?.let {
            val logParams = AdLogParams.newLogParam("ADMOB")
                .apply {
                    code = 0
                }
            logAdEvent(4, logParams)
            //标记广告正在显示
            LambdaAd.LAMBDA_AD_SHOW = true
            // Callers receive 10 and LAMBDA_AD_SHOW is set before show is called.
            mOnClose?.invoke(10)
            mInterstitialAd?.show(it)
        }
    }

    /**
     * 查询广告是否超时（以最后一次载入广告的时间为准评估）
     */
    private fun isAdExpired() =
        LambdaAdSdk.expiredMs > 0 && mLoadTime != 0L && System.currentTimeMillis() - mLoadTime > LambdaAdSdk.expiredMs

    override fun getRevenue(): Double? {
        // mMyRevenue is set from the value found at load time.
        return mMyRevenue
    }

    override fun destroy() {
        super.destroy()
        //置空广告资源
        mInterstitialAd = null
    }
}
