/* Stand-in for the Google Mobile Ads launcher-overlay info (play-services-ads, not served), named
 * only by the library-internal copy app/language/tasks/ActivityLauncher: its url, mime type, package,
 * component name, flags, prebuilt intent and custom-tab switch. */
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public class zzc {
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
    public Intent intent;
    public boolean useCustomTabs;
}
