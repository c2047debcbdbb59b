// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Media of a native ad, passed from NativeAd.getMediaContent() to MediaView.setMediaContent().
// The app only hands it over, so it has no members; MediaView shows a placeholder for it.
package com.google.android.gms.ads;

public interface MediaContent {
}
