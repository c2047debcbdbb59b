/*
 * Loads and displays an AdMob adaptive banner for the shared ad framework and reports each stage
 * through logAdEvent and the mOnClose callback. loadLambdaAd sizes and builds a new AdView, and
 * its listener updates the shared flags: isLoadingAd blocks overlapping loads, fill marks a loaded
 * banner, and mLoadTime starts the expiry window. isReady combines these flags with the expiry
 * setting from LambdaAdSdk. showLambdaAd attaches the banner only when it is ready, then clears
 * fill so each load is shown once. destroy detaches and releases the view.
 */
package com.lambda.adlib.admob

import adlog.AdLogParams
import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.mediation.ad.LAdmobAd

import java.util.UUID

class LAdmobBannerAd : LAdmobAd() {
    private var mBanner: AdView? = null
    private var fill = false
    private var isLoadingAd = false
    private var mLoadTime: Long = 0
    private var TAG = "LAdmobBannerAd"

    init {
        mType = 1 // 广告类型-横幅广告
        mMedSource = "ADMOB"
    }

    override fun loadLambdaAd() {
        super.loadLambdaAd()
        // Returns while a request is outstanding; the listener clears the flag when the load
        // succeeds or fails.
        if (isLoadingAd) {
            return
        }
        val mContext = mContext ?: return
        val ctx = mContext.get() ?: return
        // The load-start event is logged before the placement check, so it is recorded even when
        // no request follows.
        logAdEvent(1,
            AdLogParams.newLogParam("ADMOB"))
        val startTime = System.currentTimeMillis()
        val displayMetrics = ctx.resources.displayMetrics
        val density = displayMetrics.density
        // Width in dp, truncated: 1080 px at density 2.625 gives 411.
        val dpWidth = (displayMetrics.widthPixels / density).toInt()
        // 按当前屏幕高度计算自适应横幅尺寸
        val resources: Resources? = (ctx.applicationContext ?: ctx).resources
        val screenHeightDp = if (resources != null && resources.displayMetrics != null && resources.configuration != null) {
            Math.round(resources.displayMetrics.heightPixels / resources.displayMetrics.density)
        } else {
            -1
        }
        val adSize: AdSize
        // Without usable resources the request falls back to AdSize.INVALID.
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID
        } else {
            // Height comes from the width band, is capped at 15% of screen height and at 90 dp,
            // and never drops below 50 dp. For 411 dp wide and 869 dp high: cap min(90, 130) = 90,
            // band height round(411 / 320 * 50) = 64, giving AdSize(411, 64).
            val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
            val bannerHeight = when {
                dpWidth > 655 -> Math.round(dpWidth / 728.0f * 90.0f)
                dpWidth > 632 -> 81
                dpWidth > 526 -> Math.round(dpWidth / 468.0f * 60.0f)
                dpWidth > 432 -> 68
                else -> Math.round(dpWidth / 320.0f * 50.0f)
            }
            adSize = AdSize(dpWidth, Math.max(Math.min(bannerHeight, maxHeight), 50))
        }

        var placementId = mPlacementId
        // Debug builds always use the fixed test unit in place of the configured placement.
        if (LambdaAdSdk.isDebug) {
            placementId = "ca-app-pub-3940256099942544/2014213617" // Admob横幅测试id
        }
        // Without an id no load starts, so later loads are not blocked.
        if (placementId == null) return
        isLoadingAd = true
        // The previous banner is destroyed before mBanner is pointed at the new view.
        mBanner?.destroy()
        val banner = AdView(ctx)
        banner.setAdSize(adSize)
        placementId?.let {
            banner.adUnitId = it
            banner.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            banner.adListener= object: AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    logAdEvent(7,
                        AdLogParams.newLogParam("ADMOB"))
                }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Clearing the flag lets the next loadLambdaAd call start a new request.
                    isLoadingAd = false
                    logAdEvent(3, LambdaAd.LogAdEvent.LogParam().apply {
                        this.code = loadAdError.code
                        this.errMsg = loadAdError.message
                        this.med_source = "ADMOB"
                    })
                    addDelayTime()
                    mOnClose?.invoke(6)
                }
                override fun onAdImpression() {
                    super.onAdImpression()
                    logAdEvent(5, AdLogParams.newLogParam("ADMOB"))
                }
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    fill = true
                    // Records which ad source served the banner, or an empty name when the
                    // response lacks one.
                    mPlacementName = banner.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""
                    isLoadingAd = false
                    // Starts the window that isAdExpired checks.
                    mLoadTime = System.currentTimeMillis()
                    logAdEvent(2,
                        LambdaAd.LogAdEvent.LogParam().apply {
                            // Whole seconds by integer division: 2500 ms is logged as 2.
                            this.loadTime = ((System.currentTimeMillis() - startTime) / 1000)
                            this.revenue = this@LAdmobBannerAd.getRevenue()
                            this.med_source = "ADMOB"
                        })
                    resetDelayTime()
                    mOnClose?.invoke(5)

                }
            }
            banner.onPaidEventListener= object : OnPaidEventListener {
                override fun onPaidEvent(adValue: AdValue) {
                    mPlacementName = banner.responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: ""

                    logAdEvent(8, LambdaAd.LogAdEvent.LogParam().apply {
                        // For example, 1500 micros becomes 0.0015.
                        this.revenue = adValue.valueMicros / 1000000.0 /* 单位为百万分之一 */
                        this.med_source = "ADMOB"
                    }, adValue)
                }
            }
        }
        mBanner = banner
        val loadResult = AdRequest.Builder()

        // 是否尝试展示可收缩横幅的广告
        if (tryCollapseBanner == true) {
            val extras: Bundle =
                bundleOf("collapsible" to "bottom")
            // Each collapsible request carries a fresh random id.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            loadResult.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        mBanner?.loadAd(AdRequest(loadResult))
        fill = false
    }

    override fun showLambdaAd(viewGroup: ViewGroup, view: View?) {
        // When ads are removed, the container is emptied even if a banner is already showing.
        if (this.isAdRemove()) {
            // 移除已经展示的广告
            viewGroup.removeAllViews()
            return
        }
        // An unready banner logs code 4 and passes 4 to mOnClose instead of being displayed.
        if (!this.isReady()) {
            val params = LambdaAd.LogAdEvent.LogParam()
            params.code = 4
            AdLogParams.fillErrorInfo(LambdaAd.Companion, 4, params, "ADMOB")

            logAdEvent(10, params)
            this.mOnClose?.invoke(4)
            return
        }
        viewGroup.removeAllViews()
        // Empties the banner's previous parent entirely, because Android's addView throws while
        // the view still has a parent.
        if (mBanner?.parent != null) {
            (mBanner?.parent as ViewGroup).removeAllViews()
        }
        val logParam = AdLogParams.newLogParam("ADMOB")
        logParam.code = 0
        logAdEvent(4, logParam)
        // 将横幅广告对象添加到传入的viewGroup中
        mBanner?.let { viewGroup.addView(it) }
        this.mOnClose?.invoke(10)
        // Clearing fill keeps isReady false until another load completes.
        fill = false
    }


    /**
     * 广告是否已过期
     * @return
     */
    private val isAdExpired: Boolean
        get() = LambdaAdSdk.expiredMs > 0 && mLoadTime != 0L && System.currentTimeMillis() - mLoadTime > LambdaAdSdk.expiredMs

    /**
     * Needs a banner, no load in flight, a completed fill and an unexpired load; with expiredMs
     * 300000, a banner loaded 400000 ms ago is not ready.
     */
    override fun isReady(): Boolean =
        mBanner != null && !isLoadingAd && fill && !isAdExpired

    override fun getAd(): Any? =
        mBanner

    // 销毁广告
    override fun destroy() {
        super.destroy()
        // Errors while detaching or destroying are printed, not thrown, and mBanner stays set if
        // the error comes before it is nulled.
        try {
            if (mBanner != null) {
                (mBanner!!.parent as ViewGroup?)?.removeView(mBanner)
                mBanner!!.destroy()
                mBanner = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns mMyRevenue, which this class never writes; onAdLoaded logs this same value as its
     * revenue.
     */
    override fun getRevenue(): Double? =
        mMyRevenue
}
