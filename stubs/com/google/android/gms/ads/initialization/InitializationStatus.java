// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// The status handed to OnInitializationCompleteListener. The app never reads it, so it has no
// members here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
