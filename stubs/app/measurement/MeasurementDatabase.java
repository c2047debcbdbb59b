/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The measurement database; none is opened here. */
package app.measurement;

import android.database.sqlite.SQLiteDatabase;

public class MeasurementDatabase extends UploadComponent {
    public SQLiteDatabase getDatabase() {
        return null;
    }

    public boolean isAvailable() {
        return false;
    }

    public void deleteExpiredData() {
    }

    public MeasurementDatabase(UploadController controller) {
        super(controller);
    }

    @Override
    public void onInitialize() {
    }
}
