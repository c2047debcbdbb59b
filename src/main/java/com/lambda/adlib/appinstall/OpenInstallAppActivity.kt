package com.lambda.adlib.appinstall

import android.app.Activity
import android.os.Bundle

/**
 * Opened from the "app installed" notification (AppInstallNotify): launches the package named in
 * the "packageName" extra, then finishes.
 */
class OpenInstallAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = intent.getStringExtra("packageName")
        val launch = packageName?.let { packageManager.getLaunchIntentForPackage(it) }
        if (launch != null) startActivity(launch)
        finish()
    }
}
