/*
 * Turns each ad-library log callback into changes on AdManager and an analytics event. The step
 * code first drives state. Step 9 enables ads and initializes them on the current activity. Step 2
 * zeroes the alias's counter in AdManager.listenerMap. Step 3 may launch reloadAdCoroutine, which
 * raises that same counter, so fills and failures together limit reloads per alias. The step is
 * then mapped to an event name and sent through AdLogHelper, and revenue steps also forward an
 * AdValue to Event.onAdRevenuePaid.
 */
package app.ads

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.ads.AdValue
import base.BaseActivity

import com.c2f.utils.FirebaseRemoteConfigUtils
import com.c2f.utils.LogUtil
import com.c2f.utils.SystemUtils
import com.lambda.adlib.LambdaAd
import com.lambda.adlib.utils.NetworkUtil
import com.lambda.common.event.Event
import com.blankj.utilcode.util.Utils

import kotlinx.coroutines.launch

class AdLogEventListener : LambdaAd.LogAdEvent {
    override fun onLog(step: Int, logParam: LambdaAd.LogAdEvent.LogParam, extra: Any?) {
        LogUtil.d("AdUtils", "log# step:$step step alias:${LambdaAd.LogAdEvent.Companion.getStepAlias(step)} logParam:$logParam")
        when (step) {
            9 -> {
                // The flag is set even when no activity can be resolved; in that case
                // initialization is skipped for this callback.
                AdManager.adEnabled = true
                val activity = AdManager.resolveCurrentActivity()
                if (activity != null) {
                    AdManager.initAds(activity)
                }
            }

            2 -> {
                logParam?.let { param ->
                    param.name?.let {
                        // A zero here restores the full budget of three failure reloads that step
                        // 3 checks.
                        AdManager.listenerMap[it] = 0
                    }
                }
            }

            3 -> {
                // Only a live BaseActivity can host the retry, because the reload runs in its
                // lifecycleScope and uses it as the load context.
                val safeActivity = AdManager.resolveCurrentActivity() as? BaseActivity<*>
                if (safeActivity != null && logParam != null) {
                    val alias = logParam.name
                    if (!alias.isNullOrBlank() && !safeActivity.isDestroyed && !safeActivity.isFinishing) {
                        val countMap = AdManager.listenerMap
                        if (countMap[alias] == null) {
                            countMap[alias] = 0
                        }
                        // The reload is only attempted when the network check returns exactly 1.
                        if (NetworkUtil.isNetworkAvailable(safeActivity) == 1) {
                            val failCount = countMap[alias] ?: 0
                            // The counter rises only after each reload's 500 ms delay. With counts
                            // 0, 1 and 2 a reload is launched, and at 3 failures stop triggering
                            // reloads until a fill resets the count.
                            if (failCount < 3) {
                                safeActivity.lifecycleScope.launch {
                                    reloadAdCoroutine(safeActivity, alias)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Steps with no name here, such as 9, send no analytics event.
        val eventName = when (step) {
            1 -> {
                "adLoad"
            }
            3 -> {
                "adLoadFailed"
            }
            4 -> {
                "adRequest"
            }
            2 -> {
                "adFill"
            }
            10 -> {
                "adRequestFailed"
            }
            5 -> {
                "adShow"
            }
            6 -> {
                "adShowFailed"
            }
            7 -> {
                "adClick"
            }
            8 -> {
                "adRevenue"
            }
            11 -> {
                "adSdkInitSuccessByPlat"
            }
            else -> {
                null
            }
        }

        if (eventName != null) {
            val logParamBundle = AdLogHelper.buildLogParam(logParam)
            if (eventName == "adRevenue") {
                AdLogHelper.sendLogEvent(eventName, logParamBundle)
                extra?.let { infoObj ->
                    val now = System.currentTimeMillis()
                    val installTime = SystemUtils.getFirstInstallTime(Utils.getApp().applicationContext)
                    // The remote setting is in seconds. For example, 3600 becomes a 3,600,000 ms
                    // window, compared against the time since first install.
                    val threshold = 1000 * (FirebaseRemoteConfigUtils.ad_impression_timeout_in_sec)
                    // Revenue is only reported for impressions within the configured window after install.
                    if ((now - installTime) < threshold && infoObj is AdValue) {
                        // Micros become whole currency units, e.g. 1,250,000 micros gives 1.25.
                        val revenueVal = infoObj.valueMicros / 1000000.0
                        val currency = infoObj.currencyCode
                        val platform = "admob_sdk"
                        val step = infoObj.precisionType
                        Event.onAdRevenuePaid(platform, revenueVal, currency, precisionType = step)
                    }
                }
            } else {
                AdLogHelper.sendLogEvent(eventName, logParamBundle)
            }
        }
    }
}
