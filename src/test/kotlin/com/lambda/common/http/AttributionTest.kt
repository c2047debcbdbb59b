package com.lambda.common.http

import com.lambda.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.URI

/** The promo source the server's attribution answers is stored and read through PromoHelperProxy. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    private val server = LocalServer(System.getProperty("server.key"))

    @Before
    fun setUp() {
        server.setPromoSource("fb")
        server.start(URI(System.getProperty("server.baseUrl")).port)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun promoSourceFromTheServerIsStored() {
        var source: String? = null
        repeat(800) {
            ShadowLooper.idleMainLooper()
            source = PromoHelperProxy.INSTANCE.getPromoSource()
            if (source == "fb") return@repeat
            Thread.sleep(50)
        }
        assertEquals("fb", source)
    }
}
