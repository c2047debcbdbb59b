package com.c2f.utils

import android.content.Context
import android.os.PowerManager

/** Wakes the screen for the lock-screen quick menu, and lets it sleep again. */
object PowerUtils {
    private const val WAKE_MS = 10_000L
    private var wakeLock: PowerManager.WakeLock? = null

    @Suppress("DEPRECATION")
    fun wake(context: Context) {
        val manager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeRelease()
        wakeLock = manager.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "antitheft:lockscreen"
        ).apply { acquire(WAKE_MS) }
    }

    fun wakeRelease() {
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
    }
}
