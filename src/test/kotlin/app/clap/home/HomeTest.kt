/*
 * Drives MainActivity's home screen under Robolectric, along with the screens, settings panel and
 * dialogs it opens, and checks stored settings, AppState and the intents the app starts. Each test
 * creates its screens through open, which records every controller so that tearDown can destroy
 * them and reset AppState and AdManager. setUp clears ad state first, because those objects
 * outlive a test while the simulated clock does not. tap is the shared step: it waits out the
 * app's tap guard, clicks, then advances the main looper one second at a time and closes any ad
 * until the test's condition holds. started consumes the next queued activity intent, so a test
 * must read intents in the order the app starts screens.
 */
package app.clap.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import android.hardware.Sensor
import android.hardware.SensorManager
import app.alarm.AppState
import app.alarm.ClapAlarm
import app.alarm.TorchController
import app.alarm.TorchMode
import com.c2f.home.HowToUseActivity
import com.c2f.home.PermissionOpenActivity
import com.c2f.main.ActivateActivity
import com.c2f.main.MainActivity
import com.c2f.select.SelectActivity
import com.c2f.language.LanguageActivity
import com.c2f.utils.getMMKVBool
import com.c2f.utils.getMMKVFloat
import com.c2f.utils.getMMKVInt
import com.c2f.utils.putMMKVBool
import com.c2f.utils.putMMKVFloat
import com.c2f.utils.putMMKVInt
import com.findmyphone.antitheft.R
import org.junit.After
import org.junit.Before
import app.ads.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import sounds.SoundList
import java.util.concurrent.TimeUnit

/** Home and the screens and dialogs reached from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every controller made through open, kept so tearDown can destroy each one even if the test
     * failed partway through.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Declared after opened because property initializers run in order, and open adds to that
     * list. JUnit makes a new instance for each test, so each test gets its own MainActivity
     * controller, which is only built and not yet created until a test calls setup().
     */
    private val home = open(MainActivity::class.java)

    /**
     * Only builds the controller; the caller decides how far to drive its lifecycle. The intent
     * may be null, in which case Robolectric builds a default one for the class.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }

    @Before
    fun setUp() {
        // the clock starts anew in each test, the app's objects do not: no ads held for an earlier test's screens
        AdManager.lastShowTime = 0
        AdManager.adapters.clear()
    }

    @After
    fun tearDown() {
        // Turns detection off so the next test does not start with AppState still running.
        AppState.stop()
        // the screens go away, so none is left as the top activity (or counted as started) for the next test
        opened.forEach { runCatching { it.destroy() } }
        AdManager.startedCount = 0
    }

    private fun View.find(match: (View) -> Boolean): View? {
        // Only views on screen can match, so hidden layouts and dismissed dialogs that are still
        // attached are skipped.
        if (isShown && match(this)) return this
        // Depth-first search that returns the first match in child order.
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    /**
     * Searches the whole window, including views that a dialog or overlay adds on top of the
     * layout.
     */
    private fun Activity.view(id: Int) = window.decorView.find { it.id == id }

    /** Taps [view] as the user does (no two taps within 300 ms), then lets the clock run, closing ads, until [done]. */
    private fun tap(activity: Activity, view: View, done: () -> Boolean = { true }) {
        // Real-time sleep, because the guard measures wall-clock time and not the looper's
        // simulated clock.
        Thread.sleep(350)
        view.performClick()
        // At most 20 simulated seconds. With the default done the loop returns after the first
        // second, so a plain tap just advances the clock by one second.
        repeat(20) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            if (done()) return
            // Closes an ad that shows a "Close" text view; done is checked first, so a condition
            // that is already met never triggers this click.
            activity.window.decorView.find { it is TextView && it.text.toString() == "Close" }?.performClick()
            // Sleeps again before clicking because this close button also passes through the tap
            // guard.
            activity.view(R.id.closeIv)?.let { Thread.sleep(350); it.performClick() } // the native ad shown between screens
        }
        fail("tap had no effect")
    }

    private fun started(type: Class<*>): Intent {
        // nextStartedActivity removes the intent from the queue, so a second call returns the
        // intent that was started after it.
        val intent = shadowOf(app).nextStartedActivity
        // Null-safe access, so an empty queue fails here as a class mismatch instead of throwing a
        // NullPointerException.
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    @Test
    fun modeButtonsStartDetectionControlStopsItSliderSaves() {
        // The microphone is granted, so the mode buttons turn detection on directly instead of
        // sending the user to the permission page.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = home.setup().get()
        val b = main.homeFragment.binding
        // Pocket is stored as type 2, clap as 1 and the no-touch mode as 3, as the assertions in
        // this test and the next one show.
        tap(main, b.pocket) { AppState.stateLiveData.value == true }
        assertEquals(2, "keyClapType".getMMKVInt())
        tap(main, b.clapHand) { "keyClapType".getMMKVInt() == 1 }
        assertTrue(AppState.stateLiveData.value!!)
        // Turning a mode on also starts ActivateActivity, and this consumes its intent from the
        // queue.
        started(ActivateActivity::class.java)
        tap(main, b.controlLl)
        assertFalse(AppState.stateLiveData.value!!)

        val slider = b.soundSensitivityDv
        // A press and release at half the slider's width, traced through the view's touch
        // handling, should store a sensitivity of about 0.5. The 0.05 tolerance allows for padding
        // around the track.
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.width / 2f, 10f, 0))
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.width / 2f, 10f, 0))
        assertEquals(0.5f, "keySoundSensitivity".getMMKVFloat(0f), 0.05f)
    }

    @Test
    fun useHintCountsDownAndCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = home.setup().get()
        tap(main, main.homeFragment.binding.notTouch) { "keyClapType".getMMKVInt() == 3 }
        assertNotNull(main.view(R.id.tv_count))
        // Six simulated seconds are enough for the countdown hint to finish and remove its view.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        assertNull(main.view(R.id.tv_count))
    }

    @Test
    fun clapWithoutMicrophoneAsksAndGrantingStartsIt() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val main = home.setup().get()
        // peek leaves the intent in the queue, so started() on the next line can still consume and
        // check it.
        tap(main, main.homeFragment.binding.clapHand) { shadowOf(app).peekNextStartedActivity() != null }
        val page = open(PermissionOpenActivity::class.java, started(PermissionOpenActivity::class.java)).setup()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Pausing and resuming makes the page check the permission again after it was granted.
        page.pause().resume()
        tap(page.get(), page.get().binding.nextTv)
        assertTrue(page.get().isFinishing)
        // Home only starts clap detection once it resumes after the permission page.
        home.pause().resume()
        assertTrue(AppState.stateLiveData.value!!)
        assertEquals(1, "keyClapType".getMMKVInt())
    }

    @Test
    fun activatedPageShowsTheStateAndGoesHome() {
        // The mode is set before the page is created, so it reads detection as already active.
        AppState.setType(config.ClapType.POCKET)
        val page = open(ActivateActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.feature_activated), page.binding.statusTv.text.toString())
        tap(page, page.binding.backIv) { page.isFinishing }
    }

    @Test
    fun soundScreenSavesItsChoicesAndHomeFollows() {
        // Every media file reports a length of 1000 ms with no preparation delay, so sound
        // previews can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val main = home.setup().get()
        ShadowLooper.idleMainLooper()
        val hb = main.homeFragment.binding
        // Needs the idle call above, so the home sound list has laid out its view holders. Item 1
        // opens the sound screen on the second sound.
        hb.rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val screen = open(SelectActivity::class.java, started(SelectActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val sb = screen.binding
        // Without an explicit measure and layout, the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        sb.rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        sb.rv.layout(0, 0, 1000, 300) // the sound strip as laid out on screen
        val chosen = SoundList.sounds[0] // the screen opened on the second sound
        tap(screen, sb.rv.findViewHolderForAdapterPosition(0)!!.itemView)
        // duration3Tv stands for 90 seconds, which is stored as 90_000 ms.
        tap(screen, sb.duration3Tv)
        // Each switch flips from its default of true, which is why the reads below pass true as
        // the fallback and expect false.
        tap(screen, sb.flashLightSc)
        tap(screen, sb.verticalSc)
        tap(screen, sb.nextTv) { screen.isFinishing }
        assertEquals(chosen.id, "keySoundId".getMMKVInt())
        assertEquals(90_000, "keySoundDuration".getMMKVInt())
        assertFalse("keyFlashLight".getMMKVBool(true))
        assertFalse("keyVibratorOpen".getMMKVBool(true))
        // Home shows the logo of the sound that was chosen, not the one the screen opened on.
        assertEquals(chosen.logo, shadowOf(hb.soundLogoIv.drawable).createdFromResId)
    }

    @Test
    fun reopeningTheSoundScreenKeepsTheSavedVolumeAndDuration() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        "keySoundVolume".putMMKVFloat(0.3f)
        "keySoundDuration".putMMKVInt(120_000)
        // keyIndex carries the sound id, not the list position, so the screen opens on the second
        // sound.
        val screen = open(SelectActivity::class.java, Intent(app, SelectActivity::class.java).putExtra("keyIndex", SoundList.sounds[1].id)).setup().get()
        ShadowLooper.idleMainLooper()
        val sb = screen.binding
        // The tab for the stored 120_000 ms is shown in white and the others in grey, so the
        // screen reads the saved duration on open.
        assertEquals("the 2 min tab is shown chosen", app.getColor(R.color.color_ffffff), sb.duration4Tv.currentTextColor)
        assertEquals(app.getColor(R.color.color_7c7c7c), sb.duration1Tv.currentTextColor)
        sb.rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        sb.rv.layout(0, 0, 1000, 300)
        tap(screen, sb.rv.findViewHolderForAdapterPosition(0)!!.itemView) // another sound
        tap(screen, sb.nextTv) { screen.isFinishing }
        assertEquals(SoundList.sounds[0].id, "keySoundId".getMMKVInt())
        // Choosing another sound keeps the stored volume; only keySoundId changes.
        assertEquals(0.3f, "keySoundVolume".getMMKVFloat(), 0.001f)
        assertEquals(120_000, "keySoundDuration".getMMKVInt())
    }

    @Test
    fun aFreshInstallRingsWithTheTorchModeThatSettingsShows() {
        // With the flash feature present, the settings panel offers the three torch modes.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera.flash", true)
        val main = home.setup().get()
        tap(main, main.homeFragment.binding.setIv)
        val s = main.sessionStore.binding
        // single() fails unless exactly one mode view is shown selected.
        val shown = mapOf(s.defaultModeSb to TorchMode.Default, s.discoModeSb to TorchMode.DiscoMode, s.sosModeSb to TorchMode.SOSMode)
            .filterKeys { it.selected }.values.single()

        val sensors = app.getSystemService(SensorManager::class.java)
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(proximity).setMaximumRange(5f)
        shadowOf(sensors).addSensor(proximity)
        AppState.setType(config.ClapType.POCKET)
        // A reading of 0 followed by one at the maximum range is the sensor change that the pocket
        // mode reacts to.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(0f)).build())
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(5f)).build())
        ShadowLooper.idleMainLooper()
        assertTrue(ClapAlarm.isRunning)
        // The alarm flashes in whatever mode settings showed as selected before any choice was
        // saved.
        assertEquals(shown, TorchController.mode)
    }

    @Test
    fun settingsSwitchFlashTorchModeVibrationAndOpenLanguage() {
        val main = home.setup().get()
        tap(main, main.homeFragment.binding.setIv)
        val s = main.sessionStore
        assertTrue(s.isVisible)
        tap(main, s.binding.flashLightSc)
        assertFalse("keyFlashLight".getMMKVBool(true))
        tap(main, s.binding.sosModeFl)
        // The stored torch mode is 2 for SOS, 1 for disco and 0 for default.
        assertEquals(2, "keyFlashLightMode".getMMKVInt())
        tap(main, s.binding.discoModeFl)
        assertEquals(1, "keyFlashLightMode".getMMKVInt())
        tap(main, s.binding.defaultModeFl)
        assertEquals(0, "keyFlashLightMode".getMMKVInt())
        tap(main, s.binding.verticalSc)
        assertFalse("keyVibratorOpen".getMMKVBool(true))
        tap(main, s.binding.languageFl)
        // keyFrom 2 marks the language screen as opened from settings.
        assertEquals(2, started(LanguageActivity::class.java).getIntExtra("keyFrom", 0))
    }

    @Test
    fun howToPageHasThreeTabs() {
        val main = home.setup().get()
        tap(main, main.homeFragment.binding.howToPlayIv)
        val page = open(HowToUseActivity::class.java, started(HowToUseActivity::class.java)).setup().get()
        assertEquals(3, page.binding.tab.tabCount)
        // The third tab, at index 2, is the pocket mode page.
        assertEquals(app.getString(R.string.pocket_mode), page.binding.tab.getTabAt(2)!!.text)
        page.binding.tab.getTabAt(2)!!.select()
        // Selecting a tab moves the pager to the same index.
        assertEquals(2, page.binding.vp.currentItem)
    }

    private fun rateWith(stars: Int): Intent {
        // These three stored values make a newly opened home screen show the rating dialog, which
        // the star ids below belong to.
        AppState.flag = true
        "keyFirstResponse".putMMKVBool(true)
        "keyRate".putMMKVBool(false)
        val main = open(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // stars runs from 1 to 5 and picks iv_1 to iv_5; any other value throws an index error.
        main.view(listOf(R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5)[stars - 1])!!.performClick()
        main.view(R.id.tv_save)!!.performClick()
        assertTrue("keyRate".getMMKVBool(false))
        // The intent the dialog started, which may be null if none was started; the caller reads
        // its data scheme.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun rateDialogSendsGoodRatingsToTheMarketAndOthersToMail() {
        assertEquals("market", rateWith(5).data!!.scheme)
        // The second call resets keyRate to false first, so the dialog shows again on a fresh
        // MainActivity.
        assertEquals("mailto", rateWith(1).data!!.scheme) // one star counts as a rating
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val main = home.setup().get()
        ShadowLooper.idleMainLooper()
        // The first back press only opens the exit dialog.
        main.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertFalse(main.isFinishing)
        // tv_exit is the dialog's exit button, and tapping it finishes home.
        main.view(R.id.tv_exit)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(main.isFinishing)
    }
}
