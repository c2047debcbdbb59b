/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Holds the job service that runs an upload job (AppMeasurementJobService's helper). */
package jobs;

public class JobHelper {
    public final Object host;

    public JobHelper(Object host) {
        this.host = host;
    }
}
