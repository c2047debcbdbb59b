package com.lambda.common.event

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.lambda.adorigin.AdOriginSdk
import com.lambda.adorigin.internal.SdkInternal
import com.blankj.utilcode.util.Utils
import app.analytics.EventTracker
import com.lambda.common.event.utils.EventHelper
import com.lambda.common.http.PromoHelperProxy
import com.lambda.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URI

/** Events logged by the app reach the server's api/v1/event, signed, with the attribution the server gave. */
@RunWith(RobolectricTestRunner::class)
class EventUploadTest {
    private val server = LocalServer(System.getProperty("server.key"))

    @Before
    fun setUp() {
        server.start(URI(System.getProperty("server.baseUrl")).port)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> await(what: () -> T?): T? {
        repeat(800) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Events wait for the attribution. The attribution SDK keeps its state in statics that outlive
     * a test, so it is started again with this test's application, as a new process would.
     */
    private fun attribute() {
        AdOriginSdk.init(ApplicationProvider.getApplicationContext<Application>(), SdkInternal.params, SdkInternal.callBack)
        assertTrue("attributed", await { PromoHelperProxy.INSTANCE.getPromoSource()?.takeIf { it.isNotEmpty() } } != null)
    }

    @Test
    fun loggedEventIsUploaded() {
        attribute()
        EventTracker.logEvent("homePageView", Bundle().apply { putString("from", "test") })
        val sent = await {
            EventHelper.flush()
            server.events().firstOrNull { it.name == "homePageView" }
        }
        assertEquals("test", sent!!.params["from"])
        assertEquals("organic", sent.common["promo_source"])
    }

    @Test
    fun eventsLoggedWhileTheServerIsDownAreSentLaterAfterEventbusFailed() {
        attribute()
        val stored = File(Utils.getApp().filesDir, "persistedEvents") // the event store's file
        assertTrue("store sent", await { EventHelper.flush(); stored.takeIf { !it.exists() } } != null)
        server.stop()
        EventTracker.logEvent("offlineEvent", Bundle())
        assertTrue("kept on disk", await { EventHelper.flush(); stored.takeIf { it.exists() } } != null)
        server.start(URI(System.getProperty("server.baseUrl")).port)
        await {
            EventHelper.flush()
            server.events().firstOrNull { it.name == "offlineEvent" }
        }
        val names = server.events().map { it.name }
        assertTrue(names.toString(), names.indexOf("eventbus_failed") in 0 until names.indexOf("offlineEvent"))
    }
}
