package com.lambda.adlib.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.lambda.adlib.LAdFactory
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.LambdaAdAdapter
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.NativeViewType
import com.lambda.adlib.appinstall.AppInstallNotify
import com.lambda.adlib.config.LambdaAdConfigHandle
import com.lambda.adlib.config.Scene
import com.lambda.adlib.ctrl.CtrlFactory
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The ads of one scene (placement). The scene's unit in the ad config (LambdaAdConfigHandle)
 * lists its ads (id, type, network, ecpm, order, per); each comes from LAdFactory and is bound to
 * this adapter, so its load results (5 fill, 6 fail) reach OnAdapterClose.onLoad and every other
 * code (close, show, click, ...) reaches OnAdapterClose.onClose. A show picks the ready ad by the
 * unit's strategy (1 price, 2 order, 3 random), after the scene's ctrl check; with nothing ready
 * the listener gets 4 (AD_NOT_READY) and a load starts.
 */
class LAdMultipleAdapter(
    activity: Activity?,
    var name: String,
    onAdapterClose: LambdaAdAdapter.OnAdapterClose<*>?
) : LambdaAdAdapter<LAdMultipleAdapter> {

    private var activityRef = WeakReference(activity)
    private var onClose = onAdapterClose.asAny()
    private var scene: Scene? = null
    private var strategy: Int? = null
    private var lambdaAds: List<LambdaAd> = emptyList()
    private var keepTopN = 0
    private var excludePlatNames: List<String> = emptyList()
    private val ctrl = CtrlFactory.create()

    init {
        updateConfig()
        AdapterCachePool.add(this)
    }

    fun setActivity(activity: Activity?) {
        activityRef = WeakReference(activity)
        lambdaAds.forEach { bind(it) }
    }

    fun setOnAdapterClose(onAdapterClose: LambdaAdAdapter.OnAdapterClose<*>?) {
        onClose = onAdapterClose.asAny()
    }

    override val lambdaAd: LambdaAd
        get() = readyAd() ?: lambdaAds.first()

    override val ads: List<LambdaAd>
        get() = lambdaAds

    override fun getAdapter(): LAdMultipleAdapter = this

    override fun init(params: Bundle) {
        params.getString("name")?.let { name = it }
        updateConfig()
    }

    /** Rebuilds the ads from the scene's unit in the current config. */
    override fun updateConfig() {
        scene = LambdaAdConfigHandle.getScene(name)
        val unit = LambdaAdConfigHandle.getUnit(name)
        strategy = unit?.strategy
        val params = (unit?.params ?: emptyList()).filterNotNull()
            .sortedByDescending { it.ecpm ?: 0.0 }
            .let { if (keepTopN > 0) it.take(keepTopN) else it }
        val list = ArrayList<LambdaAd>()
        for (p in params) {
            val adid = p.adid
            if (adid.isNullOrEmpty()) continue
            val ad = LAdFactory.getLambdaAd(adid, p.type, p.plat, p.ecpm, p.order, p.per?.toFloat()) ?: continue
            if (ad.mMedSource in excludePlatNames || ad in list) continue
            ad.setAutoLoad(false)
            list.add(ad)
        }
        lambdaAds = list
    }

    /**
     * Points the ad at this scene, the current activity and this adapter's listener; done before
     * each load and show, since an interstitial, reward or open ad is shared by every scene that
     * lists its ad unit id (LAdFactory).
     */
    private fun bind(ad: LambdaAd) {
        val activity = activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed } ?: LambdaAdSdk.currentActivity
        if (activity != null) ad.init(activity, name) else ad.init(LambdaAdSdk.mApp, name)
        ad.setClose { code -> dispatch(code) }
    }

    private fun dispatch(code: Int) {
        // A click may lead to an app install, which AppInstallNotify then reports (once bound).
        if (code == LambdaAd.AD_CLICK) AppInstallNotify.waitAppInstall()
        val listener = onClose ?: return
        if (code == LambdaAd.AD_FILL || code == LambdaAd.AD_LOAD_FAIL) {
            listener.onLoad(this, code)
        } else {
            listener.onClose(this, code)
        }
    }

    private fun readyAds(): List<LambdaAd> = if (isEnable()) lambdaAds.filter { it.isReady() } else emptyList()

    /** The ready ad to show, by the unit's strategy; null when none is ready. */
    private fun readyAd(): LambdaAd? {
        val ready = readyAds()
        if (ready.isEmpty()) return null
        return when (strategy) {
            LambdaAd.LambdaStrategy.STRATEGY_ORDER -> ready.minByOrNull { it.mOrder ?: 0 }
            LambdaAd.LambdaStrategy.STRATEGY_RANDOM -> ready.random()
            else -> ready.sorted().first()
        }
    }

    private fun loadAll() {
        if (!isEnable()) return
        lambdaAds.forEach {
            bind(it)
            if (!it.isReady()) it.loadLambdaAd()
        }
    }

    /**
     * The ad to show now, or null after telling the listener why not (3 removed, 4 not ready and
     * a load starts, or the ctrl status).
     */
    private fun adToShow(): LambdaAd? {
        if (LambdaAdSdk.getAdRemove()) {
            dispatch(LambdaAd.AD_REMOVE)
            return null
        }
        val ad = readyAd()
        if (ad == null) {
            dispatch(LambdaAd.AD_NOT_READY)
            loadAll()
            return null
        }
        val status = ctrl.check(name, scene?.ctrl)
        if (status.status != 0) {
            dispatch(status.status)
            return null
        }
        ctrl.onShow(name)
        bind(ad)
        return ad
    }

    override fun loadInterstitial(force: Boolean?, isRewarded: Boolean) = loadAll()

    /** A full-screen ad shows over the resumed activity, which may not be the one that loaded it. */
    override fun showInterstitial(force: Boolean?) {
        LambdaAdSdk.currentActivity?.let { activityRef = WeakReference(it) }
        adToShow()?.showLambdaAd(true)
    }

    override fun showReward(force: Boolean?, isRewarded: Boolean?) = showInterstitial(force)

    override fun loadBanner(refresh: Boolean?, refreshImmediately: Boolean?) = loadAll()

    override fun showBanner(container: ViewGroup) {
        adToShow()?.showLambdaAd(container)
    }

    override fun loadNative() = loadAll()

    override fun showNative(container: ViewGroup, layout: View) {
        adToShow()?.showLambdaAd(container, layout)
    }

    override fun showNative(container: ViewGroup, map: HashMap<NativeViewType, View>) {
        adToShow()?.showLambdaAd(container, map[NativeViewType.ADMOB])
    }

    override fun loadReward(force: Boolean?) = loadAll()

    override fun showOpen(activity: Activity, force: Boolean?) {
        setActivity(activity)
        showInterstitial(force)
    }

    override fun loadOpen(context: Context, force: Boolean?) = loadAll()

    override fun loadMrec() = loadAll()

    override fun showMrec(container: ViewGroup) = showBanner(container)

    override fun isReady(packageName: String, index: Int): Boolean = readyAds().isNotEmpty()

    override fun showLsaInterstitial(force: Boolean?, host: ComponentActivity, container: ViewGroup) {
        adToShow()?.showLsaLambdaAd(force ?: true, host, container)
    }

    /** False when the config disables the scene (disabled = 1). */
    override fun isEnable(): Boolean = scene?.disabled != 1

    override fun setKeepTopN(keepTopN: Int) {
        this.keepTopN = keepTopN
        updateConfig()
    }

    override fun setExcludePlatNames(platNames: List<String>) {
        excludePlatNames = platNames
        updateConfig()
    }

    /** Destroys the ads (banner and native views go away) and drops the listener and activity. */
    fun destroy() {
        lambdaAds.forEach { it.destroy() }
        onClose = null
        activityRef = WeakReference(null)
    }

    override fun toString(): String = "LAdMultipleAdapter(name=$name, ads=${lambdaAds.size})"

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun LambdaAdAdapter.OnAdapterClose<*>?.asAny() = this as LambdaAdAdapter.OnAdapterClose<Any?>?

        /** Loads the scene's ads (a Function0 body of the guide screen). */
        @JvmStatic
        fun loadInterstitialOf(adapter: LAdMultipleAdapter, force: Boolean?): Any {
            adapter.loadInterstitial(force)
            return kotlin.Unit
        }
    }
}
