/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The upload controller and its components. */
package app.measurement;

import clock.WallClock;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzr;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class UploadController {
    public final MeasurementRuntime runtime;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public List pendingTasks;
    public UploadWatcher uploadWatcher;
    public MeasurementDatabase database;
    public Object packageSource;
    public UploadState uploadState;
    public ConfigLoader configLoader;
    public NoOpTask noOpTask;
    public UploadSession session;
    public UploadDispatcher dispatcher;
    public int initializedCount;
    public int expectedCount;
    private final UploadConfig uploadConfig = new UploadConfig();
    private final Scheduler scheduler = new Scheduler();
    private final Logger logger = new Logger();
    private final WallClock clock = new WallClock();

    public UploadController(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public static void checkComponent(Object component) {
        MeasurementRuntime.checkCreated(component);
    }

    public void checkControllerReady() {
        if (!initialized.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public zzr loadAppMetadata(String appId) {
        return null;
    }

    public void clearConditionalProperty(zzai property, zzr metadata) {
    }

    public void setConditionalProperty(zzai property, zzr metadata) {
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public void runPendingTasks() {
        if (pendingTasks != null) {
            for (Object task : new ArrayList(pendingTasks)) {
                ((Runnable) task).run();
            }
            pendingTasks.clear();
        }
    }

    public UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public Logger getLogger() {
        return logger;
    }

    public Object getClock() {
        return clock;
    }

    public void onInitialized() {
    }

    /** The worker the controller runs on. */
    public static class Scheduler {
        public void assertWorkerThread() {
        }
    }
}
