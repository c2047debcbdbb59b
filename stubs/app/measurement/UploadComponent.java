/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A component of the upload controller;
 * initialize() runs onInitialize() and counts the component. */
package app.measurement;

public abstract class UploadComponent {
    public final UploadController controller;
    public final Object runtime;
    private boolean initialized;

    protected UploadComponent(UploadController controller) {
        this.controller = controller;
        this.runtime = controller.runtime;
    }

    public abstract void onInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        controller.initializedCount++;
        initialized = true;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
