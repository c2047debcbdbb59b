/*
 * Declares the contract an ad-platform adapter fulfils, generic over the SDK object that
 * getAdapter returns. Callers init it with a Bundle and then load and show interstitial, rewarded,
 * banner, native, open and MREC formats. isReady and isEnable report availability, and setKeepTopN
 * and setExcludePlatNames narrow which ads are used.
 */
package com.lambda.adlib

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import java.util.HashMap

interface LambdaAdAdapter<T> {

    val lambdaAd: LambdaAd

    val ads: List<LambdaAd>

    fun getAdapter(): T?

    fun init(params: Bundle)

    fun updateConfig()

    fun loadInterstitial(force: Boolean? = true, isRewarded: Boolean = false)

    fun showInterstitial(force: Boolean? = true)

    fun showReward(force: Boolean? = true, isRewarded: Boolean? = true)

    fun loadBanner(refresh: Boolean? = false, refreshImmediately: Boolean? = false)

    fun showBanner(container: ViewGroup)

    fun loadNative()

    fun showNative(container: ViewGroup, layout: View)
    /**
     * The first overload takes one prepared layout view; the second takes separate views keyed by
     * NativeViewType.
     */
    fun showNative(container: ViewGroup, map: HashMap<NativeViewType, View>)

    fun loadReward(force: Boolean? = true)

    fun showOpen(activity: Activity, force: Boolean? = true)

    fun loadOpen(context: Context, force: Boolean? = true)

    fun loadMrec()

    fun showMrec(container: ViewGroup)

    fun isReady(packageName: String = "", index: Int = 0): Boolean

    /**
     * Both callbacks default to doing nothing, so subclasses override only the events they need;
     * index identifies which ad the event refers to.
     */
    abstract class OnAdapterClose<T> {
        open fun onLoad(adapter: T?, index: Int){}
        open fun onClose(adapter: T?, index: Int){}
    }

    fun showLsaInterstitial(force: Boolean? = true, host: ComponentActivity, container: ViewGroup)

    fun isEnable(): Boolean

    fun setKeepTopN(keepTopN: Int)

    fun setExcludePlatNames(platNames: List<String>)
}
