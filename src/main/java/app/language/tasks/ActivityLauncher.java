/*
 * Gathers several small callback roles, and the kind field picks which one applies: Dynamite
 * module version selection, binder conversion, a supplier of the main Handler or a measurement
 * flag, and a consent form failure logger. Static helpers open the main screen, show a VPN popup
 * and start a throttled lockscreen widget. They also open ad click targets: launchOverlayIntent
 * builds an intent from overlay data and hands it to launchIntent, which reports to the optional
 * listeners.
 */
package app.language.tasks;

import adsclient.AdPreloaderCreatorProxy;
import adsclient.AdsFlags;

import adsutil.AdsLog;
import adsutil.IntentUtils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.click.NotificationLaunchJobKt;

import binders.BinderConverter;

import com.c2f.main.MainActivity;
import com.c2f.utils.CommonUtil;
import com.c2f.utils.LogUtil;
import com.c2f.utils.NotificationUtil;
import com.c2f.utils.PowerUtils;
import com.c2f.widget.LockscreenWidget;
import com.c2f.widget.VpnDialog;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbbz;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbfz;
import com.google.android.gms.internal.ads.zzbkn;
import com.google.android.gms.internal.ads.zzbta;
import com.google.android.gms.internal.ads.zzbyk;
import com.google.android.gms.internal.ads.zzdre;
import com.google.android.gms.internal.measurement.MeasurementFlagsHolder;
import com.google.android.gms.internal.measurement.MeasurementFlags;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

import consent.FormError;
import consent.FormLoadFailureListener;

import flags.FlagSupplier;


import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import tracker.NotificationCanceller;

import overlay.LaunchCallback;
import overlay.OverlayListener;

import suppliers.MainHandler;
import suppliers.ValueSupplier;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

public final class ActivityLauncher implements BinderConverter, RewardItem, VersionPolicy, ValueSupplier, FormLoadFailureListener, FlagSupplier {
    /**
     * Chooses the branch taken by selectModule (17, 18, 19 or other), get (22 or other) and
     * fromBinder (8 to 11 or other); it is set at construction and read on every call.
     */
    public int kind;

    public ActivityLauncher(int i) {
        kind = i;
    }

    /**
     * Builds, but does not start, an explicit MainActivity intent carrying str under the "cat"
     * extra; startMainActivity builds the same intent and starts it at once.
     */
    public static Intent createMainIntent(Context context, String str) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("cat", str);
        return intent;
    }

    public static String getLibraryFileName(String str) {
        // A name already shaped like lib*.so comes back unchanged; anything else goes through
        // System.mapLibraryName, so on Android "foo" becomes "libfoo.so" while "libfoo" without
        // the suffix becomes "liblibfoo.so". A null str throws NullPointerException here.
        if (str.startsWith("lib") && str.endsWith(".so")) {
            return str;
        }
        return System.mapLibraryName(str);
    }

    /**
     * With no active VPN the listener gets false at once and nothing is shown; otherwise the
     * listener is handed to a bottom VpnDialog that neither the back key nor an outside touch can
     * dismiss.
     */
    public static void showVpnDialog(Context context, Function1<? super Boolean, Unit> adCloseListener) {
        long j = CommonUtil.INSTANCE.isVpnActive(context) ? 1L : 0L;
        if (j == 0) {
            adCloseListener.invoke(Boolean.FALSE);
            return;
        }
        PopupInfo adRequestConfig = new PopupInfo();
        adRequestConfig.popupPosition = PopupPosition.Bottom;
        adRequestConfig.isDismissOnBackPressed = Boolean.FALSE;
        adRequestConfig.isDismissOnTouchOutside = Boolean.FALSE;
        adRequestConfig.xPopupCallback = new SimpleCallback();
        BasePopupView view = new VpnDialog(context, adCloseListener);
        view.popupInfo = adRequestConfig;
        view.show();
    }

    /**
     * Starts the LockscreenWidget activity from the application context, and does nothing when
     * notifications are disabled or LockscreenWidget.isShown is set; z true skips waking the
     * device first.
     */
    public static void startLockscreenWidget(Application application, boolean z) {
        if (!NotificationUtil.INSTANCE.notificationsEnabled(application) || LockscreenWidget.isShown) {
            return;
        }
        // With lastShownTime at 10000 and now at 12500, the 2500 ms gap is under 3000, so the gap
        // is logged and nothing starts; at 13000 the start goes ahead.
        if (System.currentTimeMillis() - LockscreenWidget.lastShownTime < 3000) {
            long currentTimeMillis = System.currentTimeMillis();
            long j = LockscreenWidget.lastShownTime;
            LogUtil logUtil = LogUtil.INSTANCE;
            logUtil.d("LockscreenWidget", "太频繁了:" + (currentTimeMillis - j));
            return;
        }
        NotificationCanceller.cancel(application, 769);
        LogUtil.INSTANCE.d("LockscreenWidget", "start");
        if (!z) {
            PowerUtils powerUtils = PowerUtils.INSTANCE;
            powerUtils.wake(application);
        }
        // The timestamp is stored before the activity starts, so a second call within 3000 ms is
        // refused even if this start does not show the widget.
        LockscreenWidget.lastShownTime = System.currentTimeMillis();
        LockscreenWidget.isShown = false;
        Intent intent = new Intent(application, LockscreenWidget.class);
        intent.setFlags(268435456);
        ActivityUtils.startActivity(intent);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> NotificationLaunchJobKt.notificationLaunchJob(application, LockscreenWidget.class, continuation));
    }

    @Override
    public final void onFormLoadFailure(FormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=".concat(String.valueOf(formError.message)));
    }

    @Override
    public final SelectionResult selectModule(Context context, String str, IVersions moduleVersions) throws DynamiteModule.LoadingException {
        // Each branch fills a fresh SelectionResult from the zza and zzb lookups on
        // moduleVersions, then sets selection to 1 for the remoteVersion side, to -1 for the
        // localVersion side, or to 0.
        switch (this.kind) {
            // zzb with true is asked first and wins when nonzero; zza is consulted only when that
            // is 0, and when both are 0 selection is left unassigned here.
            case 17:
                SelectionResult result = new SelectionResult();
                if ((result.remoteVersion = moduleVersions.zzb(context, str, true)) != 0) {
                    result.selection = 1;
                } else if ((result.localVersion = moduleVersions.zza(context, str)) != 0) {
                    result.selection = -1;
                }
                return result;
            // zza is never consulted: a nonzero zzb with false gives selection 1, and a zero gives
            // 0.
            case 18:
                SelectionResult result2 = new SelectionResult();
                result2.remoteVersion = moduleVersions.zzb(context, str, false);
                result2.selection = result2.remoteVersion != 0 ? 1 : 0;
                return result2;
            // zzb gets false when zza found a nonzero local version and true otherwise. Ties go to
            // the local side, so local 5 and remote 5 give -1, and local 3 and remote 7 give 1.
            case 19:
                SelectionResult result3 = new SelectionResult();
                if ((result3.localVersion = moduleVersions.zza(context, str)) != 0) {
                    result3.remoteVersion = moduleVersions.zzb(context, str, false);
                } else {
                    result3.remoteVersion = moduleVersions.zzb(context, str, true);
                }
                int local = result3.localVersion;
                int remote = result3.remoteVersion;
                if (local == 0 && remote == 0) {
                    result3.selection = 0;
                } else if (local >= remote) {
                    result3.selection = -1;
                } else {
                    result3.selection = 1;
                }
                return result3;
            // Same lookups as kind 19, but ties go to the remote side: local 5 and remote 5 give
            // 1, local 7 and remote 3 give -1, and both 0 give 0.
            default:
                SelectionResult result4 = new SelectionResult();
                if ((result4.localVersion = moduleVersions.zza(context, str)) != 0) {
                    result4.remoteVersion = moduleVersions.zzb(context, str, false);
                } else {
                    result4.remoteVersion = moduleVersions.zzb(context, str, true);
                }
                int local4 = result4.localVersion;
                int remote4 = result4.remoteVersion;
                if (local4 == 0 && remote4 == 0) {
                    result4.selection = 0;
                } else if (remote4 >= local4) {
                    result4.selection = 1;
                } else {
                    result4.selection = -1;
                }
                return result4;
        }
    }

    /**
     * z picks the custom tab path, which uses only the intent's data URI, over a direct activity
     * start. Only ActivityNotFoundException is caught; any other exception reaches the caller
     * without either listener being told.
     */
    public static final boolean launchIntent(Context context, Intent intent, OverlayListener overlayListener, LaunchCallback launchCallback, boolean z, zzdre tracker, String str) {
        if (z) {
            Uri data = intent.getData();
            int i;
            try {
                i = IntentUtils.openCustomTab(context, data);
                if (overlayListener != null) {
                    overlayListener.onOpened();
                }
            } catch (ActivityNotFoundException e) {
                AdsLog.warn(e.getMessage());
                i = 6;
            }
            if (launchCallback != null) {
                launchCallback.onIntentResult(i);
            }
            // Success on this path means exactly code 5; any other code, including 6 from the
            // catch above, returns false after launchCallback has already received it.
            return i == 5;
        }
        try {
            AdsLog.debug("Launching an intent: " + intent.toURI());
            zzbbz zzne = zzbci.zzne;
            // Flag zzne chooses the start method: when on, tracker and str go to
            // startActivityWithTracking; when off they are ignored.
            if (((Boolean) AdsFlags.instance.flags.zzb(zzne)).booleanValue()) {
                IntentUtils.startActivityWithTracking(context, intent, tracker, str);
            } else {
                IntentUtils.startActivity(context, intent);
            }
            if (overlayListener != null) {
                overlayListener.onOpened();
            }
            if (launchCallback != null) {
                launchCallback.onIntentLaunched(true);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            AdsLog.warn(e.getMessage());
            if (launchCallback != null) {
                launchCallback.onIntentLaunched(false);
            }
            return false;
        }
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Returns false with a warning when overlayInfo is null, its URL is empty or its component
     * name has no slash; otherwise the result of launchIntent is returned.
     */
    public static final boolean launchOverlayIntent(Context context, zzc overlayInfo, OverlayListener overlayListener, LaunchCallback launchCallback, zzdre tracker, String str) {
        int i;
        String message;
        if (overlayInfo != null) {
            zzbci.zza(context);
            Intent intent = overlayInfo.intent;
            // A ready-made intent wins, and the url, mimeType, package, component and flag fields
            // are then ignored.
            if (intent != null) {
                return launchIntent(context, intent, overlayListener, launchCallback, overlayInfo.useCustomTabs, tracker, str);
            }
            Intent viewIntent = new Intent();
            String url = overlayInfo.url;
            boolean isEmpty = TextUtils.isEmpty(url);
            String mimeType = overlayInfo.mimeType;
            if (!isEmpty) {
                // setData clears any type, so a mime type needs setDataAndType; without one the
                // parsed URL alone becomes the data.
                if (TextUtils.isEmpty(mimeType)) {
                    viewIntent.setData(Uri.parse(url));
                } else {
                    viewIntent.setDataAndType(Uri.parse(url), mimeType);
                }
                viewIntent.setAction("android.intent.action.VIEW");
                String packageName = overlayInfo.packageName;
                if (!TextUtils.isEmpty(packageName)) {
                    viewIntent.setPackage(packageName);
                }
                String componentName = overlayInfo.componentName;
                if (!TextUtils.isEmpty(componentName)) {
                    // Splits at the first slash only, so "com.example.app/.Main" gives package
                    // com.example.app and class .Main.
                    String[] split = componentName.split("/", 2);
                    if (split.length < 2) {
                        AdsLog.warn("Could not parse component name from open GMSG: " + componentName);
                        return false;
                    }
                    viewIntent.setClassName(split[0], split[1]);
                }
                String flagsText = overlayInfo.intentFlags;
                // The text is read as a decimal int and added to the flags already set; unparsable
                // text falls back to 0, which leaves them unchanged.
                if (!TextUtils.isEmpty(flagsText)) {
                    try {
                        i = Integer.parseInt(flagsText);
                    } catch (NumberFormatException e) {
                        AdsLog.warn("Could not parse intent flags.");
                        i = 0;
                    }
                    viewIntent.addFlags(i);
                }
                AdsFlags adsFlags = AdsFlags.instance;
                // zzeK takes precedence: it adds a launch flag plus the custom tabs user_opt_out
                // extra, and zzeJ is checked only when zzeK is off.
                if (((Boolean) adsFlags.flags.zzb(zzbci.zzeK)).booleanValue()) {
                    viewIntent.addFlags(268435456);
                    viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
                } else {
                    if (((Boolean) adsFlags.flags.zzb(zzbci.zzeJ)).booleanValue()) {
                        IntentUtils.prepareCustomTabsIntent(context, viewIntent);
                    }
                }
                return launchIntent(context, viewIntent, overlayListener, launchCallback, overlayInfo.useCustomTabs, tracker, str);
            }
            message = "Open GMSG did not contain a URL.";
        } else {
            message = "No intent data for launcher overlay.";
        }
        AdsLog.warn(message);
        return false;
    }

    public final void startMainActivity(Context context, String str) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("cat", str);
        context.startActivity(intent);
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final Object get() {
        // Kind 22 returns the main handler after a null check; every other kind returns the
        // Boolean read from MeasurementFlags.flag.
        switch (this.kind) {
            case 22:
                Handler handler = MainHandler.handler;
                Preconditions.checkNotNull(handler);
                return handler;
            default:
                ((MeasurementFlags) MeasurementFlagsHolder.supplier.get()).getClass();
                return ((Boolean) MeasurementFlags.flag.get()).booleanValue();
        }
    }

    /**
     * For example new ActivityLauncher(9, x) gets kind 0, which selectModule, get and fromBinder
     * all handle in their default branches.
     */
    public ActivityLauncher(int i, int i1) {
        // kinds 1 to 6 are kept, any other value becomes kind 0
        this(i >= 1 && i <= 6 ? i : 0);
    }

    @Override
    public final Object fromBinder(Object obj) {
        // obj is cast to IBinder in every branch, so any other type throws ClassCastException;
        // kinds 8, 9 and 10 and the default each pass the binder to a different static zzb.
        switch (this.kind) {
            case 8:
                return zzbta.zzb((IBinder) obj);
            case 9:
                return zzbyk.zzb((IBinder) obj);
            case 10:
                return zzbkn.zzb((IBinder) obj);
            case 11:
                IBinder binder = (IBinder) obj;
                AdPreloaderCreatorProxy proxy;
                if (binder == null) {
                    proxy = null;
                } else {
                    // A null binder yields null. Otherwise the local object for the
                    // IAdPreloaderCreator descriptor is returned as is when it is already an
                    // AdPreloaderCreatorProxy, and anything else gets a new proxy around the
                    // binder.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdPreloaderCreator");
                    proxy = localInterface instanceof AdPreloaderCreatorProxy ? (AdPreloaderCreatorProxy) localInterface : new AdPreloaderCreatorProxy(binder);
                }
                return proxy;
            default:
                return zzbfz.zzb((IBinder) obj);
        }
    }

    public ActivityLauncher(int i, Object obj) {
        kind = i;
    }
}
