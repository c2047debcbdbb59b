/* Stand-in for a Play services client internal (play-services-base is not served), named only by the library-internal
 * copies under app/telemetry (the client-telemetry logging client). GMS TaskApiCall and its builder: the features a call needs and the remote call it runs. */
package apicalls;

import calls.RemoteCall;

import com.google.android.gms.common.Feature;

public class TaskApiCall {
    public Object features;
    public boolean autoResolveMissingFeatures = true;
    public RemoteCall remoteCall;
    public int methodKey;

    public TaskApiCall() {
    }

    public TaskApiCall(TaskApiCall builder, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }
}
