/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The trigger-URI callback interface. */
package app.measurement;

import java.util.List;

public interface TriggerUrisCallback {
    void onTriggerUris(List triggerUris);
}
