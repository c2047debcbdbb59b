/* Stand-in for a Google Mobile Ads binder-interface stub (play-services-ads, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher. With no SDK no
 * interface comes back. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbyk {
    public static Object zzb(IBinder binder) {
        return null;
    }
}
