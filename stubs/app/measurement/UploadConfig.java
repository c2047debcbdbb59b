/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The upload config: where package information
 * comes from. */
package app.measurement;

public class UploadConfig {
    public Object packageSource;
}
