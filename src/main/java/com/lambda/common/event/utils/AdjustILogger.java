/*
 * Implements the Adjust SDK ILogger as a process-wide singleton whose level, production flag and
 * lock live in static fields shared by every call. Each logging method formats its message with
 * Util.formatString and writes it to logcat under the tag "Adjust" when the production flag is off
 * and the configured Android level is at or below the method's own priority. Independently of
 * those checks, it then passes a one-letter level code and the message to the callback from
 * Event.INSTANCE.getLogAdjustEvent(). setLogLevel and setLogLevelString change settings only until
 * lockLogLevel is called.
 */
package com.lambda.common.event.utils;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import com.adjust.sdk.ILogger;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.Util;
import com.lambda.common.event.Event;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustILogger implements ILogger {
    public static final AdjustILogger INSTANCE = new AdjustILogger();
    /**
     * Null until setLogLevel succeeds; the log methods read null as 0, so before configuration
     * every message passes the level check.
     */
    private static LogLevel logLevel;
    private static final String TAG;
    /**
     * Defaults to false; when true, every method except warnInProduction skips logcat, but the
     * callback below is still invoked.
     */
    private static boolean isProductionEnvironment;
    /**
     * Once true it is never reset here, so every later setLogLevel call is ignored for the life of
     * the process.
     */
    private static boolean logLevelLocked;

    static {
        TAG = "Adjust";
    }

    private AdjustILogger() {
    }

    @Override
    public void Assert(String format, Object... args) {
        // Runs before the try block, so a null varargs array throws to the caller instead of being
        // caught and printed.
        Intrinsics.checkNotNullParameter(args, "var2");
        try {
            // The compared numbers are android.util.Log priorities; Assert checks against 7 but
            // writes through Log.e rather than at assert priority.
            if (!isProductionEnvironment && (logLevel == null ? 0 : logLevel.getAndroidLogLevel()) <= 7) {
                // Arrays.copyOf spreads a copy of the caller's arguments into the varargs call.
                Log.e(TAG, Util.formatString(format, Arrays.copyOf(args, args.length)));
            }

            // The callback is looked up on every call, so setting or clearing it in Event takes
            // effect from the next message.
            Function2 logAdjustEvent = Event.INSTANCE.getLogAdjustEvent();
            if (logAdjustEvent != null) {
                String message = Util.formatString(format, Arrays.copyOf(args, args.length));
                // A null result from formatString throws here, and the catch below prints the
                // stack trace instead of propagating it.
                Intrinsics.checkNotNullExpressionValue(message, "formatString(var1, *var2)");
                // Assert reports the same "e" code as error, so the callback cannot tell the two
                // apart.
                logAdjustEvent.invoke("e", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void debug(String format, Object... args) {
        Intrinsics.checkNotNullParameter(args, "var2");
        try {
            // Example: with a configured level whose getAndroidLogLevel() is 4, the test 4 <= 3
            // fails and nothing reaches logcat, yet the message is still forwarded below with code
            // "d".
            if (!isProductionEnvironment && (logLevel == null ? 0 : logLevel.getAndroidLogLevel()) <= 3) {
                Log.d(TAG, Util.formatString(format, Arrays.copyOf(args, args.length)));
            }

            Function2 logAdjustEvent = Event.INSTANCE.getLogAdjustEvent();
            if (logAdjustEvent != null) {
                String message = Util.formatString(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(message, "formatString(var1, *var2)");
                logAdjustEvent.invoke("d", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String format, Object... args) {
        Intrinsics.checkNotNullParameter(args, "var2");
        try {
            if (!isProductionEnvironment && (logLevel == null ? 0 : logLevel.getAndroidLogLevel()) <= 6) {
                Log.e(TAG, Util.formatString(format, Arrays.copyOf(args, args.length)));
            }

            Function2 logAdjustEvent = Event.INSTANCE.getLogAdjustEvent();
            if (logAdjustEvent != null) {
                String message = Util.formatString(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(message, "formatString(var1, *var2)");
                logAdjustEvent.invoke("e", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void info(String format, Object... args) {
        Intrinsics.checkNotNullParameter(args, "var2");
        try {
            if (!isProductionEnvironment && (logLevel == null ? 0 : logLevel.getAndroidLogLevel()) <= 4) {
                Log.i(TAG, Util.formatString(format, Arrays.copyOf(args, args.length)));
            }

            Function2 logAdjustEvent = Event.INSTANCE.getLogAdjustEvent();
            if (logAdjustEvent != null) {
                String message = Util.formatString(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(message, "formatString(var1, *var2)");
                logAdjustEvent.invoke("i", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lockLogLevel() {
        logLevelLocked = true;
    }

    @Override
    public void setLogLevel(LogLevel logLevel, boolean isProductionEnvironment) {
        // While locked, both the level and the production flag keep their previous values.
        if (!logLevelLocked) {
            AdjustILogger.logLevel = logLevel;
            AdjustILogger.isProductionEnvironment = isProductionEnvironment;
        }

    }

    @Override
    public void setLogLevelString(String logLevelString, boolean isProductionEnvironment) {
        // A null string is ignored, leaving the current settings untouched.
        if (logLevelString != null) {
            try {
                // Locale.ROOT keeps the case conversion independent of the device language.
                String upperCased = logLevelString.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCased, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // LogLevel.valueOf throws IllegalArgumentException for a name matching no
                // constant; the empty catch drops it, so an unknown string leaves the previous
                // level in place.
                this.setLogLevel(LogLevel.valueOf(upperCased), isProductionEnvironment);
            } catch (IllegalArgumentException illegalArgumentException) {
            }
        }

    }

    @Override
    public void verbose(String format, Object... args) {
        Intrinsics.checkNotNullParameter(args, "var2");
        try {
            if (!isProductionEnvironment && (logLevel == null ? 0 : logLevel.getAndroidLogLevel()) <= 2) {
                Log.v(TAG, Util.formatString(format, Arrays.copyOf(args, args.length)));
            }

            Function2 logAdjustEvent = Event.INSTANCE.getLogAdjustEvent();
            if (logAdjustEvent != null) {
                String message = Util.formatString(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(message, "formatString(var1, *var2)");
                logAdjustEvent.invoke("v", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void warn(String format, Object... args) {
        Intrinsics.checkNotNullParameter(args, "var2");
        try {
            if (!isProductionEnvironment && (logLevel == null ? 0 : logLevel.getAndroidLogLevel()) <= 5) {
                Log.w(TAG, Util.formatString(format, Arrays.copyOf(args, args.length)));
            }

            Function2 logAdjustEvent = Event.INSTANCE.getLogAdjustEvent();
            if (logAdjustEvent != null) {
                String message = Util.formatString(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(message, "formatString(var1, *var2)");
                logAdjustEvent.invoke("w", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void warnInProduction(String format, Object... args) {
        Intrinsics.checkNotNullParameter(args, "var2");
        try {
            // Unlike warn, this ignores isProductionEnvironment and applies only the level check
            // at the WARN priority of 5.
            if ((logLevel == null ? 0 : logLevel.getAndroidLogLevel()) <= 5) {
                Log.w(TAG, Util.formatString(format, Arrays.copyOf(args, args.length)));
            }

            Function2 logAdjustEvent = Event.INSTANCE.getLogAdjustEvent();
            if (logAdjustEvent != null) {
                String message = Util.formatString(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(message, "formatString(var1, *var2)");
                logAdjustEvent.invoke("w", message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
