package com.lambda.common.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lambda.adorigin.AdOriginSdk
import com.lambda.adorigin.internal.SdkInternal
import com.lambda.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.URI

/** The promo source the server's api/v2/attribution answers is stored and read through PromoHelperProxy. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    private val server = LocalServer(System.getProperty("server.key"))

    @Before
    fun setUp() {
        server.start(URI(System.getProperty("server.baseUrl")).port)
    }

    @After
    fun tearDown() {
        // later tests in this JVM expect the server's default answer
        server.setPromoSource("organic")
        attribute()
        server.stop()
    }

    /**
     * Starts the attribution SDK as the app's start does (AdOriginHelper.initSDK). The SDK keeps its
     * state in statics that outlive a test, so it is started again with this test's application,
     * as a new process would, and waited for.
     */
    private fun attribute(): String? {
        val asked = server.attributionCount()
        AdOriginSdk.init(ApplicationProvider.getApplicationContext<Application>(), SdkInternal.params, SdkInternal.callBack)
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (server.attributionCount() > asked) Thread.sleep(200).also { return PromoHelperProxy.INSTANCE.getPromoSource() }
            Thread.sleep(25)
        }
        return PromoHelperProxy.INSTANCE.getPromoSource()
    }

    @Test
    fun promoSourceFromTheServerIsStored() {
        server.setPromoSource("fb")
        assertEquals("fb", attribute())
    }
}
