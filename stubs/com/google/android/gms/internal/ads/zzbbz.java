/* Stand-in for a Google Mobile Ads flag class (play-services-ads, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher. */
package com.google.android.gms.internal.ads;

public class zzbbz {
}
