/*
 * Binder proxy for the trigger URIs callback interface; onTriggerUris writes the list as a typed
 * list into a parcel from the base class and sends it one way, without waiting for a reply.
 */
package app.measurement;

import android.os.IBinder;
import android.os.Parcel;

import ipc.ParcelProxy;

import java.util.List;

public final class TriggerUrisCallbackProxy extends ParcelProxy implements TriggerUrisCallback {
	public TriggerUrisCallbackProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.measurement.internal.ITriggerUrisCallback", 2);
	}

	@Override
	public final void onTriggerUris(List list) {
		Parcel parcel = obtainParcel();
		parcel.writeTypedList(list);
		sendOneway(parcel);
	}
}
