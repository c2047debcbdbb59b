package com.lambda.remoteconfig

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.findmyphone.antitheft.R
import com.lambda.adlib.config.LambdaRemoteConfigUtils
import com.lambda.server.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.URI

/** Remote config: the server's api/v1/remote_config values win, R.xml.remote_config_defaults fills the keys it doesn't send. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val server = LocalServer(System.getProperty("server.key"))

    @After
    fun tearDown() = server.stop()

    @Test
    fun serverValuesOverrideTheDefaultsAndReachTheListener() {
        // The app's own instance stores into the same preferences; its start-up fetch (if any)
        // fails while the server is still down.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        server.putConfig("enable_dual_nat_int", "false")
        server.putConfig("test_list", "[1,2]")
        server.start(URI(System.getProperty("server.baseUrl")).port)
        // A fresh instance set up as LambdaAdSdk.initRemoteConfig does, as at a process start: the
        // app's own instance lives as long as the JVM and fetches at most once an hour.
        val config = LambdaRemoteConfig(ApplicationProvider.getApplicationContext<Application>())
        config.setConfigSettingsAsync(LambdaRemoteConfigUtils.INSTANCE.remoteConfigSettings)
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        var changed = false
        config.addOnChangeListener { changed = true }
        config.fetchAndActivate(listOf("adConfiggoogle", "enable_dual_nat_int", "test_list"))
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (!changed) Thread.sleep(25)
        }
        assertTrue("listener told", changed)
        assertEquals(false, config.getBoolean("enable_dual_nat_int"))
        assertTrue(config.getString("adConfiggoogle")!!.contains("\"name\":\"resume\""))
        assertEquals("an array is kept as JSON text", "[1,2]", config.getString("test_list"))
    }
}
