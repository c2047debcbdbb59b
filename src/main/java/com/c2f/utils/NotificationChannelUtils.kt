/*
 * Registers the app's notification channel on Android 8.0 and later, and does nothing on earlier
 * versions. CommonUtil.appContext must already be set, or the !! calls throw.
 */
package com.c2f.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.findmyphone.antitheft.R
import app.notification.NotificationChannelHelper

object NotificationChannelUtils {

    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                CommonUtil.appContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "notification_id", CommonUtil.appContext!!.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
            )
            // Extra channel settings are applied here because a channel's settings must be in
            // place before it is registered.
            NotificationChannelHelper.configureChannel(channel)
            notificationManager.createNotificationChannel(channel) // 创建通知渠道
        }
    }
}
