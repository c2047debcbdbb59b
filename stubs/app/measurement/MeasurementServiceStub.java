/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The in-process measurement service and its
 * upload controller. */
package app.measurement;

public class MeasurementServiceStub {
    public final UploadController controller;

    public MeasurementServiceStub(UploadController controller) {
        this.controller = controller;
    }
}
