// Stand-in for com.adjust.sdk.AdjustFactory (the Adjust SDK is not served by the package registries
// here). Holds the logger that the Adjust stand-in writes to; none until setLogger is called.
package com.adjust.sdk;

public class AdjustFactory {

    private static volatile ILogger logger;

    private AdjustFactory() {
    }

    public static void setLogger(ILogger logger) {
        AdjustFactory.logger = logger;
    }

    static ILogger getLogger() {
        return logger;
    }
}
