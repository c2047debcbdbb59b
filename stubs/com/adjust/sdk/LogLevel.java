// Stand-in for com.adjust.sdk.LogLevel (the Adjust SDK is not served by the package registries here).
// Adjust's log levels, each mapped to an android.util.Log priority; SUPPRESS is above every priority,
// so nothing passes it.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
    SUPPRESS(Log.ASSERT + 1);

    private final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }

    public int getAndroidLogLevel() {
        return androidLogLevel;
    }
}
