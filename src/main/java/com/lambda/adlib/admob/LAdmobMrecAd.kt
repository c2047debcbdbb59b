/*
 * Loads a 300 by 250 inline adaptive banner into a fresh AdView on each load and places that view
 * into a caller's container on show. loadLambdaAd destroys the previous view, builds and wires the
 * new one, stores it in mBanner and then starts its request. The listener sets fill, isLoadingAd
 * and mLoadTime, and isReady needs all of them plus an unexpired load. Showing clears fill, so
 * each successful load can be shown once. destroy detaches and releases the view.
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
import android.view.View
import android.view.ViewGroup
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAd.LogAdEvent.LogParam
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.mediation.ad.LAdmobAd
import java.util.UUID

/**
 * 谷歌中等尺寸高广告
 */
class LAdmobMrecAd : LAdmobAd() {

    private var TAG: String = "LAdmobInlineAdaptiveBannerAd"

    private var mBanner: AdView? = null

    private var isLoadingAd: Boolean = false //是否正在加载广告
    private var mLoadTime: Long = 0L //载入广告的时间戳

    init {
        mType = 7
        mMedSource = "ADMOB"
    }

    private var fill = false //是否拿到了广告FillCallBack

    override fun loadLambdaAd() {
        super.loadLambdaAd()
        if (isLoadingAd) {
            // Ad already loading.
            return
        }
        logAdEvent(1, AdLogParams.newLogParam("ADMOB"))
        val start = System.currentTimeMillis()
        // With no live context the method returns after logging event 1, without marking a load in
        // progress.
        val context = this.mContext?.get() ?: return
        val adSize = AdSize.getInlineAdaptiveBannerAdSize(300, 250)


        //设置加载广告ID
        val id = (if (LambdaAdSdk.isDebug) "ca-app-pub-3940256099942544/2014213617" else mPlacementId) ?: return
        //标记广告加载中
        isLoadingAd = true

        //销毁当前广告对象
        mBanner?.destroy()
        //创建一个新的广告对象
        val adView = AdView(context)
        //设置广告尺寸
        adView.setAdSize(adSize)
        //如果ID存在则设置广告ID
        if (id != null) {
            adView.setAdUnitId(id)
            adView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            //设置广告回调
            adView.adListener = object : AdListener() {
                override fun onAdImpression() {
                    super.onAdImpression()
                    this@LAdmobMrecAd.logAdEvent(
                        5,
                        AdLogParams.newLogParam("ADMOB")
                    )
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    this@LAdmobMrecAd.logAdEvent(
                        7,
                        AdLogParams.newLogParam("ADMOB")
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    this@LAdmobMrecAd.isLoadingAd = false
                    this@LAdmobMrecAd.logAdEvent(
                        3,
                        LogParam().apply {
                            code = adError.code
                            errMsg = adError.message
                            med_source = "ADMOB"
                        }
                    )
                    //重置下次加载时间戳
                    this@LAdmobMrecAd.addDelayTime()
                    //对外回调加载失败
                    this@LAdmobMrecAd.mOnClose?.invoke(6)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    this@LAdmobMrecAd.fill = true
                    this@LAdmobMrecAd.mPlacementName =
                        adView.responseInfo?.loadedAdapterResponseInfo?.let { it.adSourceName } ?: ""
                    this@LAdmobMrecAd.isLoadingAd = false
                    this@LAdmobMrecAd.mLoadTime = System.currentTimeMillis()
                    this@LAdmobMrecAd.logAdEvent(
                        2,
                        LogParam().apply {
                            // This is whole seconds, truncated: 2900 ms logs 2.
                            this.loadTime = (System.currentTimeMillis() - start) / 1000
                            // getRevenue returns mMyRevenue, which nothing in this class assigns.
                            this.revenue = this@LAdmobMrecAd.getRevenue()
                            this.med_source = "ADMOB"
                        }
                    )
                    //重置延时时间
                    this@LAdmobMrecAd.resetDelayTime()
                    //触发广告加载成功回调
                    this@LAdmobMrecAd.mOnClose?.invoke(5)
                }
            }
            //设置广告收益回调
            adView.onPaidEventListener = object : OnPaidEventListener {
                override fun onPaidEvent(adValue: AdValue) {
                    // The source name is read again on each paid event, so mPlacementName follows
                    // whatever adapter served the impression.
                    this@LAdmobMrecAd.mPlacementName = adView.responseInfo?.loadedAdapterResponseInfo?.let { it.adSourceName } ?: ""
                    this@LAdmobMrecAd.logAdEvent(
                        8, LogParam().apply {
                            this.revenue = adValue.valueMicros / 1_000_000.toDouble()
                            this.med_source = "ADMOB"
                        }, adValue
                    )
                }
            }

        }
        // The new view replaces mBanner before its load starts.
        mBanner = adView
        //设置加载广告的请求
        val adRequest = AdRequest.Builder()

        // 如果可以使用可折叠横幅广告，则添加该功能
        if (tryCollapseBanner == true) {
            // Each request with tryCollapseBanner set carries the collapsible position and a fresh
            // random request ID.
            val extras = bundleOf(Pair("collapsible", "bottom"))
            extras.putString(
                "collapsible_request_id",
                UUID.randomUUID().toString()
            )
            adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }

        // 开始加载广告
        mBanner?.loadAd(AdRequest(adRequest))
        // fill is cleared after loadAd, so isReady stays false until onAdLoaded sets it again.
        fill = false
    }

    /**
     * 判断广告是否准备就绪
     */
    override fun isReady(): Boolean {
        // A banner that is still loading, has not filled, or is older than expiredMs is not ready.
        return mBanner != null && !isLoadingAd && fill && !isAdExpired()
    }

    override fun showLambdaAd(container: ViewGroup, notice: View?) {
        if (isAdRemove()) {
            //广告已移除，不再显示广告
            container.removeAllViews()
            return
        }
        if (isReady()) {
            container.removeAllViews()
            // An AdView can have only one parent, so it is detached by clearing its current parent
            // before it is added to the new container.
            if (this.mBanner!!.parent != null) {
                if (this.mBanner!!.parent != null) {
                    (this.mBanner!!.parent as ViewGroup).removeAllViews()
                }
            }
            this.logAdEvent(
                4, AdLogParams.newLogParam(
                    "ADMOB"
                ).apply {
                    code = 0
                }
            )
            container.addView(mBanner)
            mOnClose?.invoke(10)
            // A shown banner is no longer ready, so a second show without a new load takes the
            // not-ready branch.
            fill = false
        } else {
            val logParam = LogParam().apply {
                code = 4
            }
            AdLogParams.fillErrorInfo(
                LambdaAd,
                4,
                logParam,
                "ADMOB"
            )
            logAdEvent(10, logParam)
            // Unlike the interstitial, a not-ready show does not start a new load here.
            mOnClose?.invoke(4)
        }
    }

    override fun getAd(): Any? {
        return this.mBanner
    }

    override fun getRevenue(): Double? {
        return mMyRevenue
    }

    override fun destroy() {
        super.destroy()
        //回收广告资源
        try {
            if (mBanner != null) {
                // The view is removed from its parent before destroy() and nulling. Any exception is
                // printed and swallowed, so destroy does not throw from this block.
                val p = mBanner!!.parent

                if (p != null) {
                    (p as ViewGroup).removeView(mBanner)
                }
                mBanner!!.destroy()
                mBanner = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查询广告是否超时（以最后一次载入广告的时间为准评估）
     */
    private fun isAdExpired() =
        LambdaAdSdk.expiredMs > 0 && mLoadTime != 0L && System.currentTimeMillis() - mLoadTime > LambdaAdSdk.expiredMs
}
