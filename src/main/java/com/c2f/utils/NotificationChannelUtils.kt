package com.c2f.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.bytedance.adsdk.tU.KN.a_2
import com.findmyphone.antitheft.R
import notification.NotificationChannelHelper

object NotificationChannelUtils {

    fun createNotificationChannel() {
        // Notification channels exist only on API 26 and above. Below that, nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                CommonUtil.appContext!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            NotificationChannelHelper.prepare()
            val channel = a_2.c(CommonUtil.appContext!!.getString(R.string.app_name))
            // configure runs before registration, because the system ignores most later changes to
            // an existing channel. appContext must already be set.
            NotificationChannelHelper.configure(channel)
            notificationManager.createNotificationChannel(channel) // 创建通知渠道
        }
    }
}
