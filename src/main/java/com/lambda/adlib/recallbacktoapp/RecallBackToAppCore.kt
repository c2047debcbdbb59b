/*
 * Posts a single notification that opens RecallBackToAppActivity, 60 seconds after
 * startDelayedRecall is called. If the SDK reports the app in the foreground when the timer fires,
 * nothing is posted. bind() must be called first; until then startDelayedRecall does nothing. Each
 * new call cancels the pending runnable and restarts the countdown, so at most one recall is
 * queued on the main looper. Because the notification id is fixed, a newer notification replaces
 * an earlier one.
 */
package com.lambda.adlib.recallbacktoapp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.lambda.adlib.LambdaAdSdk
import com.c2f.utils.LogUtil
import com.findmyphone.antitheft.R

import java.util.UUID

object RecallBackToAppCore {
    private const val TAG = "RecallBackToAppCore"
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Foreground state is read when the delay expires, not when it is scheduled, so returning to
     * the app within the 60 seconds suppresses the notification.
     */
    private val runnable = Runnable {
        LogUtil.d(TAG, "notify recall back to app isForeground:${LambdaAdSdk.isForeground}")
        if(LambdaAdSdk.isForeground){
            return@Runnable
        }
        notifyRecallBackToApp()
    }
    /**
     * Nothing here sets this back to false, so once bound, recalls stay enabled for the process
     * lifetime.
     */
    private var able = false
    fun bind() {
        able = true
    }

    fun startDelayedRecall() {
        if(!able){
            return
        }
        LogUtil.d(TAG, "startDelayedRecall")
        // Removing first turns repeated calls into a restart of the delay instead of stacking
        // several notifications.
        mainHandler.removeCallbacks(runnable)
        mainHandler.postDelayed(runnable, sDurationOfRecall)
    }


    /**
     * 60 * 1000 = 60000 ms, the delay passed to postDelayed.
     */
    const val sDurationOfRecall = 60 * 1000L

    private const val sNotificationChannelId = "ad_recall_back_to_app"
    /**
     * Fixed id with a null tag, so every notify call overwrites the previous recall notification.
     */
    const val pushId = 300
    private fun notifyRecallBackToApp() {
        val app = LambdaAdSdk.mApp
        val intent = Intent(app, RecallBackToAppActivity::class.java)
        // The random request code keeps PendingIntents from different calls distinct;
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(
            app, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE
        )
        try {
            // Channels exist only from API 26; creating a channel whose id already exists does not
            // create a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    sNotificationChannelId, sNotificationChannelId, NotificationManager.IMPORTANCE_HIGH
                )
                val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notification = NotificationCompat.Builder(app, sNotificationChannelId)
            notification.setSmallIcon(R.drawable.ic_launcher)
            notification.setContentTitle(app.getString(R.string.recall_back_tip))
            notification.setContentIntent(pendingIntent)
            notification.setWhen(System.currentTimeMillis())
            // Priority is what older devices without channels use to rank the notification.
            notification.setPriority(Notification.PRIORITY_MAX)
            notification.setContentText(app.getString(R.string.ad_notify_open_app_tip))
            notification.setChannelId(sNotificationChannelId)
            val builder = notification.build()
            NotificationManagerCompat.from(app).notify(null, pushId, builder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
