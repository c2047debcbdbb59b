/*
 * A Kotlin function reference whose caseIndex picks one of six targets; the FunctionReferenceImpl
 * base records that target's owner, name and signature. Indexes 0 to 4 inflate a native ad layout
 * with the given Context and check that each required child view exists. They then register the ad
 * asset views on the root NativeAdView and return a one-entry HashMap keyed by
 * NativeViewType.ADMOB. Any other index runs the splash-screen setup on the receiver. A missing
 * child stops inflation with a NullPointerException that names the first absent view.
 */
package app.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.AdManager;
import com.c2f.splash.SplashActivity;
import com.c2f.utils.NotificationUtil;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lambda.adlib.NativeViewType;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.HashMap;

public final class NativeAdViewFactory extends FunctionReferenceImpl implements Function1 {
    // 0..4 pick one of the native ad view builders, 5 is SplashActivity.init
    public final int caseIndex;

    /**
     * Arity 1 and the trailing flag 0 go to the base unchanged. The nested conditionals turn
     * caseIndex into owner, name and JVM signature. For example, 3 gives
     * NativeAdViewProvider.getMAdViewHashMap(Context) returning HashMap, and 5 gives
     * SplashActivity.init(boolean) returning void.
     */
    public NativeAdViewFactory(Object receiver, int caseIndex) {
        super(1, receiver,
                caseIndex == 5 ? SplashActivity.class :
                        (caseIndex == 4 ? NativeAdViewProvider.class :
                                (caseIndex == 3 ? NativeAdViewProvider.class :
                                        (caseIndex == 2 ? NativeAdViewProvider.class :
                                                (caseIndex == 1 ? NativeAdViewProvider.class : NativeAdViewProvider.class)))),
                caseIndex == 5 ? "init" :
                        (caseIndex == 4 ? "getSmallAdViewHashMap" :
                                (caseIndex == 3 ? "getMAdViewHashMap" :
                                        (caseIndex == 2 ? "getFullAdViewHashMap" :
                                                (caseIndex == 1 ? "getFoldAdViewHashMap" : "getLargeAdViewHashMap")))),
                (caseIndex == 5 ? "init(Z)V" :
                        caseIndex != 4 ? (caseIndex == 3 ? "getMAdViewHashMap(Landroid/content/Context;)Ljava/util/HashMap;" :
                                (caseIndex == 2 ? "getFullAdViewHashMap(Landroid/content/Context;)Ljava/util/HashMap;" :
                                        (caseIndex == 1 ? "getFoldAdViewHashMap(Landroid/content/Context;)Ljava/util/HashMap;" : "getLargeAdViewHashMap(Landroid/content/Context;)Ljava/util/HashMap;"))) : "getSmallAdViewHashMap(Landroid/content/Context;)Ljava/util/HashMap;"), 0);
        // The field is set after super because both invoke and inflateNativeAdView switch on it.
        // The base keeps the receiver, which invoke reads back as this.receiver.
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object var1) {
        // Cases 0 to 4 all call inflateNativeAdView, which switches on caseIndex again to choose
        // the layout, so the argument must be a Context here.
        switch (this.caseIndex) {
            case 0: {
                return this.inflateNativeAdView((Context) var1);
            }
            case 1: {
                return this.inflateNativeAdView((Context) var1);
            }
            case 2: {
                return this.inflateNativeAdView((Context) var1);
            }
            case 3: {
                return this.inflateNativeAdView((Context) var1);
            }
            case 4: {
                return this.inflateNativeAdView((Context) var1);
            }
            default: {
                // Unboxing the argument means a null Boolean throws NullPointerException before
                // any setup runs.
                boolean b = ((Boolean) var1).booleanValue();
                // The receiver given to the constructor must be a SplashActivity; any other
                // receiver throws ClassCastException here.
                SplashActivity splashActivity = (SplashActivity) this.receiver;
                // Ads are set up first, on every call, before either the countdown or the
                // permission dialog.
                AdManager.INSTANCE.initAds(splashActivity);
                NotificationUtil notificationUtil = NotificationUtil.INSTANCE;
                // Once timerStarted is set the permission dialog is skipped and startCountDown is
                // called again.
                if (notificationUtil.notificationsEnabled(splashActivity) || splashActivity.timerStarted) {
                    splashActivity.startCountDown();
                }
                else {
                    // The dialog gets a ViewActionHandler in mode 2, built on the activity, as its
                    // callback. Whatever runs after the dialog is left to that handler.
                    notificationUtil.showNotificationPermissionDialog(splashActivity, new ViewActionHandler(splashActivity, 2));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Inflates the layout chosen by caseIndex with no parent, checks its required children in a
     * fixed order, and stops at the first one missing. On success it registers media, icon,
     * headline, body and call-to-action views on the root NativeAdView. Cases 1 and the default
     * also register an advertiser view. It then returns a new map holding one ADMOB entry. On
     * failure it throws instead, so it never returns null. Each call inflates fresh views and
     * builds a fresh map.
     */
    public final HashMap inflateNativeAdView(final Context p0) {
        final int caseIndex = this.caseIndex;
        // id reported when a required view is missing from the inflated layout
        int missingId = R.id.native_self_adlogo;
        // Only case 1 uses this. It holds native_ad_install_btn until the button is found and
        // native_ad_label afterwards, so the shared failure branches report whichever of the two
        // is absent.
        int installOrLabelId = R.id.native_ad_install_btn;
        switch (caseIndex) {
            // Case 0 uses layout_native_admob_ad_3 and checks bgExcludeBtn, bgFull, buttonBn,
            // desTv, iconIv, logoFl and titleTv, in that order.
            case 0: {
                Intrinsics.checkNotNullParameter(p0, "p0");
                // With a null parent the root is not attached anywhere, and no parent layout
                // params are applied to it here.
                final View inflate = LayoutInflater.from(p0).inflate(R.layout.layout_native_admob_ad_3, null);
                // It starts at bgExcludeBtn so a failure on the first check names that view. Each
                // later branch overwrites it with the view it found missing.
                int missingViewId = R.id.bgExcludeBtn;
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.bgExcludeBtn) != null) {
                    // Example: bgExcludeBtn present and bgFull absent leaves the id at bgFull, and
                    // control falls through to the throw.
                    missingViewId = R.id.bgFull;
                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.bgFull) != null) {
                        final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.buttonBn);
                        if (appCompatButton != null) {
                            final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.desTv);
                            if (textView != null) {
                                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconIv);
                                if (imageView != null) {
                                    final MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.logoFl);
                                    if (mediaView != null) {
                                        final RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.titleTv);
                                        if (robotoTextView != null) {
                                            // The root itself is cast to NativeAdView, so the
                                            // layout's top element must be one. bgExcludeBtn and
                                            // bgFull only have to exist; they are not registered
                                            // as ad assets.
                                            final NativeAdView nativeAdView = (NativeAdView) inflate;
                                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                            // logoFl is the MediaView in this layout, so it is
                                            // registered as the media view, while iconIv becomes
                                            // the icon.
                                            nativeAdView.setMediaView(mediaView);
                                            nativeAdView.setIconView(imageView);
                                            nativeAdView.setHeadlineView(robotoTextView);
                                            nativeAdView.setBodyView(textView);
                                            nativeAdView.setCallToActionView(appCompatButton);
                                            // Each call builds a new map whose only key is
                                            // NativeViewType.ADMOB.
                                            final HashMap hashMap = new HashMap<>();
                                            hashMap.put(NativeViewType.ADMOB, nativeAdView);
                                            return hashMap;
                                        }
                                        missingViewId = R.id.titleTv;
                                    }
                                    else {
                                        missingViewId = R.id.logoFl;
                                    }
                                }
                                else {
                                    missingViewId = R.id.iconIv;
                                }
                            }
                            else {
                                missingViewId = R.id.desTv;
                            }
                        }
                        else {
                            missingViewId = R.id.buttonBn;
                        }
                    }
                }
                // getResourceName turns the numeric id into its full resource name for the
                // message. For example, when only the title is absent the message ends with
                // id/titleTv.
                final String resourceName = inflate.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 1 uses ad_admob_fold and checks foldFl, native_ad_content_image_area,
            // native_ad_desc, native_ad_from, native_ad_image, native_ad_install_btn,
            // native_ad_label, native_ad_logo, native_ad_title and native_self_adlogo, in that
            // order. foldFl is the frame that NativeAdLayoutTask later shows or hides.
            case 1: {
                Intrinsics.checkNotNullParameter(p0, "p0");
                final View inflate = LayoutInflater.from(p0).inflate(R.layout.ad_admob_fold, null);
                if ((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.foldFl) != null) {
                    final MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.native_ad_content_image_area);
                    if (mediaView != null) {
                        final TextView descView = (TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_desc);
                        if (descView != null) {
                            final TextView fromView = (TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_from);
                            if (fromView != null) {
                                final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.native_ad_image);
                                if (imageView != null) {
                                    final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate,
                                            R.id.native_ad_install_btn);
                                    if (appCompatButton != null) {
                                        // Switching the id before the label check lets the two
                                        // else branches below share one variable. An absent button
                                        // reports native_ad_install_btn, and an absent label
                                        // reports native_ad_label.
                                        installOrLabelId = R.id.native_ad_label;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_label) != null) {
                                            if ((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.native_ad_logo) != null) {
                                                final TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_title);
                                                if (titleView != null) {
                                                    // No branch assigns missingId when
                                                    // native_self_adlogo is absent, so it keeps its
                                                    // initial value and the error names
                                                    // native_self_adlogo.
                                                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.native_self_adlogo) != null) {
                                                        final NativeAdView nativeAdView = (NativeAdView) inflate;
                                                        Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                                        nativeAdView.setMediaView(mediaView);
                                                        nativeAdView.setIconView(imageView);
                                                        nativeAdView.setHeadlineView(titleView);
                                                        nativeAdView.setBodyView(descView);
                                                        nativeAdView.setCallToActionView(appCompatButton);
                                                        // Unlike cases 0, 2 and 3, this layout also
                                                        // registers native_ad_from as the advertiser view.
                                                        nativeAdView.setAdvertiserView(fromView);
                                                        final HashMap hashMap = new HashMap<>();
                                                        hashMap.put(NativeViewType.ADMOB, nativeAdView);
                                                        return hashMap;
                                                    }
                                                }
                                                else {
                                                    missingId = R.id.native_ad_title;
                                                }
                                            }
                                            else {
                                                missingId = R.id.native_ad_logo;
                                            }
                                        }
                                        else {
                                            missingId = installOrLabelId;
                                        }
                                    }
                                    else {
                                        missingId = installOrLabelId;
                                    }
                                }
                                else {
                                    missingId = R.id.native_ad_image;
                                }
                            }
                            else {
                                missingId = R.id.native_ad_from;
                            }
                        }
                        else {
                            missingId = R.id.native_ad_desc;
                        }
                    }
                    else {
                        missingId = R.id.native_ad_content_image_area;
                    }
                }
                else {
                    missingId = R.id.foldFl;
                }
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 2 uses layout_native_admob_ad_full and registers the same views as case 0. Its
            // extra required view is adIv instead of the two background images.
            case 2: {
                Intrinsics.checkNotNullParameter(p0, "p0");
                final View inflate = LayoutInflater.from(p0).inflate(R.layout.layout_native_admob_ad_full, null);
                // No initial value is needed, because every path that reaches the throw assigns
                // it, including the adIv branch.
                int missingViewId;
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.adIv) != null) {
                    final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.buttonBn);
                    if (appCompatButton != null) {
                        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.desTv);
                        if (textView != null) {
                            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconIv);
                            if (imageView != null) {
                                final MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.logoFl);
                                if (mediaView != null) {
                                    final RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.titleTv);
                                    if (robotoTextView != null) {
                                        final NativeAdView nativeAdView = (NativeAdView) inflate;
                                        Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                        nativeAdView.setMediaView(mediaView);
                                        nativeAdView.setIconView(imageView);
                                        nativeAdView.setHeadlineView(robotoTextView);
                                        nativeAdView.setBodyView(textView);
                                        nativeAdView.setCallToActionView(appCompatButton);
                                        final HashMap hashMap = new HashMap<>();
                                        hashMap.put(NativeViewType.ADMOB, nativeAdView);
                                        return hashMap;
                                    }
                                    missingViewId = R.id.titleTv;
                                }
                                else {
                                    missingViewId = R.id.logoFl;
                                }
                            }
                            else {
                                missingViewId = R.id.iconIv;
                            }
                        }
                        else {
                            missingViewId = R.id.desTv;
                        }
                    }
                    else {
                        missingViewId = R.id.buttonBn;
                    }
                }
                else {
                    missingViewId = R.id.adIv;
                }
                final String resourceName = inflate.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Case 3 uses layout_native_admob_ad_2. native_ad_from, native_ad_logo,
            // native_self_adlogo and strut must all exist, yet only media, icon, title,
            // description and install button are registered.
            case 3: {
                Intrinsics.checkNotNullParameter(p0, "p0");
                final View inflate = LayoutInflater.from(p0).inflate(R.layout.layout_native_admob_ad_2, null);
                final MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.native_ad_content_image_area);
                if (mediaView != null) {
                    final TextView descView = (TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_desc);
                    if (descView != null) {
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_from) != null) {
                            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.native_ad_image);
                            if (imageView != null) {
                                final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate,
                                        R.id.native_ad_install_btn);
                                if (appCompatButton != null) {
                                    if ((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.native_ad_logo) != null) {
                                        final TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_title);
                                        if (titleView != null) {
                                            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.native_self_adlogo) != null) {
                                                // missingId becomes strut only after
                                                // native_self_adlogo has been found. A missing strut
                                                // is therefore reported by name, while a missing
                                                // native_self_adlogo keeps the initial id.
                                                missingId = R.id.strut;
                                                if (ViewBindings.findChildViewById(inflate, R.id.strut) != null) {
                                                    final NativeAdView nativeAdView = (NativeAdView) inflate;
                                                    Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                                    nativeAdView.setMediaView(mediaView);
                                                    nativeAdView.setIconView(imageView);
                                                    nativeAdView.setHeadlineView(titleView);
                                                    nativeAdView.setBodyView(descView);
                                                    nativeAdView.setCallToActionView(appCompatButton);
                                                    final HashMap hashMap = new HashMap<>();
                                                    hashMap.put(NativeViewType.ADMOB, nativeAdView);
                                                    return hashMap;
                                                }
                                            }
                                        }
                                        else {
                                            missingId = R.id.native_ad_title;
                                        }
                                    }
                                    else {
                                        missingId = R.id.native_ad_logo;
                                    }
                                }
                                else {
                                    missingId = R.id.native_ad_install_btn;
                                }
                            }
                            else {
                                missingId = R.id.native_ad_image;
                            }
                        }
                        else {
                            missingId = R.id.native_ad_from;
                        }
                    }
                    else {
                        missingId = R.id.native_ad_desc;
                    }
                }
                else {
                    missingId = R.id.native_ad_content_image_area;
                }
                final String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Any caseIndex other than 0 to 3 inflates layout_native_admob_ad_s. It checks adIv,
            // buttonBn, desTv, iconIv, logoFl, native_ad_from and titleTv, in that order.
            default: {
                Intrinsics.checkNotNullParameter(p0, "p0");
                final View inflate = LayoutInflater.from(p0).inflate(R.layout.layout_native_admob_ad_s, null);
                // Set to adIv in advance because the outer check has no else branch; an absent
                // adIv goes straight to the throw with this id.
                int missingViewId = R.id.adIv;
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.adIv) != null) {
                    final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.buttonBn);
                    if (appCompatButton != null) {
                        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.desTv);
                        if (textView != null) {
                            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconIv);
                            if (imageView != null) {
                                final MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.logoFl);
                                if (mediaView != null) {
                                    final TextView fromView = (TextView) ViewBindings.findChildViewById(inflate, R.id.native_ad_from);
                                    if (fromView != null) {
                                        final RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.titleTv);
                                        if (robotoTextView != null) {
                                            final NativeAdView nativeAdView = (NativeAdView) inflate;
                                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                                            nativeAdView.setMediaView(mediaView);
                                            nativeAdView.setIconView(imageView);
                                            nativeAdView.setHeadlineView(robotoTextView);
                                            nativeAdView.setBodyView(textView);
                                            nativeAdView.setCallToActionView(appCompatButton);
                                            // Like case 1, this layout also registers an
                                            // advertiser view, here native_ad_from.
                                            nativeAdView.setAdvertiserView(fromView);
                                            final HashMap hashMap = new HashMap<>();
                                            hashMap.put(NativeViewType.ADMOB, nativeAdView);
                                            return hashMap;
                                        }
                                        missingViewId = R.id.titleTv;
                                    }
                                    else {
                                        missingViewId = R.id.native_ad_from;
                                    }
                                }
                                else {
                                    missingViewId = R.id.logoFl;
                                }
                            }
                            else {
                                missingViewId = R.id.iconIv;
                            }
                        }
                        else {
                            missingViewId = R.id.desTv;
                        }
                    }
                    else {
                        missingViewId = R.id.buttonBn;
                    }
                }
                // Every path in this case that does not return reaches this throw with the first
                // absent view's id.
                final String resourceName = inflate.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
