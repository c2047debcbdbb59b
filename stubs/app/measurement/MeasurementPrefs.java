/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The measurement shared preferences. */
package app.measurement;

import android.content.SharedPreferences;
import android.util.SparseArray;

public class MeasurementPrefs extends ManagedComponent {
    public final LongPreference sessionId = new LongPreference();
    public SharedPreferences preferences;

    public MeasurementPrefs(MeasurementRuntime runtime) {
        super(runtime);
    }

    @Override
    public boolean performInitialization() {
        return false;
    }

    public SparseArray getTriggerTimestamps() {
        return new SparseArray();
    }

    public ConsentSettings getConsent() {
        return new ConsentSettings();
    }

    public boolean isSessionExpired(long nowMillis) {
        return true;
    }

    public DmaConsent getDmaConsent() {
        return new DmaConsent();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
