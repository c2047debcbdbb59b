/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. The measurement main-thread handler. */
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class h0_2 extends Handler {
    public h0_2(Looper looper) {
        super(looper);
    }
}
