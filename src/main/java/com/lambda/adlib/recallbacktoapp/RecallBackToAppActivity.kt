package com.lambda.adlib.recallbacktoapp

import android.app.Activity
import android.os.Bundle

/**
 * Opened from the recall notification (RecallBackToAppCore): brings the app's launcher screen to
 * the front, then finishes.
 */
class RecallBackToAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
