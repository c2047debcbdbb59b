// Stand-in for com.adjust.sdk.ILogger (the Adjust SDK is not served by the package registries here).
// The logger interface the app implements (AdjustILogger) and AdjustFactory.setLogger takes.
package com.adjust.sdk;

public interface ILogger {

    void setLogLevel(LogLevel logLevel, boolean isProductionEnvironment);

    void setLogLevelString(String logLevelString, boolean isProductionEnvironment);

    void verbose(String message, Object... parameters);

    void debug(String message, Object... parameters);

    void info(String message, Object... parameters);

    void warn(String message, Object... parameters);

    void warnInProduction(String message, Object... parameters);

    void error(String message, Object... parameters);

    void Assert(String message, Object... parameters);

    void lockLogLevel();
}
