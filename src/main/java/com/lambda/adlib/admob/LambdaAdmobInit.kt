/*
 * Starts Mobile Ads SDK setup on a background coroutine; when the SDK's completion callback runs,
 * it marks the initializer as set up and logs event 11 with the time since the start recorded for
 * key 1.
 */
package com.lambda.adlib.admob

import adlog.AdLogParams
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.lambda.adlib.LambdaAdSdk
import com.lambda.adlib.config.LambdaRemoteConfigUtils
import com.lambda.adlib.mediation.IAdSdkInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LambdaAdmobInit : IAdSdkInit() {

    override fun init(context: Context, appId: String?, secret: String?) {
        CoroutineScope(Dispatchers.Default).launch {
            MobileAds.initialize(context) {
                isInit = true
                (LambdaRemoteConfigUtils.INSTANCE.startInitPlatMap[1]
                    ?: 0L).let { startInitMillis ->
                    LambdaAdSdk.getLogEvent().onLog(11, AdLogParams.newLogParam("ADMOB").apply {
                        this.loadTime = System.currentTimeMillis() - startInitMillis
                    }, null)
                }
            }
        }
    }

}
