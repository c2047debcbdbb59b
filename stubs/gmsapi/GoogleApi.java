/* Stand-in for a Play services client internal (play-services-base is not served), named only by the library-internal
 * copies under app/telemetry (the client-telemetry logging client). GMS GoogleApi: with no Play services here, a write completes at once with no result. */
package gmsapi;

import android.content.Context;

import api.Api;

import apicalls.TaskApiCall;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleApi {
    public final Context context;
    public final Api api;
    public final Object options;
    public final GoogleApiSettings settings;

    public GoogleApi(Context context, Api api, Object options, GoogleApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public Task doWrite(int kind, TaskApiCall call) {
        return Tasks.forResult(null);
    }
}
