/* Stand-in for the Google Mobile Ads SDK's internal IAdPreloaderCreator binder proxy (play-services-ads, not
 * served), named only by the library-internal copy app/language/tasks/ActivityLauncher.fromBinder. */
package adsclient;

import android.os.IBinder;
import android.os.IInterface;

public class AdPreloaderCreatorProxy implements IInterface {
    private final IBinder binder;

    public AdPreloaderCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
