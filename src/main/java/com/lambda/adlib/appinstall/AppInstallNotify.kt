/*
 * Posts a notification when a package install arrives within ten minutes of a wait request, and
 * logs an analytics event for it. bind sets the enabled flag and registers the install receiver,
 * and waitAppInstall records a start time only after bind has run. onAppInstallReceive reads the
 * package name from the intent, checks the elapsed time against that start time, and posts
 * notifyAppInstall to the main thread. The start time is shared state that every received package
 * name resets, so one wait produces at most one notification.
 */
package com.lambda.adlib.appinstall

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.lambda.adlib.LambdaAdSdk
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.c2f.utils.LogUtil
import com.findmyphone.antitheft.R
import java.util.UUID

/**
 * 应用安装完成通知
 */
object AppInstallNotify {

    val TAG: String = "AppInstallNotify"
    private const val sNotificationChannelId = "ad_notify_app_install"
    /**
     * Incremented once per notification and used as both the notification id and the "pushId"
     * extra, so the first notification has id 1. It restarts at 0 with the process.
     */
    private var pushId = 0

    /**
     * Bound to the main looper so that notification work runs on the main thread, whatever thread
     * delivered the broadcast.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * 1000 * 60 * 10 = 600,000 ms.
     */
    private const val sDurationOfWaitAppInstall = 1000 * 60 * 10 // 十分钟
    /**
     * -1 means no wait is active. The current time minus -1 is far above the window, so the check
     * in onAppInstallReceive fails.
     */
    private var startWaitAppInstallTimeStamp: Long = -1
    private var able: Boolean = false

    /**
     * 通知应用安装完成
     */
    @JvmStatic
    fun notifyAppInstall(packageName: String) {
        onAppInstallReceiveAction(packageName)
    }

    /**
     * 通知用户应用安装完成
     *
     * @param packageName 安装完成的应用包名
     */
    private fun notifyAppHasInstall(packageName: String) {
        pushId++
        // 跳转到指定页面
        val mApp = LambdaAdSdk.mApp
        val intent = Intent(mApp, OpenInstallAppActivity::class.java)
        intent.putExtra("packageName", packageName)
        intent.putExtra("pushId", pushId)
        // A random request code keeps each PendingIntent distinct instead of matching an earlier
        // one with an equal intent. FLAG_IMMUTABLE is required when targeting Android 12 and
        // above.
        val pendingIntent = PendingIntent.getActivity(
            mApp,
            UUID.randomUUID().hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        try {
            val channelId = sNotificationChannelId

            // Channels exist only on Android 8.0 and later. Creating one with an existing id again
            // does not fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
                (mApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    notificationChannel
                )
            }

            val builder = NotificationCompat.Builder(mApp, channelId)
            builder.setSmallIcon(R.drawable.ic_launcher)
            builder.setContentTitle(mApp.getString(R.string.ad_notify_tip))
            builder.setContentIntent(pendingIntent)
            builder.setWhen(System.currentTimeMillis())
            // Priority only affects devices before Android 8.0. On later versions the channel's
            // IMPORTANCE_HIGH decides.
            builder.priority = Notification.PRIORITY_MAX
            builder.setContentText(mApp.getString(R.string.ad_notify_open_app_tip))
            builder.setChannelId(channelId)
            val notification = builder.build()
            NotificationManagerCompat.from(mApp).notify(null, pushId, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onAppInstallReceiveAction(packageName: String) {
        notifyAppHasInstall(packageName)

        val bundle = Bundle()
        bundle.putString("packageName", packageName)
        LambdaAdSdk.logEvent("notifyAppInstall", bundle)
    }

    fun bind(application: Application) {
        able = true
        PackageInstalledReceiver.register(application)
    }

    fun onAppInstallReceive(intent: Intent?) {
        // For a URI such as package:com.example.app, schemeSpecificPart yields com.example.app.
        val packageName = intent?.data?.schemeSpecificPart
        if (packageName != null) {
            LogUtil.d(TAG, "onAppInstallReceive:$packageName")
            // Example: waitAppInstall at t=0 and a receive at t=300,000 gives 300,000 < 600,000,
            // so the notification is posted. A receive at t=700,000 posts nothing.
            if (System.currentTimeMillis() - startWaitAppInstallTimeStamp < sDurationOfWaitAppInstall) {
                mainHandler.post { notifyAppInstall(packageName) }
            }

            // The start time is reset even when the receive falls outside the window.
            startWaitAppInstallTimeStamp = -1
        }
    }

    fun waitAppInstall() {
        if (!able) {
            return
        }
        startWaitAppInstallTimeStamp = System.currentTimeMillis()
    }
}
