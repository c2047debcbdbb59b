/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The base binder proxy of a service interface:
 * obtains a parcel with the descriptor and sends it one-way. */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ParcelProxy {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public ParcelProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void sendOneway(Parcel parcel) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            parcel.recycle();
        }
    }
}
