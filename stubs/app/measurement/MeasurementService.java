/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The remote measurement service. */
package app.measurement;

import android.os.RemoteException;
import com.google.android.gms.measurement.internal.zzr;

public interface MeasurementService extends RemoteService {
    String getAppInstanceId(zzr appMetadata) throws RemoteException;
}
