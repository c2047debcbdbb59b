// Stand-in for com.adjust.sdk.Util (the Adjust SDK is not served by the package registries here).
// Only formatString: String.format with a fixed locale, so log lines do not change with the device's.
package com.adjust.sdk;

import java.util.IllegalFormatException;
import java.util.Locale;

public class Util {

    private Util() {
    }

    /** The formatted string; when the format does not fit the arguments, the format as given. */
    public static String formatString(String format, Object... arguments) {
        try {
            return String.format(Locale.US, format, arguments);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
