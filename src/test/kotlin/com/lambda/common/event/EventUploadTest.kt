package com.lambda.common.event

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import app.analytics.EventTracker
import com.lambda.common.event.core.AppEvent
import com.lambda.common.event.core.AppEventStore
import com.lambda.common.http.PromoHelperProxy
import com.lambda.server.ServerOnLineTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.ObjectInputStream

/**
 * Events logged by the app are queued and reach the server's api/v1/event, signed, with the attribution the
 * server gave. No test calls a flush: the queue sends on its own timer (15 s), so these tests take that long.
 */
@RunWith(RobolectricTestRunner::class)
class EventUploadTest : ServerOnLineTest() {
    /** Only this test's app: what an earlier test's app sent is not counted. */
    @Before
    fun forgetEarlierApps() = server.clearEvents()

    private fun <T> await(what: () -> T?): T? {
        repeat(800) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun received(name: String) = server.events().firstOrNull { it.name == name }

    @Test
    fun eventsLoggedAtStartAndLaterAreQueuedAndUploaded() {
        EventTracker.logEvent("homePageView", Bundle().apply { putString("from", "test") })
        val sent = await { received("homePageView") }
        assertEquals("test", sent!!.params["from"])
        assertTrue(sent.common["promo_source"]!!.isNotEmpty())
        assertEquals(PromoHelperProxy.INSTANCE.getPromoSource(), sent.common["promo_source"])
        // logged in Application.onCreate, before the attribution answered
        val names = await { server.events().map { it.name }.takeIf { "AppInstall" in it } }
        assertNotNull(server.events().map { it.name }.toString(), names)
        assertTrue(names!!.containsAll(listOf("getPromoSource", "adConfig")))
    }

    /** The events kept on disk, read without taking them out of the store. */
    @Suppress("UNCHECKED_CAST")
    private fun storedEvents(): List<AppEvent>? = runCatching {
        Utils.getApp().filesDir.listFiles { f -> f.name.startsWith("persistedEvents") }!!
            .flatMap { f -> ObjectInputStream(f.inputStream()).use { it.readObject() as List<AppEvent> } }
    }.getOrNull() // null while the queue is writing them

    @Test
    fun aFailedUploadOfMoreThanAThousandEventsKeepsEachOnDiskOnce() {
        assertNotNull("attributed", await { PromoHelperProxy.INSTANCE.getPromoSource()?.takeIf { it.isNotEmpty() } })
        server.stop()
        try {
            // each 101 are sent, fail and are kept; the next send takes them all again, over 1000
            repeat(1100) { EventTracker.logEvent("burst", Bundle()) }
            assertNotNull(await { storedEvents()?.takeIf { it.count { e -> e.name == "burst" } >= 1000 } })
            EventTracker.logEvent("afterBurst", Bundle())
            val kept = await { storedEvents()?.takeIf { it.any { e -> e.name == "afterBurst" } } }
            val ids = kept!!.filter { it.name == "burst" }.map { it.id }
            assertEquals(1100, ids.toSet().size)
            assertEquals("no event kept twice", 1100, ids.size)
        } finally {
            AppEventStore.INSTANCE.readAndClearStore() // this test's events are not for the server
            server.start(port)
        }
    }

    @Test
    fun eventsLoggedWhileTheServerIsDownAreSentAfterEventbusFailedOnceItIsBack() {
        assertNotNull("attributed", await { PromoHelperProxy.INSTANCE.getPromoSource()?.takeIf { it.isNotEmpty() } })
        val stored = File(Utils.getApp().filesDir, "persistedEvents") // the event store's file
        server.stop()
        EventTracker.logEvent("offlineEvent", Bundle())
        assertTrue("kept on disk", await { stored.takeIf { it.exists() } } != null)
        server.start(port)
        EventTracker.logEvent("backOnline", Bundle()) // the app goes on logging as the user goes on
        assertNotNull(await { received("offlineEvent") })
        val names = server.events().map { it.name }
        assertTrue(names.toString(), names.indexOf("eventbus_failed") in 0 until names.indexOf("offlineEvent"))
    }
}
