/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The logger as the runtime exposes it, with a
 * warn channel as well. */
package app.measurement;

import android.util.Log;

public class MeasurementLogger extends Logger {
    public final Channel warn = new Channel(Log.WARN);
}
