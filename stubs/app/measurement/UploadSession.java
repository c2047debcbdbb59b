/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The upload session. */
package app.measurement;

public class UploadSession extends UploadComponent {

    public UploadSession(UploadController controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }
}
