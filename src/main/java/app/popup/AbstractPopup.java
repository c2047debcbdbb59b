package app.popup;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The load callback of an app open ad (AppOpenAd.load); declares no members of its own.
 */
public abstract class AbstractPopup extends AppOpenAd.AppOpenAdLoadCallback {
}
