package com.lambda.common.http

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.ads.AdManager
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.lambda.adorigin.AdOriginSdk
import com.lambda.adorigin.internal.SdkInternal
import com.lambda.server.LocalServer
import com.lambda.server.ServerOnLineTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The attribution the server's api/v2/attribution gives from the install referrer is stored and read through PromoHelperProxy. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest : ServerOnLineTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun <T> await(what: () -> T?): T? {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    /** The Play Store as the Install Referrer client finds and binds it, answering [referrer]. */
    private fun playStoreAnswers(referrer: String) {
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            @Suppress("DEPRECATION")
            versionCode = 80837300
        })
        val bind = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(store)
        shadowOf(app.packageManager).addResolveInfoForIntent(bind, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = store.packageName; name = store.className }
        })
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, service)
    }

    /**
     * The attribution SDK keeps its state in statics that outlive an app, and asks again only a day after its
     * last answer: that answer is made a day old, and the SDK is started again with this test's application, as
     * a new process would the next day.
     */
    private fun attributeNextDay() {
        val interval = app.getSharedPreferences("ad_origin_interval", 0)
        interval.edit().putLong("last_success_time", interval.getLong("last_success_time", 0) - 86_400_000).commit()
        AdOriginSdk.init(app, SdkInternal.params, SdkInternal.callBack)
    }

    @Test
    fun aLaterStartWithTheAdvertisingIdStoredStillAsksForTheInstallId() {
        GmsAdvertisingIdClientHelper.INSTANCE.gaid = "stored-at-the-first-start"
        Global.installId = "" // the first start's request failed
        GmsAdvertisingIdClientHelper.INSTANCE.init(app) // as the app's HttpProvider does at each start
        assertNotNull(await { Global.installId.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun promoSourceComesFromTheInstallReferrerAndABadSignIsRefused() {
        // the app's own start: no referrer, an organic install
        assertEquals("organic", await { PromoHelperProxy.INSTANCE.getAttributedType()?.takeIf { it.isNotEmpty() } })
        assertEquals("organic", PromoHelperProxy.INSTANCE.getPromoSource())
        assertEquals("adConfiggoogle", AdManager.getAdConfigKey())
        val answered = PromoHelperProxy.INSTANCE.getPromoSdkTimestamp()
        playStoreAnswers("utm_source=tiktok&utm_medium=cpc")

        server.stop()
        val otherKey = LocalServer("another-key")
        otherKey.start(port)
        try {
            attributeNextDay()
            assertNotNull("asked", await { otherKey.attributionCount().takeIf { it > 0 } })
            ShadowLooper.idleMainLooper()
            Thread.sleep(500)
            assertEquals("refused: nothing stored", answered, PromoHelperProxy.INSTANCE.getPromoSdkTimestamp())
        } finally {
            otherKey.stop()
            server.start(port)
        }

        attributeNextDay()
        // the attribute type is the last field the answer writes
        assertEquals("non_organic", await { PromoHelperProxy.INSTANCE.getAttributedType()?.takeIf { it != "organic" } })
        assertEquals("tiktok", PromoHelperProxy.INSTANCE.getPromoSource())
        assertTrue(PromoHelperProxy.INSTANCE.getAttributed())
    }
}
