/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A component of the measurement runtime: runtime
 * is the owning MeasurementRuntime; the checks assert it is used on its worker thread after initialisation (no-ops
 * here). */
package base;

public abstract class RuntimeComponent {
    public final Object runtime;

    protected RuntimeComponent(Object runtime) {
        this.runtime = runtime;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
