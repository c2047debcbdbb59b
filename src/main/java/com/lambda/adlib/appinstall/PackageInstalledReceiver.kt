/*
 * Once registered on the Application, each package-added intent goes to AppInstallNotify unread,
 * even when it is null.
 */
package com.lambda.adlib.appinstall

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Hands package-added broadcasts to AppInstallNotify.onAppInstallReceive.
 */
class PackageInstalledReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppInstallNotify.onAppInstallReceive(intent)
    }

    companion object {
        fun register(application: Application) {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
            // Package-added broadcasts carry a package: URI, and a filter with no data scheme
            // would not match intents that have data.
            filter.addDataScheme("package")
            application.registerReceiver(PackageInstalledReceiver(), filter)
        }
    }
}
