/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The measurement runtime: its context, logger,
 * preferences, clock, config and components. The static checks throw IllegalStateException for a missing
 * component. */
package app.measurement;

import android.content.Context;
import base.RuntimeComponent;
import clock.WallClock;

public class MeasurementRuntime implements ComponentContext {
    public Context context;
    public MeasurementLogger logger;
    public MeasurementPrefs preferences;
    public WallClock clock;
    public DeferredTask deferredTask;
    public MeasurementUtils utils;
    public PersistedConfig config;
    public MeasurementFrontend frontend;
    public EventManager eventManager;
    public AppInfo appInfo;
    public ServiceClient serviceClient;

    public AppInfo getAppInfo() {
        checkCreated(appInfo);
        return appInfo;
    }

    public AppInfo getIdentity() {
        return getAppInfo();
    }

    public ServiceClient getServiceClient() {
        checkCreated(serviceClient);
        return serviceClient;
    }

    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLoggerReady(Logger logger) {
        checkCreated(logger);
    }

    public static void ensureReady(Logger logger) {
        checkCreated(logger);
    }

    public static void checkReady(RuntimeComponent component) {
        checkCreated(component);
    }

    public static void ensureInitialized(Object component) {
        checkCreated(component);
    }

    public static void ensureComponentInitialized(Object component) {
        checkCreated(component);
    }
}
