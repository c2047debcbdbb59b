/*
 * Enters the app from outside the home screen under Robolectric: a launcher shortcut URI, the
 * proximity alarm that opens the response screen, the alarm's pause while a screen is in front,
 * and the uninstall page's tutorial link. Tests feed sensor readings through a shadow
 * SensorManager, then read the intents the app queued and build the target activities from them by
 * hand, because Robolectric only queues started activities. The app's front or back state comes
 * from ActivityStack's started count, which tearDown resets together with AppState.
 */
package com.c2f.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alarm.AppState
import app.alarm.ClapAlarm
import com.c2f.home.HowToUseActivity
import com.c2f.response.ClapResponseActivity
import com.c2f.uninstall.UninstallActivity
import com.c2f.utils.ActivityStack
import com.c2f.utils.getMMKVInt
import com.findmyphone.antitheft.R
import config.ClapType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

/** Ways into the app: launcher shortcuts and "cat" intents into MainActivity, the response screen, the uninstall page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class IntoAppTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppState.stop()
        // activities a test leaves started count as "in front" for the next test of this class
        ActivityStack.INSTANCE.startActivitySum = 0
    }

    /** Waits while the ad loads (the loading dialog gives it some seconds) and closes it if one shows, as a user would. */
    private fun closeAd(activity: Activity) {
        // Twelve simulated seconds, with one Close check after each second.
        repeat(12) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            withText(activity.window.decorView, "Close")?.performClick()
        }
    }

    private fun withText(view: View, text: String): View? {
        // Matches exact text only on a view that is shown, so a hidden Close label does not get
        // clicked.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun launcherShortcutTurnsItsModeOn() {
        // The cat query parameter picks the action; the explicit class name sends the VIEW intent
        // straight to MainActivity.
        val shortcut = Intent(Intent.ACTION_VIEW, Uri.parse("findmyphone://main?cat=shortcut2"))
            .setClassName(app, MainActivity::class.java.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, shortcut).setup().get()
        closeAd(main)
        // shortcut2 turns on the no-touch mode and starts detection.
        assertEquals(ClapType.NOT_TOUCH.value, "keyClapType".getMMKVInt())
        assertTrue(AppState.stateLiveData.value!!)
    }

    @Test
    fun ringingOpensTheResponseScreenWhoseCloseStopsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sensors = app.getSystemService(SensorManager::class.java)
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(sensors).addSensor(proximity)
        // Home must be set up so the app can react to the alarm by starting its response screen.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppState.setType(ClapType.POCKET)
        // A reading of 0 and then one at the sensor's maximum range starts the alarm in pocket
        // mode.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(5f)).build())
        ShadowLooper.idleMainLooper()
        assertTrue(ClapAlarm.isRunning)

        // Skips any intents queued earlier; first() throws if none is the response screen, because
        // the sequence ends at the first null.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ClapResponseActivity::class.java.name }
        val response = Robolectric.buildActivity(ClapResponseActivity::class.java, opened).setup().get()
        (response.binding as com.findmyphone.antitheft.databinding.ClapResponseBinding).ivClose.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(ClapAlarm.isRunning)
        assertTrue(response.isFinishing)
    }

    @Test
    fun ringingPausesInFrontAndGoesOnInTheBackground() {
        val sensors = app.getSystemService(SensorManager::class.java)
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(sensors).addSensor(proximity)
        AppState.setType(ClapType.POCKET)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(5f)).build())
        ShadowLooper.idleMainLooper()
        assertTrue(ClapAlarm.isRunning)

        // Starting any screen of the app puts the app in front, which pauses the ring.
        val front = Robolectric.buildActivity(HowToUseActivity::class.java).setup()
        assertFalse("paused while the app is in front", ClapAlarm.isRunning)
        val left = ClapAlarm.leftTime
        // The remaining time is measured when the ring pauses, so it can be at most the full 30 s.
        assertTrue(left in 25_000..30_000) // of the 30 s saved under keySoundDuration
        // Stopping the only started screen puts the app back in the background, and the ring
        // resumes.
        front.pause().stop()
        assertTrue("rings again in the background", ClapAlarm.isRunning)
        // 100 ms past the saved remaining time, the ring has ended.
        ShadowLooper.idleMainLooper(left + 100, TimeUnit.MILLISECONDS)
        assertFalse("for the time that was left", ClapAlarm.isRunning)
    }

    @Test
    fun uninstallPageTutorialOpensTheHowToPage() {
        val page = Robolectric.buildActivity(UninstallActivity::class.java).setup()
        val uninstall = page.get()
        uninstall.findViewById<View>(R.id.tutorialBtn)!!.performClick()
        val main = shadowOf(app).nextStartedActivity
        // The tutorial button goes through MainActivity with cat "guide" and does not open the
        // how-to page directly.
        assertEquals("guide", main.getStringExtra("cat"))
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        page.pause().stop() // as on a phone, the page left stops after the next screen has started
        assertSame(home, ActivityStack.INSTANCE.curAppActivity)
        // MainActivity forwards the guide request by starting the how-to page, which is the first
        // intent queued after its own.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first()
        assertEquals(HowToUseActivity::class.java.name, next.component!!.className)
    }
}
