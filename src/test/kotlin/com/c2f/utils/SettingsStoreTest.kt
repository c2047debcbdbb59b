/*
 * Checks that values written through the string-key helpers are still there after MMKVUtil.init
 * runs a second time on the same application. Before any write, reads return the built-in zero
 * default or the fallback passed in. Four typed values are then stored, and after the second init
 * each is read with a different fallback, so only the stored value can pass.
 */
package com.c2f.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings every job reads: "key".putMMKV*(..) and getMMKV*(default) over MMKVUtil. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun settingsKeepTheirValuesAcrossANewInit() {
        MMKVUtil.init(app)
        assertEquals(0, "keyClapType".getMMKVInt())
        assertEquals(1, "keyClapType".getMMKVInt(1))
        assertTrue("keyFirstUser".getMMKVBool(true))

        "keyClapType".putMMKVInt(3)
        "keyFirstUser".putMMKVBool(false)
        "keySoundVolume".putMMKVFloat(0.25f)
        "keyLastShowTimestampInSec".putMMKVLong(1234L)

        // Second init on the same app; the reads below must now ignore their fallbacks.
        MMKVUtil.init(app)
        assertEquals(3, "keyClapType".getMMKVInt(1))
        assertEquals(false, "keyFirstUser".getMMKVBool(true))
        // A delta of 0f means the float must come back exactly.
        assertEquals(0.25f, "keySoundVolume".getMMKVFloat(0.75f), 0f)
        assertEquals(1234L, "keyLastShowTimestampInSec".getMMKVLong())
        assertEquals("", MMKVUtil.getString("keyMissing"))
    }
}
