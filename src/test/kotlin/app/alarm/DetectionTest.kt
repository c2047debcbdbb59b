/*
 * Robolectric tests of the detection modes. Each test sets AppState to a ClapType and feeds input
 * through shadows: microphone samples, or proximity or accelerometer events. It then checks
 * through ClapAlarm and the system shadows whether the phone rings. setUp grants the microphone
 * permission, adds back camera 0 with a flash, picks sound 1 and registers for StartResponseEvent.
 * tearDown stops AppState and unregisters, so no ringing or subscription leaks into the next test.
 * Ringing is checked as a whole: vibration, torch, a playing sound, notification 211 and exactly
 * one response event.
 */
package app.alarm

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioRecord
import android.os.Looper
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import com.c2f.utils.putMMKVBool
import com.c2f.utils.putMMKVInt
import config.ClapType
import event.StartResponseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit
import kotlin.math.exp
import kotlin.random.Random

/** The detection job: a trigger in each mode rings (sound, vibration, torch, alert, response event) until stopped. */
@RunWith(RobolectricTestRunner::class)
class DetectionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private val responses = mutableListOf<StartResponseEvent>()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @Subscribe
    fun onResponse(event: StartResponseEvent) {
        responses.add(event)
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Camera 0 faces back and reports a flash; assertRinging and the stop checks read its
        // torch mode.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera.flash", true)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
        "keySoundId".putMMKVInt(1)
        // Registration has to happen before any trigger fires, or the response event is missed and
        // responses.size stays 0.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Stopping before unregistering ends any ringing that a failed assertion left running.
        AppState.stop()
        EventBus.getDefault().unregister(this)
        // Removes this test's sample source so the next test starts from the default microphone
        // input.
        ShadowAudioRecord.clearSource()
    }

    /** Waits (real time: the classifier runs on its own thread) until the phone rings. */
    private fun awaitRinging(): Boolean {
        // 100 rounds of 100 ms looper clock plus 50 ms real sleep: about 10 s of looper time and
        // at least 5 s of real time before it returns false.
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (ClapAlarm.isRunning) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The sounds play for real here (the shadow player loops a 1 s sound forever once the clock jumps ahead). */
    private fun playableSounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    private fun assertRinging() {
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        assertTrue(shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0"))
        // Only tests that called playableSounds before their trigger use assertRinging.
        assertTrue(shadowOf(ClapAlarm.soundPlayer.mediaPlayer).isReallyPlaying)
        // 211 is the id of the ringing alert.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(211))
        assertEquals(1, responses.size)
    }

    @Test
    fun clapsRingUntilStopped() {
        // hand claps: 5 ms noise bursts decaying fast, every 300 ms, over near silence
        val noise = Random(7)
        // n counts samples across reads, so the clap pattern carries on from one buffer to the
        // next instead of restarting.
        var n = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size) {
                    // 4800 samples at 16000 per second make a 300 ms period, and t is the seconds
                    // since the last clap; for example, sample 4816 gives t = 16/16000 = 0.001 s.
                    val t = (n++ % 4800) / 16000.0
                    // The amplitude is 26000 times exp(-t/0.005). It falls to about 9565 at t =
                    // 0.005 s and to about 64 by 0.03 s, so each clap lasts a few milliseconds and
                    // always fits in a short.
                    buffer[offset + i] = (noise.nextDouble(-1.0, 1.0) * 26000 * exp(-t / 0.005)).toInt().toShort()
                }
                // Returning size reports a full buffer on every read.
                return size
            }
        })
        // Set before the trigger, so the sound that the ringing loads can play.
        playableSounds()
        AppState.setType(ClapType.Clap)
        // After setType, stateLiveData is true when detection is on.
        assertTrue(AppState.stateLiveData.value!!)
        assertTrue("no ringing after claps", awaitRinging())
        assertRinging()
        assertEquals(ClapType.Clap, ClapAlarm.clapType)

        AppState.stop()
        assertFalse(ClapAlarm.isRunning)
        assertFalse(shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0"))
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(211))
        assertFalse(AppState.stateLiveData.value!!)
    }

    @Test
    fun silenceDoesNotRing() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Writes no samples but reports a full read each time.
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int = size
        })
        AppState.setType(ClapType.Clap)
        // Here awaitRinging runs all 100 rounds before returning false.
        assertFalse(awaitRinging())
    }

    /** A microphone that won't open, as without the permission on a phone. */
    @Implements(AudioRecord::class)
    class UnopenedAudioRecord {
        @Implementation
        fun getState() = AudioRecord.STATE_UNINITIALIZED
    }

    @Test
    @Config(shadows = [UnopenedAudioRecord::class])
    fun clapModeStaysOffWhenTheMicrophoneCannotOpen() {
        AppState.setType(ClapType.Clap)
        // With the microphone reporting STATE_UNINITIALIZED, detection does not switch on.
        assertFalse(AppState.stateLiveData.value!!)
    }

    @Test
    fun pocketRingsWhenThePhoneLeavesThePocket() {
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        // With a maximum range of 5, a reading of 5 counts as far and 0 as near.
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(sensors).addSensor(proximity)
        playableSounds()
        AppState.setType(ClapType.POCKET)
        val far = SensorEventBuilder.newBuilder(proximity, floatArrayOf(5f)).build()
        shadowOf(sensors).sendSensorEventToListeners(far)
        // Runs the work the sensor event posted before the check.
        ShadowLooper.idleMainLooper()
        assertFalse("far without near first", ClapAlarm.isRunning)
        // Near followed by far is the sequence that rings.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        shadowOf(sensors).sendSensorEventToListeners(far)
        ShadowLooper.idleMainLooper()
        assertRinging()
        assertEquals(ClapType.POCKET, ClapAlarm.clapType)
    }

    @Test
    fun doNotTouchRingsWhenMovedAfterSettling() {
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        "keyFlashLight".putMMKVBool(false)
        AppState.setType(ClapType.NOT_TOUCH)
        val resting = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.8f)).build()
        val moved = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(4f, 1f, 8f)).build()
        // Both readings arrive during the settling time right after setType, so neither one rings.
        shadowOf(sensors).sendSensorEventToListeners(moved)
        shadowOf(sensors).sendSensorEventToListeners(resting)
        ShadowLooper.idleMainLooper()
        assertFalse("moves while settling are ignored", ClapAlarm.isRunning)
        // After 3 s of looper clock, a resting reading still doesn't ring, but the moved one does:
        // it differs from resting by (4, 1, -1.8), about 4.5 m/s².
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        shadowOf(sensors).sendSensorEventToListeners(resting)
        ShadowLooper.idleMainLooper()
        assertFalse(ClapAlarm.isRunning)
        shadowOf(sensors).sendSensorEventToListeners(moved)
        ShadowLooper.idleMainLooper()
        assertTrue(ClapAlarm.isRunning)
        assertEquals("no torch when the flash setting is off", TorchMode.EMPTY, TorchController.mode)
    }

    @Test
    fun ringingStopsByItselfAfterTheSavedDuration() {
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(sensors).addSensor(proximity)
        "keySoundDuration".putMMKVInt(30000)
        AppState.setType(ClapType.POCKET)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(5f)).build())
        // Runs the posted work without moving the clock, so the 30 s ringing limit is counted from
        // here.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ClapAlarm.isRunning)
        // keySoundDuration is 30000 ms, so after 29 s it still rings, and 2 s more (31 s in all)
        // goes past the limit.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        assertTrue(ClapAlarm.isRunning)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertFalse(ClapAlarm.isRunning)
        assertTrue("detection goes on after the ringing ends", AppState.stateLiveData.value!!)
    }
}
