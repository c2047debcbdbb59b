/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Loads the remote measurement config. */
package app.measurement;

public class ConfigLoader extends UploadComponent {

    public ConfigLoader(UploadController controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }
}
