/*
 * Holds the ad SDK's process-wide settings in one object, which ad classes such as the banner read
 * for the debug flag and the expiry window. registerLife must run before initRemoteConfig, because
 * remote config reads the lateinit mApp that registerLife stores. In the same way, init must run
 * before getLogEvent. The lazily created lifecycle callbacks supply currentActivity, isForeground
 * and the back-to-activity listener. Most other members are flags and values the host app sets and
 * other code reads, and remote config work is handed to LambdaRemoteConfigUtils.
 */
package com.lambda.adlib

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.lambda.adlib.appinstall.AppInstallNotify
import com.lambda.adlib.config.LambdaRemoteConfigUtils
import com.lambda.adlib.recallbacktoapp.RecallBackToAppCore
import com.lambda.remoteconfig.LambdaRemoteConfig

object LambdaAdSdk {
    /**
     * Set only by registerLife; reading it before then throws because it is lateinit.
     */
    lateinit var mApp: Application

    private val mActivityLifecycleCallbacks: LambdaActivityLifecycleCallbacks by lazy {
        LambdaActivityLifecycleCallbacks()
    }

    /**
     * Set only by init, so getLogEvent throws until init has run.
     */
    private lateinit var mLogAdEvent: LambdaAd.LogAdEvent
    var mBaseUrl: String? = null
    var mSdkKey: String? = null
    /**
     * The JvmName annotations rename the accessors so this property's getter does not clash on the
     * JVM with the getLogEvent function, which returns the LogAdEvent instead.
     */
    @get:JvmName("getEventLogger") @set:JvmName("setEventLogger")
    var logEvent: LambdaAd.LogEvent? = null
    private var mLambdaAdRemove: LambdaAd.LambdaAdRemove? = null
    var mLaunchTime: Long = 0
    /**
     * Defaults to -1, so ads never count as expired, because the banner's expiry check needs a
     * positive value; it can only be written through setExpiredMs or expiredMins.
     */
    var expiredMs: Long = -1
        private set

    /**
     * Minute view of expiredMs by integer division: 300000 ms reads as 5, setting 5 stores 300000,
     * and the default -1 reads as 0.
     */
    var expiredMins
        get() = (expiredMs / 60 / 1000).toInt()
        set(value) {
            expiredMs = value * 60 * 1000L
        }

    var mUpdateAdWhenClick = false
    /**
     * Delegates to LambdaRemoteConfigUtils with the same default key generator that
     * initRemoteConfig uses.
     */
    fun changeRemoteConfigByDx(dx: Int, dxKeyGenerator: (Int) -> String = LambdaRemoteConfigUtils.INSTANCE.defaultDxKeyGenerator) {
        LambdaRemoteConfigUtils.INSTANCE.changeRemoteConfigByDx(dx, dxKeyGenerator)
    }

    /**
     * Applies settings and defaults asynchronously, keeps the instance in mLambdaRemoteConfig,
     * then starts the fetch; returns the SDK so calls can be chained.
     */
    fun initRemoteConfig(defaultsCfg: Int, remoteConfigKeys: List<String>, adRemoteConfigKey: String, minFetchInterval: Int = 0, dxKeyGenerator: (Int) -> String = LambdaRemoteConfigUtils.INSTANCE.defaultDxKeyGenerator): LambdaAdSdk {
        val remoteConfig = LambdaRemoteConfig.getInstance(mApp)
        remoteConfig.setConfigSettingsAsync(LambdaRemoteConfigUtils.INSTANCE.remoteConfigSettings)
        remoteConfig.setDefaultsAsync(defaultsCfg)
        mLambdaRemoteConfig = remoteConfig
        LambdaRemoteConfigUtils.INSTANCE.fetchAndActivate(remoteConfigKeys, adRemoteConfigKey, minFetchInterval, dxKeyGenerator)
        return this
    }

    fun getActivityLifecycleCallbacks(): LambdaActivityLifecycleCallbacks = mActivityLifecycleCallbacks

    fun setBackToActivityListener(listener: ((Activity) -> Unit)?) {
        mActivityLifecycleCallbacks.setBackToActivity(listener)
    }

    private var mMaxDebugger: Boolean = false
    private var mMaxOptimization: Boolean = false

    fun getMaxDebugger(): Boolean {
        return mMaxDebugger
    }

    fun setMaxDebugger(maxDebugger: Boolean) {
        mMaxDebugger = maxDebugger
    }

    fun getMaxOptimization(): Boolean {
        return mMaxOptimization
    }

    fun setMaxOptimization(maxOptimization: Boolean) {
        mMaxOptimization = maxOptimization
    }

    var tryFixMaxIsReadyRetryBugCallBack: ((Any?, Any?, Any?) -> Unit)?=null
    var logIsReadyCallBack: ((String) -> Unit)?=null
    /**
     * 是否禁用AdmobConsent
     */
    var mDisableAdmobConsent = true
    /**
     * 重置广告展示标记
     */
    fun resetAdFlag(){
        LambdaAd.LAMBDA_AD_SHOW = false
    }
    /**
     * 是否移除广告
     */
    fun getAdRemove(): Boolean {
        // True only when a remover has been set through setLambdaAdRemove and it reports removal.
        return mLambdaAdRemove != null && mLambdaAdRemove!!.getAdRemove()
    }
    val currentActivity: Activity?
        get() = mActivityLifecycleCallbacks.currentActivity
    private var mIsDebug: Boolean = false
    /**
     * 是否是debug版本
     */
    val isDebug: Boolean
        get() = mIsDebug

    var mLambdaRemoteConfig: LambdaRemoteConfig? = null

    /**
     * 判断app是否在前台
     */
    val isForeground: Boolean
        get() = mActivityLifecycleCallbacks.count > 0


    var mTimeout: Int = 0

    /**
     * 初始化sdk
     * @param baseUrl 服务器地址
     * @param sdkKey sdk key
     * @param logAdEvent 广告打点
     * @param isDebug 是否是debug
     */
    fun init(baseUrl: String?, sdkKey: String?, logAdEvent: LambdaAd.LogAdEvent, isDebug: Boolean = false): LambdaAdSdk {
        mLogAdEvent = logAdEvent
        this.mBaseUrl = baseUrl
        this.mSdkKey = sdkKey
        // Clears the shared show flag, the same as resetAdFlag does.
        LambdaAd.LAMBDA_AD_SHOW = false
        // Recorded only once, so repeated init calls keep the first launch time.
        if (mLaunchTime == 0L) {
            mLaunchTime = System.currentTimeMillis()
        }
        mIsDebug = isDebug
        return this
    }

    fun ableAppInstallNotify(app: Application) {
        AppInstallNotify.bind(app)
    }
    fun ableRecallBackToApp() {
        RecallBackToAppCore.bind()
    }

    fun initAdmobConsent(disableAdmobConsent: Boolean) {
        mDisableAdmobConsent = disableAdmobConsent
    }

    fun initTimeout(timeout: Int) {
        mTimeout = timeout
    }

    fun initUpdateAdWhenClick(updateAdWhenClick: Boolean) {
        mUpdateAdWhenClick = updateAdWhenClick
    }

    fun getLogEvent(): LambdaAd.LogAdEvent {
        return mLogAdEvent
    }

    fun logEvent(eventName: String, param: Bundle) {
        // Does nothing when no logger has been set.
        logEvent?.onLog(eventName, param)
    }

    fun registerLife(app: Application) {
        mApp = app
        // The one lazily created callbacks object receives every activity event, which keeps
        // currentActivity and isForeground based on a single count.
        app.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
    }

    fun setExpiredMs(expiredMs1: Long?) {
        // A null argument leaves the current window unchanged.
        if (expiredMs1 == null) {
            return
        }
        expiredMs = expiredMs1
    }

    fun setLambdaAdRemove(lambdaAdRemove: LambdaAd.LambdaAdRemove) {
        mLambdaAdRemove = lambdaAdRemove
    }

    const val TAG: String = "LambdaAd"
}
