/* Stand-in for the obfuscated Google Mobile Ads launcher-overlay info (play-services-ads, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher: b url, c mime type, d package,
 * e component, f flags, h prebuilt intent, j custom-tab switch. */
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public class zzc {
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public Intent h;
    public boolean j;
}
