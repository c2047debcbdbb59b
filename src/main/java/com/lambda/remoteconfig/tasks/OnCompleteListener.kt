package com.lambda.remoteconfig.tasks

/**
 * Called once per LambdaRemoteConfig, when defaults or fetched values are first available.
 */
fun interface OnCompleteListener {
    fun onComplete()
}
