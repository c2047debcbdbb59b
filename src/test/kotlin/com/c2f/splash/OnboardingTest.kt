/*
 * Walks through the app's start under Robolectric: the first launch from splash through language
 * and guide to home, a second launch, storing a language choice, and splash's VPN dialog. Each
 * screen is built from the intent the previous one queued; nextScreen advances the simulated clock
 * and closes ads until that intent appears, and start checks it targets the expected class. setUp
 * and tearDown clear the ad state that AdManager keeps across tests and destroy every screen
 * opened, so no screen counts as started for the next test.
 */
package com.c2f.splash

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import pager.GuidePagerAdapter
import com.c2f.guide.GuideActivity
import com.c2f.language.LanguageActivity
import com.c2f.main.MainActivity
import com.c2f.utils.getMMKVBool
import com.c2f.utils.getMMKVInt
import com.c2f.utils.putMMKVBool
import com.findmyphone.antitheft.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.junit.Before
import app.ads.AdManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** The start: splash, language, guide, home; a second start; the language choice; the VPN check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OnboardingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // the clock starts anew in each test, the app's objects do not: no ads held for an earlier test's screens
        AdManager.lastShowTime = 0
        AdManager.adapters.clear()
    }

    /**
     * Every controller made through open, destroyed in tearDown.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // the screens go away, so none is left as the top activity (or counted as started) for the next test
        opened.forEach { runCatching { it.destroy() } }
        AdManager.startedCount = 0
    }

    /**
     * Fully creates, starts and resumes the activity; a null intent lets Robolectric build a
     * default one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /**
     * Uses the package's launcher intent, as a start from the home screen would.
     */
    private fun launch(): Activity = open(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))

    /** Lets the app's clock run (closing an ad if one shows) until it starts the next screen. */
    private fun nextScreen(activity: Activity): Intent {
        // Up to 40 simulated seconds, which covers splash waits and ad loading.
        repeat(40) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Checks for the next screen before closing an ad, so a screen started in the same
            // second is returned at once.
            shadowOf(app).nextStartedActivity?.let { return it }
            activity.window.decorView.find { it is TextView && it.text.toString() == "Close" }?.performClick()
        }
        // fail is a Java void method, so the throw gives the function a Nothing-typed end and lets
        // it type-check as returning Intent.
        fail("no screen after ${activity.javaClass.simpleName}")
        throw AssertionError()
    }

    private fun View.find(match: (View) -> Boolean): View? {
        // Unlike the other tests' helpers, this does not check isShown, so it also finds views
        // that are not on screen.
        if (match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(match)?.let { return it }
        return null
    }

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        // Fails on an intent with no component, because the !! throws.
        assertEquals(type.name, intent.component!!.className)
        return open(type, intent)
    }

    @Test
    fun firstStartGoesThroughLanguageAndGuideToHome() {
        val language = start(nextScreen(launch()), LanguageActivity::class.java)
        language.binding.saveTv.performClick()
        val guide = start(nextScreen(language), GuideActivity::class.java)
        val pages = (guide.binding.guideVp.adapter as GuidePagerAdapter).views
        // The guide has five pages, and each tap must move the pager by one.
        for (page in 0..4) {
            assertEquals(page, guide.binding.guideVp.currentItem)
            Thread.sleep(350) // taps closer than 300 ms (real time) count as one
            // Page 2 offers a skip button in place of next.
            pages[page].findViewById<View>(if (page == 2) R.id.adSkipTv else R.id.nextTv)!!.performClick()
            // One simulated second per page lets the pager's move take effect before the next
            // check.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        start(nextScreen(guide), MainActivity::class.java)
        // Finishing the guide clears the first-user flag, which is what makes the next test's
        // start go straight home.
        assertFalse("keyFirstUser".getMMKVBool(true))
    }

    @Test
    fun secondStartGoesStraightHome() {
        "keyFirstUser".putMMKVBool(false)
        start(nextScreen(launch()), MainActivity::class.java)
    }

    @Test
    fun chosenLanguageIsStoredAndShownOnTheNextScreen() {
        // keyFrom 1 marks the language screen as part of the first start, so saving goes on to the
        // guide.
        val language = open(LanguageActivity::class.java, Intent().putExtra("keyFrom", 1))
        val rv: RecyclerView = language.binding.languageRv
        rv.find { it is TextView && it.text.toString() == "Español" }!!.let { item ->
            generateSequence(item) { it.parent as? View }.first { it.parent === rv }.performClick()
        }
        language.binding.saveTv.performClick()
        // 7 is the id the app stores for this entry.
        assertEquals(7, "keyLanguageId".getMMKVInt())
        val guide = start(nextScreen(language), GuideActivity::class.java)
        val last = (guide.binding.guideVp.adapter as GuidePagerAdapter).views[4]
        // The guide is drawn in the chosen language, so its last button reads "Iniciar".
        assertEquals("Iniciar", last.findViewById<TextView>(R.id.nextTv)!!.text.toString())
    }

    /** Puts the active network on a VPN, or takes it off. */
    private fun vpn(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // A fresh capabilities object each time, so turning the VPN off leaves no transport from
        // an earlier call.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    @Test
    fun vpnOnShowsTheDialogAndRetryGoesOn() {
        vpn(true)
        val splash = launch()
        // Five simulated seconds with no screen started shows that the dialog holds splash back.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
        val retry = splash.window.decorView.find { it.id == R.id.tv_retry }
        assertNotNull("no VPN dialog", retry)
        retry!!.performClick()
        start(nextScreen(splash), LanguageActivity::class.java)
    }

    @Test
    fun vpnTurnedOffClosesTheDialogAndGoesOn() {
        vpn(true)
        val splash = launch()
        // One idle is enough for the dialog to show.
        ShadowLooper.idleMainLooper()
        assertNotNull("no VPN dialog", splash.window.decorView.find { it.id == R.id.tv_retry })
        vpn(false)
        repeat(30) { // the dialog looks every second (real time) on a background thread
            // 30 × 100 ms is three seconds of real time, enough for several of the dialog's
            // once-a-second checks.
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        // With the VPN gone, the dialog closes by itself and splash continues.
        assertNull(splash.window.decorView.find { it.id == R.id.tv_retry })
        start(nextScreen(splash), LanguageActivity::class.java)
    }
}
