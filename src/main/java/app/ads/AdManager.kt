/*
 * Keeps one ad adapter per named scene and drives interstitial ads from the app's activity
 * lifecycle. It receives lifecycle callbacks and uses them to preload scenes for each started
 * activity, count started activities to tell when the app was in the background, and show a resume
 * ad on the next resume. loadInterstitial creates, registers and loads adapters in the adapters
 * map, and showInterstitial looks them up to show them. If no ad is ready yet, showAdWithLoading
 * shows a loading dialog and polls until one is ready or it gives up. Every load path first checks
 * adEnabled.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.alarm.AppState
import app.analytics.EventTracker
import app.tracking.AdTracker
import base.BaseActivity
import com.c2f.guide.GuideActivity
import com.c2f.language.LanguageActivity
import com.c2f.main.ActivateActivity
import com.c2f.main.MainActivity
import com.c2f.select.SelectActivity
import com.c2f.splash.SplashActivity
import com.c2f.uninstall.UninstallActivity
import com.c2f.utils.ActivityStack
import com.c2f.utils.FirebaseRemoteConfigUtils
import com.c2f.utils.getMMKVBool
import com.c2f.widget.LoadingDialog
import com.c2f.widget.LockscreenWidget
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.adapter.LAdMultipleAdapter
import com.lambda.common.http.PromoHelperProxy
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

/**
 * Global manager for ads.
 *
 */
object AdManager : Application.ActivityLifecycleCallbacks {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Close handler given to adapters created by getAdapter and loadInterstitial; adapters built
     * in preloadAdapters get their own LoadAdapterCallback instead.
     */
    val adListener = AdCloseHandler()

    /** Per-scene adapter registry */
    val adapters = mutableMapOf<String, LAdMultipleAdapter>()

    /** Per-scene close listener registry */
    val listenerMap = mutableMapOf<String, Int>()

    /** Whether ads are enabled; checked before any preload or load */
    @JvmField
    var adEnabled = false

    /** Timestamp of the last interstitial show (ms) */
    var lastShowTime = 0L

    /** Soft reference to the pending close callback */
    @JvmField
    var pendingCallback: SoftReference<AdCloseListener>? = null

    @JvmField
    var currentActivity: Activity? = null
    @JvmField
    var pendingFinishActivity: WeakReference<Activity>? = null
    @JvmField
    var finishOnResume = false

    /** Whether initAds() has already done its one-time setup */
    @JvmField
    var initialized = false

    /** Whether the given scene uses dual NativeAd in interstitial mode */
    @JvmStatic
    fun isDualNatScene(scene: String): Boolean {
        // True only when the remote flag is on and the scene is exactly switch_mode or sound.
        return FirebaseRemoteConfigUtils.enable_dual_nat_int && scene in listOf("switch_mode", "sound")
    }

    @JvmField
    var popupView: BasePopupView? = null

    /**
     * Get or create a LAdMultipleAdapter for the given scene.
     */
    fun getAdapter(scenes: String): LAdMultipleAdapter {
        // A registered adapter is reused; otherwise a new one is built on
        // resolveCurrentActivity(), which may be null, and it is not stored in adapters here. The
        // name is reassigned on each call.
        val adapter = adapters[scenes] ?: LAdMultipleAdapter(
            resolveCurrentActivity(), scenes, adListener
        )
        adapter.name = scenes
        return adapter
    }

    /** Ad config key for the current promo source; organic or empty sources use the google key. */
    fun getAdConfigKey(): String {
        val proxy = PromoHelperProxy.INSTANCE
        // Example: source fb gives adConfigfb, while a null, empty or organic source gives
        // adConfiggoogle.
        return if (!TextUtils.isEmpty(proxy.getPromoSource()) && proxy.getPromoSource() != "organic") {
            "adConfig" + proxy.getPromoSource()
        } else {
            "adConfiggoogle"
        }
    }

    @JvmStatic
    fun resolveCurrentActivity(): Activity? {
        // The cached activity is used only while it is neither finishing nor destroyed; otherwise
        // the utility's top activity is returned, which can be null.
        val top = currentActivity
        return if (top != null && !top.isFinishing && !top.isDestroyed) top else ActivityUtils.getTopActivity()
    }

    /**
     * Registers adapters for the native and banner scenes that have none yet.
     */
    fun preloadAdapters(activity: Activity) {
        if (!adEnabled) return
        val coldScenes = listOf(
            "lang_nat",
            "guide_nat",
            "guide_nat_int",
            "home_nat_collapse",
            "sound_nat",
            "act_nat",
            "dact_nat",
            "tips_nat",
            "settings_nat",
            "exit_nat",
            "uninstall_nat",
            "dual_nat_int",
            "sound_ban",
            "guide_ban",
        )
        // Only missing scenes get an adapter, so later calls keep the existing ones and add
        // nothing once every scene is filled.
        for (scene in coldScenes) {
            if (adapters[scene] == null) {
                adapters[scene] = LAdMultipleAdapter(activity, scene, LoadAdapterCallback())
            }
        }
    }


    /** Whether an ad is ready for the given scene (delegates to adapter). */
    @JvmStatic
    fun isAdReady(name: String): Boolean {
        // Goes through getAdapter, so asking about an unregistered scene builds an adapter without
        // registering it.
        return getAdapter(name).isReady()
    }


    /**
     * Load an interstitial ad for the given scene, creating and registering its adapter when missing.
     * The load flag is set only for the switch_mode scene.
     */
    @JvmStatic
    fun loadInterstitial(activity: Activity, scene: String) {
        if (!adEnabled) return
        // Example: switch_mode loads with the flag set to true; every other scene passes false.
        val forceReload = scene == "switch_mode"
        val adapter = adapters[scene]
        if (adapter != null) {
            // A registered adapter that already holds a ready ad is left alone, so its ad is not
            // reloaded.
            if (!adapter.isReady()) {
                adapter.loadInterstitial(forceReload)
            }
        } else {
            val newAdapter = LAdMultipleAdapter(activity, scene, adListener)
            adapters[scene] = newAdapter
            newAdapter.loadInterstitial(forceReload)
        }
    }

    /**
     * Resets the ad flag, then once per process registers the adapters and loads
     * splash_mt (or splash_ot before the splash was shown) plus lang_nat for a
     * first user or home_nat_collapse otherwise.
     */
    @JvmStatic
    fun initAds(activity: Activity) {
        // The SDK flag is reset on every call, before the adEnabled and initialized checks.
        LambdaAdSdk.resetAdFlag()
        if (!adEnabled) return
        if (initialized) return
        // The flag is set before any loading, so a second call returns at once even if the first
        // one is still working.
        initialized = true
        preloadAdapters(activity)
        // Example: keyHasShowSplash true and keyFirstUser false load splash_mt and
        // home_nat_collapse; the defaults (false, true) load splash_ot and lang_nat.
        val scenes = mutableListOf(
            if ("keyHasShowSplash".getMMKVBool(false)) "splash_mt" else "splash_ot"
        )
        scenes.add(if ("keyFirstUser".getMMKVBool(true)) "lang_nat" else "home_nat_collapse")
        for (s in scenes) {
            loadInterstitial(activity, s)
        }
    }

    /**
     * Preload interstitial for the given activity based on its class context.
     */
    fun preloadForActivity(activity: Activity) {
        if (!adEnabled) return
        val scenesToLoad = mutableListOf<String>()

        when (activity) {
            is SplashActivity -> {}

            is LanguageActivity -> {
                // A missing extra counts as 1, so only an explicit keyFrom of 2 skips the guide
                // scenes.
                val from = activity.intent.getIntExtra("keyFrom", 1)
                if (from != 2) {
                    scenesToLoad.add("guide_nat")
                    scenesToLoad.add("guide_nat_int")
                    scenesToLoad.add("guide")
                }
            }

            is GuideActivity -> {
            }

            is MainActivity -> {
                scenesToLoad.add("switch_mode")
            }

            is SelectActivity -> {
                scenesToLoad.add("sound")
            }

            is ActivateActivity -> {
                // The scene depends on AppState: true picks act_to_home, while false or a null
                // value picks dact_to_home.
                val scene = if (AppState.stateLiveData.value == true) {
                    "act_to_home"
                } else {
                    "dact_to_home"
                }
                scenesToLoad.add(scene)
            }

            is UninstallActivity -> {
                scenesToLoad.add("uninstall_recall")
                scenesToLoad.add("uninstall_func")
            }

        }

        if (scenesToLoad.isEmpty()) return
        for (s in scenesToLoad) {
            loadInterstitial(activity, s)
        }
    }

    /**
     * Show interstitial ad.
     * @param name scene name for adapter lookup
     * @param mListener close callback (may be null)
     */
    @JvmStatic
    fun showInterstitial(name: String, mListener: AdCloseListener?) {
        val now = System.currentTimeMillis()
        // Calls within 500 ms of the last show are dropped whole, listener included. Example: a
        // show at t=1000 blocks a call at t=1300 but not one at t=1500.
        if (now - lastShowTime < 500) return
        lastShowTime = now
        // A null listener leaves any earlier pendingCallback in place.
        if (mListener != null) pendingCallback = SoftReference(mListener)
        val adapter = getAdapter(name)
        adapter.showInterstitial()
    }

    private class DelayedAdCoroutine(
        private val scene: String,
        private val listener: AdCloseListener?,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Waits 5 s, then shows without checking readiness again; this runs in the activity's
         * lifecycleScope, so it is cancelled if that lifecycle is destroyed first.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            delay(5_000)
            showInterstitial(scene, listener)
        }
    }

    private class AdRetryCoroutine(
        private val popup: BasePopupView?,
        private val scene: String,
        private val state: (() -> Any?)?,
        private val listener: AdCloseListener?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The post-increment lets checks run with count 0 through 10, so after 11 failed
            // checks (10 waits of 800 ms, about 8 s) it gives up and calls the listener instead.
            var count = 0
            while (scope.isActive) {
                // If the user dismissed the dialog, polling stops and the listener is not called.
                if (popup != null && popup.isDismiss()) return
                val ready = if (scene == "exit_main") {
                    // For exit_main, readiness comes from the caller's lambda, which must return
                    // the Boolean true; a null lambda never counts as ready.
                    state?.invoke() == true
                } else {
                    isAdReady(scene)
                }
                if (ready || count++ >= 10) {
                    // The dialog is dismissed before the ad is shown or the listener runs, so the
                    // ad does not appear under the loading popup.
                    withContext(Dispatchers.Main) {
                        if (popup != null && popup.isShow()) popup.dismiss()
                        if (ready) {
                            showInterstitial(scene, listener)
                        } else {
                            listener?.onAdClose()
                        }
                    }
                    return
                }
                delay(800)
            }
        }
    }

    @JvmStatic
    fun showAdWithLoading(
        context: BaseActivity<*>,
        scene: String,
        state: (() -> Any?)?,
        listener: AdCloseListener?,
    ) {
        if (isAdReady(scene)) {
            // While the keyguard is locked, the resume ad is shown from a coroutine instead
            if (scene == "resume") {
                // For the resume scene on a locked keyguard, the ready ad is shown by
                // DelayedAdCoroutine after its delay instead of at once.
                val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (km.isKeyguardLocked) {
                    context.lifecycleScope.launch(block = DelayedAdCoroutine(scene, listener))
                    return
                }
            }
            showInterstitial(scene, listener)
            return
        }
        // With ads off nothing loads, so the caller goes on at once, without the loading dialog.
        if (!adEnabled) {
            listener?.onAdClose()
            return
        }
        // Loading starts before the dialog appears, and AdRetryCoroutine then polls for that ad.
        loadInterstitial(context, scene)
        val builder = PopupInfo().apply {
            // Back presses and outside touches cannot close the dialog, so it is closed by
            // AdRetryCoroutine or stays open until the user dismisses it some other way.
            hasShadowBg = false
            isDismissOnBackPressed = false
            isDismissOnTouchOutside = false
            animationDuration = 100
        }
        val popup = LoadingDialog(context)
        popup.popupInfo = builder
        popup.show()
        context.lifecycleScope.launch(block = AdRetryCoroutine(popup, scene, state, listener))
    }



    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The count falls to 0 only when the last started activity stops, and that is the only
        // case that marks the app as in the background.
        inBackground = --startedCount == 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Number of activities between onStart and onStop; it goes up in onActivityStarted and down in
     * onActivityStopped.
     */
    @JvmField
    var startedCount = 0

    var inBackground = false

    /**
     * Set in onActivityStarted and used once in onActivityResumed to decide whether a resume ad is
     * shown.
     */
    var resumedFromBackground = false

    override fun onActivityStarted(activity: Activity) {
        startedCount++

        if (inBackground && activity is BaseActivity<*> && activity !is SplashActivity && activity !is LockscreenWidget) {
            resumedFromBackground = true
        }
        inBackground = false
        // Preloading runs on every start, including starts that are not a return from the
        // background.
        preloadForActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseActivity<*>) {
            // A pending AdTracker runnable is cancelled when any BaseActivity resumes. A fail
            // event is logged only if the category is not blank and the stage is 0, and then all
            // three tracker fields are reset.
            val pending = AdTracker.pendingRunnable
            if (pending != null) {
                AdTracker.handler.removeCallbacks(pending)
                val category = AdTracker.category
                if (!category.isNullOrBlank() && AdTracker.stage == 0) {
                    EventTracker.logEvent(
                        "notiProcess",
                        bundleOf("cat" to AdTracker.category, "flow" to "fail_back_to_font"),
                    )
                }
                AdTracker.pendingRunnable = null
                AdTracker.stage = 0
                AdTracker.category = null
            }
        } else if (finishOnResume) {
            // Both flags are cleared only when the weak reference still holds an activity; if it
            // has been cleared, finishOnResume stays true.
            pendingFinishActivity?.get()?.let {
                it.finish()
                pendingFinishActivity = null
                finishOnResume = false
            }
        }

        // Show the resume ad once after the app comes back from the background
        if (!resumedFromBackground) return
        // The flag is cleared before the checks below, so each return from the background gets at
        // most one attempt, even if a check then returns.
        resumedFromBackground = false
        // Without a current app activity in ActivityStack, no resume ad is attempted.
        ActivityStack.INSTANCE.curAppActivity ?: return
        if (activity !is BaseActivity<*>) return

        EventTracker.logEvent(
            "resumeFromBackground",
            bundleOf("page" to activity::class.java.simpleName),
        )
        // With no state and no listener, a failed or abandoned wait only closes the dialog.
        showAdWithLoading(activity, "resume", null, null)
    }

}
