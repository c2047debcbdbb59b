/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Dispatches uploads for the upload controller. */
package app.measurement;

public class UploadDispatcher {
    public final UploadController controller;

    public UploadDispatcher(UploadController controller) {
        this.controller = controller;
    }
}
