/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The job service that runs an upload job. */
package app.measurement;

import android.app.job.JobParameters;

public interface JobServiceHost {
    void finishJob(JobParameters parameters);
}
