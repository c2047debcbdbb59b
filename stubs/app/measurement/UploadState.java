/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The upload state: when uploads were first set
 * up. */
package app.measurement;

public class UploadState extends UploadComponent {
    public final LongPreference initTime = new LongPreference();

    public UploadState(UploadController controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }
}
