/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. Event parameters: bundle holds them. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzbf {
    public final Bundle bundle;

    public zzbf(Bundle bundle) {
        this.bundle = bundle;
    }
}
