/* Stand-in for the Google Mobile Ads flag list (play-services-ads, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher. */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbci {
    public static final zzbbz zzne = new zzbbz();
    public static final zzbbz zzeK = new zzbbz();
    public static final zzbbz zzeJ = new zzbbz();

    public static void zza(Context context) {
    }
}
