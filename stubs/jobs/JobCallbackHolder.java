/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Holds the job service that runs an upload job. */
package jobs;

public class JobCallbackHolder {
    public final Object host;

    public JobCallbackHolder(Object host) {
        this.host = host;
    }
}
