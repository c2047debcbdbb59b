/* Stand-in for the Google Mobile Ads main-thread handler type (play-services-ads, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher. */
package com.google.android.gms.internal.ads;

public class zzful {
}
