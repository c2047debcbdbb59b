/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The measurement front end: the cached app
 * instance id and consent from the developer. */
package app.measurement;

import android.os.Bundle;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementFrontend extends ManagedComponent {
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();

    public MeasurementFrontend(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean performInitialization() {
        return false;
    }

    public void applyConsent(Bundle consent, int source, long timestampMillis) {
    }
}
