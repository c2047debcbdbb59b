/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Watches the upload controller's network and
 * schedule. */
package app.measurement;

public class UploadWatcher {
    public final UploadController controller;

    public UploadWatcher(UploadController controller) {
        this.controller = controller;
    }
}
