/*
 * Entry point for event logging. init stores the InitParam, installs the promo proxy, starts
 * referrer, ad-origin and lifecycle tracking, and logs the install event. logEvent either queues
 * an AppEvent or sends it straight to the server. onAdRevenuePaid forwards each impression's
 * revenue to Firebase and derives two kinds of threshold events: per-impression ones with no
 * memory, and cumulative ones whose running totals persist per threshold in Preference and reset
 * after they fire.
 */
package com.lambda.common.event.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import com.lambda.common.event.core.Action
import com.lambda.common.event.core.ActivityLifecycleTracker
import com.lambda.common.event.core.AppEvent
import com.lambda.common.event.core.AppEventQueue
import com.lambda.common.event.core.AutomaticAnalyticsLogger
import com.lambda.common.event.core.FlushReason
import com.lambda.common.event.core.InitParam
import com.lambda.common.http.Preference
import com.lambda.common.http.PromoHelperProxy
import com.blankj.utilcode.util.Utils
import java.util.Locale

object EventHelper {

    /**
     * Unit for the cumulative thresholds: step × 0.01, so totalAdRevenue005 fires at 0.05.
     */
    private const val ltvStep = 0.01f

    /**
     * Holds a default built from an empty builder until init replaces it. setBaseUrl mutates
     * whichever object is current, so a base URL set before init is lost.
     */
    var param: InitParam = InitParam.Builder().build()

    var action: Action? = null

    @JvmOverloads
    fun logEvent(eventName: String, bundle: Bundle = bundleOf(), sendToServer: Boolean = false) {
        val appEvent = AppEvent(
            type = 2,
            name = eventName,
            parameters = bundle
        )
        // With sendToServer the event skips the queue and its batching.
        if (sendToServer) {
            AppEventQueue.INSTANCE.sendEventToServer(appEvent)
        } else {
            AppEventQueue.INSTANCE.add(appEvent)
        }
    }

    fun flush() {
        AppEventQueue.INSTANCE.flush(FlushReason.EXPLICIT)
    }

    fun init(param: InitParam) {
        this.param = param

        PromoHelperProxy.INSTANCE.setProxy(EventHelperInitProxy())

        // 安装来源
        ReferrerHelper.INSTANCE.init(Utils.getApp())

        // AD_ORIGIN
        AdOriginHelper.INSTANCE.initSDK(Utils.getApp())

        // ActivityLifecycleTracker
        ActivityLifecycleTracker.startTracking(Utils.getApp())

        // app_install
        AutomaticAnalyticsLogger.INSTANCE.logAppInstallEvent()
    }

    fun setBaseUrl(baseUrl: String) {
        param.setBaseUrl(baseUrl)
    }

    fun onAdRevenuePaid(
        source: String = "applovin_max_sdk",
        revenue: Double,
        currency: String,
        network: String? = null,
        adFormat: String? = null,
        adUnit: String? = null,
        placement: String? = null,
        precision: Int? = null
    ) {
        FirebaseAnalyticsHelper.onAdRevenuePaid(revenue, currency, network, adFormat, precision)

        // 高ecpm
        logHighEcpmRevenueEvent(revenue)

        // totalAdRevenue
        logTotalAdRevenueEvent(revenue)
    }

    /**
     * Logs ad_impression_NNN to firebase for every step whose threshold (step / 1000 USD)
     * the single impression revenue reaches.
     *
     * firebase:
     *   - ad_impression_005
     *   - ad_impression_010
     *   - ad_impression_020
     *   - ad_impression_030
     *   - ad_impression_050
     *   - ad_impression_100
     *   - ad_impression_200
     *   - ad_impression_300
     *   - ad_impression_400
     *   - ad_impression_500
     *   - ad_impression_600
     *   - ad_impression_700
     *   - ad_impression_800
     *   - ad_impression_900
     *   - ad_impression_1000
     * @param revenue Double
     */
    private fun logHighEcpmRevenueEvent(revenue: Double) {
        val bundle = bundleOf(
            "revenue" to revenue,
            "value" to revenue,
            "currency" to "USD"
        )
        // Each impression is checked against every threshold independently. Example: revenue 0.025
        // passes 0.005, 0.01 and 0.02 but not 0.03, so three events are logged.
        val steps = listOf(1000, 900, 800, 700, 600, 500, 400, 300, 200, 100, 50, 30, 20, 10, 5)
        steps.forEach { step ->
            val format = String.format(Locale.ENGLISH, "ad_impression_%03d", step)
            if (revenue >= 0.001 * step) {
                FirebaseAnalyticsHelper.logEvent(format, bundle)
            }
        }
    }

    /**
     * 累计广告收益
     *
     * firebase:
     *   - totalAdRevenue001
     *   - totalAdRevenue005
     *   - totalAdRevenue010
     *   - totalAdRevenue015
     *   - totalAdRevenue020
     *   - totalAdRevenue030
     *   - totalAdRevenue050
     *   - totalAdRevenue100
     * @param revenue Double
     */
    private fun logTotalAdRevenueEvent(revenue: Double) {
        val reValue = revenue
        // Each step keeps its own running total. Example: with 0.004 per impression,
        // totalAdRevenue001 fires on the third impression (0.012) and resets, while
        // totalAdRevenue005 needs thirteen (0.052).
        val steps = listOf(100, 50, 30, 20, 15, 10, 5, 1)
        steps.forEach { step ->
            val paramName = String.format(Locale.ENGLISH, "totalAdRevenue%03d", step)

            // A delegated local variable: each read and write goes to the stored value under
            // paramName. It shadows the parameter, hence reValue.
            var revenue by Preference(paramName, 0f)
            revenue += reValue.toFloat()

            if (revenue >= ltvStep * step) {
                val bundle = bundleOf(
                    "revenue" to revenue,
                    "value" to revenue,
                    "currency" to "USD"
                )

                FirebaseAnalyticsHelper.logEvent(paramName, bundle)

                // Only the smallest threshold is also added to AppEventQueue; the other thresholds
                // go to Firebase only.
                if (step == 1) {
                    AppEventQueue.INSTANCE.add(
                        AppEvent(
                            type = 2,
                            name = paramName,
                            parameters = bundle
                        )
                    )
                }

                // the accumulated value starts over once its threshold has been reported
                revenue = 0f
            }
        }
    }
}
