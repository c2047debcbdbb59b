/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The event manager: event interceptor and
 * trigger-URI registration with backoff. */
package app.measurement;

import callbacks.TaggedCallback;
import com.google.android.gms.measurement.internal.zzov;
import java.util.ArrayDeque;

public class EventManager extends ManagedComponent {
    public TaggedCallback eventInterceptor;
    public boolean registeringTrigger;
    public int triggerBackoff = 1;
    public boolean backgroundRestricted;
    public DelayedTask retryTask;
    private final ArrayDeque<zzov> pendingTriggers = new ArrayDeque<>();

    public EventManager(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean performInitialization() {
        return false;
    }

    public ArrayDeque<zzov> getPendingTriggers() {
        return pendingTriggers;
    }

    public void registerNextTrigger() {
    }

    public void setCollectionEnabled(Boolean enabled, boolean fromDeveloper) {
    }
}
