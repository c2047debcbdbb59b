/*
 * Robolectric tests that drive AdManager through real screens and check what appears. They cover a
 * full-screen ad with a Close text, the native dialog after an interstitial, the app-open ad on
 * return from background, the native and banner views, and revenue events. open records each
 * controller so tearDown can destroy them newest first. await advances the main looper's clock in
 * small steps while polling. setUp resets AdManager's global fields because they carry over from
 * one test to the next.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.c2f.guide.GuideActivity
import com.c2f.language.LanguageActivity
import com.c2f.select.SelectActivity
import com.c2f.widget.NatAdDialog
import com.findmyphone.antitheft.R
import com.google.android.gms.ads.standin.PlaceholderNativeAd
import com.google.android.gms.ads.standin.StandIn
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Ads at the app's placements, with the ad config from remote_config_defaults and the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * Counts onAdClose calls from listener; tests check it stays 0 until a close is tapped and is
     * exactly 1 afterwards.
     */
    private var closes = 0
    private val listener = object : AdCloseListener {
        override fun onAdClose() { closes++ }
        override fun onAdComplete() {}
    }

    /**
     * Each test starts as a new process would: in the foreground with no screen started, and the
     * utilities (ActivityUtils.getTopActivity) following this test's application.
     */
    @Before
    fun setUp() {
        Utils.init(ApplicationProvider.getApplicationContext())
        // These AdManager fields are shared across tests, so they are cleared here; lastShowTime 0
        // keeps a show from an earlier test from blocking this one.
        AdManager.startedCount = 0
        AdManager.inBackground = false
        AdManager.lastShowTime = 0L
    }

    /** Leaves the app's screens closed for the next tests. */
    @After
    fun tearDown() = screens.reversed().forEach { it.pause().stop().destroy() }

    private fun <A : Activity> open(cls: Class<A>) = Robolectric.buildActivity(cls).setup().also { screens.add(it) }

    /** Runs the main looper in 50 ms steps of its clock until [what] gives a value (at most 20 s). */
    private fun <T> await(what: () -> T?): T? {
        // 400 steps of 50 ms give 20 s of looper clock; the 10 ms real sleep lets work on other
        // threads catch up.
        repeat(400) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // The first non-null value returns from await at once; null means keep polling.
            what()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun find(v: View, text: String): View? {
        // Only shown views match, and the search is depth-first, so a Close text inside a hidden
        // layout is never returned.
        if (v is TextView && v.text.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** A screen of the app once the ad SDK has switched ads on. */
    private fun <A : Activity> started(cls: Class<A>): A {
        val activity = open(cls).get()
        // takeIf turns false into null, so await keeps polling until adEnabled becomes true.
        assertNotNull("ads switched on", await { AdManager.adEnabled.takeIf { it } })
        return activity
    }

    @Test
    fun interstitialShowsAndItsCloseRunsTheCallback() {
        val activity = started(GuideActivity::class.java)
        AdManager.showAdWithLoading(activity, "guide", null, listener)
        val close = await { find(activity.window.decorView, "Close") }
        assertEquals(0, closes)
        close!!.performClick()
        // This await only runs the looper until the callback has fired; the exact count is
        // asserted on the next line.
        await { closes.takeIf { it > 0 } }
        assertEquals(1, closes)
    }

    @Test
    fun interstitialNotLoadedCompletesAtOnceAndOneThatNeverLoadsGivesUpAfterTheLoadingDialog() {
        val activity = started(GuideActivity::class.java)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // AdManager drops shows within 500 ms of the last (Robolectric clock)
        var completes = 0
        AdManager.showInterstitial("uninstall_func", object : AdCloseListener {
            override fun onAdClose() {}
            override fun onAdComplete() { completes++ }
        })
        // With nothing loaded for the scene, onAdComplete has already run by the time
        // showInterstitial returns.
        assertEquals("nothing loaded: completed at once", 1, completes)
        AdManager.showAdWithLoading(activity, "no_such_scene", null, listener)
        // An unknown scene never loads, so the loading dialog gives up on its own and calls
        // onAdClose without any tap.
        assertNotNull(await { closes.takeIf { it > 0 } })
        // No full-screen ad was opened for that scene.
        assertTrue(find(activity.window.decorView, "Close") == null)
    }

    @Test
    fun dualNativeDialogFollowsTheInterstitialAndClosesAfterItsCountdown() {
        val activity = started(SelectActivity::class.java)
        AdManager.showAdWithLoading(activity, "sound", null, listener)
        // Closing the interstitial is what brings up the native dialog in popupView.
        await { find(activity.window.decorView, "Close") }!!.performClick()
        val dialog = await { AdManager.popupView as? NatAdDialog }!!
        val closeIv = dialog.findViewById<View>(R.id.closeIv)!!
        assertEquals("no close before the countdown", 0, closes)
        // closeIv is shown only once the dialog's countdown ends, and await advances the clock
        // until that happens.
        assertNotNull(await { closeIv.takeIf { it.isShown } })
        assertNotNull(find(dialog, PlaceholderNativeAd.HEADLINE))
        closeIv.performClick()
        await { closes.takeIf { it > 0 } }
        assertEquals(1, closes)
    }

    @Test
    fun appOpenAdShowsWhenTheAppReturnsFromBackground() {
        val controller = open(GuideActivity::class.java)
        assertNotNull(await { AdManager.adEnabled.takeIf { it } })
        // pause and stop, then restart and resume, move the app to the background and back, which
        // is what brings up the app-open ad.
        controller.pause().stop()
        controller.restart().resume()
        val close = await { find(controller.get().window.decorView, "Close") }
        close!!.performClick() // one full-screen ad at a time: leave none open for the next test
    }

    @Test
    fun withAdsOffTheAppReturnsFromBackgroundWithoutTheLoadingDialog() {
        val controller = open(GuideActivity::class.java)
        assertNotNull(await { AdManager.adEnabled.takeIf { it } })
        // adEnabled is global; the finally block restores it so a failed assertion doesn't leave
        // ads off for the later tests.
        AdManager.adEnabled = false
        try {
            controller.pause().stop()
            controller.restart().resume()
            ShadowLooper.idleMainLooper()
            // lav_load belongs to the loading dialog, so null means no dialog was added to the
            // window.
            assertNull(controller.get().window.decorView.findViewById<View>(R.id.lav_load))
        } finally {
            AdManager.adEnabled = true
        }
    }

    @Test
    fun nativePlacementShowsTheNativeAdInItsView() {
        // GuideActivity is started first only to wait until ads are on before LanguageActivity
        // asks for its native ad.
        started(GuideActivity::class.java)
        val language = open(LanguageActivity::class.java).get()
        val view = language.findViewById<ViewGroup>(R.id.nativeAdAv)!!
        assertNotNull(await { find(view, PlaceholderNativeAd.HEADLINE) })
    }

    @Test
    fun soundBannerShowsInTheSelectScreen() {
        started(GuideActivity::class.java)
        val select = open(SelectActivity::class.java).get()
        val container = select.findViewById<FrameLayout>(R.id.flAd)!!
        assertNotNull(await { find(container, StandIn.BANNER_TEXT) })
    }

    @Test
    fun shownAdPaysRevenueToTheAnalytics() {
        val activity = started(GuideActivity::class.java)
        // revenue is reported for ads shown within ad_impression_timeout_in_sec of the install
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName)
            .firstInstallTime = System.currentTimeMillis()
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        AdManager.showAdWithLoading(activity, "guide", null, listener)
        val paid = await { analytics.loggedEvents.firstOrNull { it.name == "adRevenue" } }
        // The logged value is micros divided by one million, compared within 1e-9.
        assertEquals(StandIn.VALUE_MICROS / 1_000_000.0, paid!!.params.getDouble("value"), 1e-9)
        assertTrue(analytics.loggedEvents.any { it.name == "ad_impression" })
        // Closing the ad leaves no full-screen ad open for the next test.
        await { find(activity.window.decorView, "Close") }!!.performClick()
    }
}
