/*
 * Covers the foreground service's notification menu, the receiver that handles its taps, the
 * lock-screen mode widget and the recall notification posted on unlock, all under Robolectric.
 * Menu taps are simulated by calling NotificationClickReceiver with a typeId; the refreshed menu
 * is read back from the shadow NotificationManager and inflated so its buttons can be clicked.
 * Mode changes are checked through the stored keyClapType and AppState's live value, which
 * tearDown resets. The unlock checks rely on real-time sleeps, because the app's unlock debounce
 * uses wall-clock time.
 */
package com.c2f.notification

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.alarm.AppState
import com.c2f.receiver.NotificationClickReceiver
import com.c2f.receiver.UnlockScreenBroadcastReceiver
import com.c2f.main.MainActivity
import com.c2f.splash.SplashActivity
import com.c2f.utils.getMMKVInt
import com.c2f.utils.putMMKVLong
import com.c2f.widget.LockscreenWidget
import com.findmyphone.antitheft.R
import config.ClapType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The persistent notification menu, its taps, the lock-screen quick menu and the recall notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use reads the current shadow of the system NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() = AppState.stop()

    private fun tapInNotification(typeId: Int) {
        // typeId selects the menu entry: 1 for clap, 2 for pocket and 3 for no-touch, as the
        // stored types below show.
        NotificationClickReceiver().onReceive(app, Intent().putExtra("typeId", typeId))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun menuShowsTheModesAndItsTapsSwitchThem() {
        // Creating the service posts the menu as its foreground notification.
        val service = Robolectric.buildService(DataSyncService::class.java).create().get()
        val menu = shadowOf(service).lastForegroundNotification
        assertEquals(R.layout.view_notification_fixed, menu.contentView.layoutId)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With the microphone granted, the tap turns the mode on directly.
        tapInNotification(3)
        assertTrue(AppState.stateLiveData.value!!)
        assertEquals(3, "keyClapType".getMMKVInt())
        tapInNotification(2)
        assertEquals(2, "keyClapType".getMMKVInt())
        assertTrue(AppState.stateLiveData.value!!)
        // the refreshed menu is posted again under the same id
        assertNotNull(notifications.getNotification(service.notificationId))
    }

    @Test
    fun stoppingAModeFromTheMenuWithTheAppClosedTurnsDetectionOff() {
        val service = Robolectric.buildService(DataSyncService::class.java).create().get()
        tapInNotification(2)
        assertTrue(AppState.stateLiveData.value!!)
        // the refreshed menu: the running mode's shortcut now stops it, through the app
        val menu = notifications.getNotification(service.notificationId).contentView.apply(app, FrameLayout(app))
        menu.findViewById<View>(R.id.pocketLl)!!.performClick()
        val stop = shadowOf(app).nextStartedActivity
        // The menu does not stop detection itself; it starts the app with cat "closeByNoti".
        assertEquals("closeByNoti", stop.getStringExtra("cat"))
        val main = Robolectric.buildActivity(MainActivity::class.java, stop).setup().get()
        assertFalse(AppState.stateLiveData.value!!)
        // Home reflects the stopped mode through the pocket button's drawable.
        assertEquals(R.drawable.ic_pocket_hl, shadowOf(main.homeFragment.binding.pocket.drawable).createdFromResId)
    }

    @Test
    fun clapWithoutTheMicrophoneOpensTheApp() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // Clap mode needs the microphone, so without it the receiver opens the app with cat
        // "openClapByNoti" and leaves detection off.
        tapInNotification(1)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("openClapByNoti", opened.getStringExtra("cat"))
        assertFalse(AppState.stateLiveData.value!!)
    }

    @Test
    fun lockScreenMenuNumbersModesLikeTheRestOfTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Marks the screen as locked before the widget activity is created.
        UnlockScreenBroadcastReceiver.screenLocked = true
        val widget = Robolectric.buildActivity(LockscreenWidget::class.java).setup().get()
        widget.binding.touchLl.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ClapType.NOT_TOUCH.value, "keyClapType".getMMKVInt())
        // Two simulated seconds let the first mode change settle before the next tap.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(350) // taps closer than 300 ms (real time) count as one
        widget.binding.pocketLl.performClick()
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(ClapType.POCKET.value, "keyClapType".getMMKVInt())
        // Only the last chosen mode's icon is selected.
        assertTrue(widget.binding.pocketIv.isSelected)
        assertFalse(widget.binding.touchIv.isSelected)
    }

    /** Unlocks the phone; the recall notification it posts, if any. */
    private fun unlock(): Notification? {
        // ACTION_USER_PRESENT is the broadcast sent when the user unlocks the phone.
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        ShadowLooper.idleMainLooper()
        val titles = app.resources.getStringArray(R.array.notification_title)
        // Matches by title from the app's title array and by having a tap target; singleOrNull
        // returns null if zero or more than one notification matches.
        return notifications.allNotifications.singleOrNull { it.contentIntent != null && it.extras.getString("android.title") in titles }
    }

    @Test
    fun unlockingPostsTheRecallNotificationWhichOpensTheAppAtMostHourly() {
        // Without this idle, no receiver hears the unlock.
        ShadowLooper.idleMainLooper() // the startup idle handler registers the receivers
        val recall = unlock()!!
        // savedIntent is the activity intent wrapped in the PendingIntent.
        val tapped = shadowOf(recall.contentIntent).savedIntent
        assertEquals(NotificationHandlerActivity::class.java.name, tapped.component!!.className)

        // Running the handler through its whole lifecycle lets it start the splash screen before
        // it goes away.
        Robolectric.buildActivity(NotificationHandlerActivity::class.java, tapped).setup().pause().stop().destroy()
        val start = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        // cat "static" is the entry tag for launches that come from the recall notification.
        assertEquals("static", start.getStringExtra("cat"))

        app.getSystemService(NotificationManager::class.java)!!.cancelAll() // the user swipes it away
        Thread.sleep(10_500) // unlocks closer than 10 s (real time) count as one
        assertNull("shown within the hour", unlock())
        // shown over an hour ago, but tapped just now
        "keyLastShowTimestampInSec".putMMKVLong(System.currentTimeMillis() / 1000 - 3601)
        Thread.sleep(10_500)
        assertNull("tapped within the hour", unlock())
    }
}
