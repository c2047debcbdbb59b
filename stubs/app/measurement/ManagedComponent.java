/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A runtime component with its own initialisation
 * step. */
package app.measurement;

import base.RuntimeComponent;

public abstract class ManagedComponent extends RuntimeComponent {
    protected ManagedComponent(MeasurementRuntime runtime) {
        super(runtime);
    }

    public abstract boolean performInitialization();
}
