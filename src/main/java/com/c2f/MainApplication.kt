/*
 * Boots the app: attachBaseContext publishes the application as CommonUtil.appContext, and
 * onCreate gives secondary processes their own WebView data folder and then returns. Only the main
 * process goes on to set up ads, MMKV storage, the activity stack, analytics, attribution and the
 * ad SDK with its remote config. It then logs the promo source, the ad config key and a one-time
 * install event, and defers further start-up work to an idle handler on the main looper.
 */
package com.c2f

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import app.analytics.EventTracker
import androidx.core.os.bundleOf
import com.c2f.utils.ActivityStack
import com.c2f.utils.CommonUtil
import com.c2f.utils.MMKVUtil
import com.c2f.utils.OsUtil
import com.c2f.utils.getMMKVLong
import com.c2f.utils.putMMKVLong
import com.findmyphone.antitheft.R
import com.google.android.gms.ads.MobileAds
import com.lambda.adlib.LambdaAdSdk
import com.lambda.common.event.Event
import com.lambda.common.event.core.InitParam
import com.lambda.common.event.utils.AdjustHelper
import com.lambda.common.http.PromoHelperProxy
import com.blankj.utilcode.util.Utils
import app.startup.ApplicationStartupListener
import app.startup.IdleStartupHandler
import app.ads.AdLogEventListener
import app.ads.AdManager
import app.ads.NoAdRemove

class MainApplication : Application() {

    companion object {
        /**
         * Set at the start of onCreate in every process, including the ones that return early.
         */
        @JvmField
        var instance: MainApplication? = null

        /** The maker's server and its key; a run or test points them at this machine with -Dserver.baseUrl / -Dserver.key. */
        @JvmField
        val serverBaseUrl: String = System.getProperty("server.baseUrl", "https://api.example")

        @JvmField
        val serverKey: String = System.getProperty("server.key", "YOUR_APP_KEY")
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // From Android P a WebView data directory cannot be shared between processes, so each
        // non-main process gets a suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val currentProcess = Application.getProcessName()
            if (packageName != currentProcess) {
                WebView.setDataDirectorySuffix(currentProcess)
            }
        }
        val mainProcessName = packageName
        val processName = OsUtil.getCurProcessName(this)
        if (TextUtils.isEmpty(processName) || processName != mainProcessName) {
            return
        }
        MobileAds.initialize(this, ApplicationStartupListener())

        // Must come before the install_time read below and any other MMKV lookup.
        MMKVUtil.init(this)

        ActivityStack.INSTANCE.init(this)

        EventTracker.sentEvents
        // 初始化
        Event.init(
            InitParam.Builder(
                serverBaseUrl,
                serverKey
            ).build()
        )
        // ADJUST
        AdjustHelper.setDebug(false)
        AdjustHelper.initSDK(Utils.getApp().applicationContext, "YOUR_ADJUST_APP_TOKEN")

        val promos = PromoHelperProxy.INSTANCE.getPromoSource()
        // Event.init above has to run first, because logEvent forwards to Event.logEvent.
        EventTracker.logEvent("getPromoSource", bundleOf("promo_source" to promos))

        registerActivityLifecycleCallbacks(AdManager)
        LambdaAdSdk.registerLife(this)
        LambdaAdSdk.initAdmobConsent(true)
        LambdaAdSdk
            .init(
                serverBaseUrl,
                serverKey,
                AdLogEventListener(),
                false
            )
            .initRemoteConfig(
                R.xml.remote_config_defaults,
                listOf(
                    "adConfiggoogle",
                    "adConfigmintegral",
                    "adConfigtiktok",
                    "adConfigfacebook"
                ),
                AdManager.getAdConfigKey()
            ).setLambdaAdRemove(NoAdRemove())

        EventTracker.logEvent(
            "adConfig",
            bundleOf("adConfig" to AdManager.getAdConfigKey())
        )

        /*注入首次安装事件*/
        if ("install_time".getMMKVLong() == 0L) {
            "install_time".putMMKVLong(System.currentTimeMillis())
            // install_time reads 0 only until it has been stored once, so AppInstall is logged
            // once for the app's stored data.
            EventTracker.logEvent("AppInstall", Bundle())
        }
        /*注入首次安装事件*/

        Looper.myQueue().addIdleHandler(IdleStartupHandler(this))

    }

    override fun attachBaseContext(base: Context) {
        // Assigned before super so the holder is filled at the earliest point; ClapAlarm's
        // vibrator depends on it.
        CommonUtil.appContext = this
        super.attachBaseContext(base)
    }

}
