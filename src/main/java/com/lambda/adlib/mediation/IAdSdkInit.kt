package com.lambda.adlib.mediation

import android.content.Context

/**
 * Starts one network's SDK. isInit turns true once the SDK reports that it is ready.
 */
abstract class IAdSdkInit {
    var isInit: Boolean = false

    abstract fun init(context: Context, appId: String?, secret: String?)
}
