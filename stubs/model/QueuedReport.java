/* Stand-in for a Crashlytics internal (firebase-crashlytics is not served), named only by the library-internal
 * copy app/measurement/DispatchTask. A crash report queued for upload. */
package model;

public class QueuedReport {
    public String reportId;
}
