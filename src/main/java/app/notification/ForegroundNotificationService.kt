/*
 * Keeps a started, unbound service in the foreground with one custom notification under id 110
 * that holds three shortcut buttons. Both onCreate and onStartCommand call
 * startNotificationService. It first posts a blank placeholder to enter the foreground, then
 * replaces it through startForegroundNotification with the layout from buildNotification. Each
 * PendingIntent in that layout takes a fresh request code from requestCounter, so intents that
 * differ only in extras stay separate under FLAG_UPDATE_CURRENT. A NotificationActionReceiver
 * registered for ".update.ntf" lets a broadcast rebuild the notification while the service runs.
 */
package app.notification

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.RemoteViews
import app.alarm.AppState
import app.analytics.EventTracker
import com.c2f.main.MainActivity
import com.c2f.receiver.NotificationClickReceiver
import com.c2f.utils.NotificationChannelUtils
import com.c2f.utils.NotificationUtil
import com.c2f.utils.getMMKVInt
import com.findmyphone.antitheft.R
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

abstract class ForegroundNotificationService : Service() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmField
    val notificationId = 110

    @JvmField
    var requestCounter = 0

    @JvmField
    val receiver = lazy { NotificationActionReceiver(this) }

    /**
     * Passed as the foreground service type, but only on API 29 and above.
     */
    abstract fun getServiceType(): Int

    fun startForegroundNotification() {
        // The channel is created before startForeground, since posting on API 26+ needs the
        // channel to exist.
        NotificationChannelUtils.createNotificationChannel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, buildNotification(), getServiceType())
        } else {
            startForeground(notificationId, buildNotification())
        }
    }

    /**
     * The typeId extra tells NotificationClickReceiver which shortcut was tapped.
     * buildNotification wires 1 to clap, 2 to pocket and 3 to touch.
     */
    fun createPendingIntent(typeId: Int): PendingIntent {
        val clickIntent = Intent(this, NotificationClickReceiver::class.java)
        clickIntent.putExtra("typeId", typeId)
        val code = ++requestCounter
        return PendingIntent.getBroadcast(
            this,
            code,
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun buildNotification(): Notification {
        val builder = Notification.Builder(applicationContext)
        val contentView =
            RemoteViews(packageName, R.layout.view_notification_fixed)


        // Without microphone permission the clap shortcut opens the app instead of arming the alarm
        contentView.setOnClickPendingIntent(
            R.id.clapLl, if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                MainActivity.createMainIntent(
                    this,
                    "openClapByNoti"
                ).let { intent ->
                    PendingIntent.getActivity(
                        this,
                        ++requestCounter,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            } else {
                createPendingIntent(1)
            }
        )
        contentView.setOnClickPendingIntent(R.id.touchLl, createPendingIntent(3))
        contentView.setOnClickPendingIntent(R.id.pocketLl, createPendingIntent(2))

        val cancel =
            MainActivity.createMainIntent(this, "closeByNoti")
                .let { intent ->
                    PendingIntent.getActivity(
                        this,
                        ++requestCounter,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

        // A null LiveData value counts as not armed. When armed, only the shortcut whose number
        // matches the stored clap type gets its active icon and the cancel intent. Any other
        // stored value leaves the layout as built above.
        if (AppState.stateLiveData.value == true) {
            when ("keyClapType".getMMKVInt()) {
                1 -> {
                    contentView.setImageViewResource(R.id.clapIv, R.drawable.ic_shortcut_clap)
                    contentView.setOnClickPendingIntent(R.id.clapLl, cancel)
                }

                2 -> {
                    contentView.setImageViewResource(R.id.pocketIv, R.drawable.ic_shortcut_pocket)
                    contentView.setOnClickPendingIntent(R.id.pocketLl, cancel)
                }

                3 -> {
                    contentView.setImageViewResource(R.id.touchIv, R.drawable.ic_shortcut_touch)
                    contentView.setOnClickPendingIntent(R.id.touchLl, cancel)
                }


            }
        }


        builder.setSmallIcon(R.mipmap.ic_notify_launcher)
            .setCustomContentView(contentView)
            .setColor(Color.parseColor("#FFB538"))
            .setWhen(System.currentTimeMillis())
        // setChannelId exists only from API 26, so older versions build without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("notification_id")
        }
        val notification = builder.build()
        notification.defaults = Notification.DEFAULT_SOUND
        return notification
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        startNotificationService()
        // Registered for the bare ".update.ntf" action. On API 33+, RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts from reaching it.
        val filter = IntentFilter()
        filter.addAction(".update.ntf")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver.value, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver.value, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver.value)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startNotificationService()
        // The inherited return value is passed through unchanged.
        return super.onStartCommand(intent, flags, startId)
    }

    fun startNotificationService() {
        try {
            startForeground(
                notificationId,
                NotificationCompat.Builder(this, "notification_id").apply {
                    setContentTitle("")
                    setContentText("")
                    setSmallIcon(R.mipmap.ic_notify_launcher)
                    priority = NotificationCompat.PRIORITY_HIGH
                }.build()
            )
            startForegroundNotification()
            // The analytics event is sent only when notifications are enabled. Any exception from
            // the foreground calls is printed, not rethrown.
            if (NotificationUtil.notificationsEnabled(this)) {
                EventTracker.sentEvents("notiMenuShow", Bundle())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
