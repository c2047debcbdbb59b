/*
 * Reacts to close and load status codes from a multiple-ad adapter on behalf of one native ad
 * view. Close code 10 notifies the view's showing callback and marks the view shown. Close code 14
 * marks a click, tracks it against the current activity and notifies the callback. A load with
 * code 5 displays the ad unless the view is already showing one.
 */
package app.nativeads;

import android.app.Activity;

import app.ads.AdManager;
import com.c2f.ad.view.BaseADNativeView;
import com.lambda.adlib.LambdaAdAdapter;
import com.lambda.adlib.adapter.LAdMultipleAdapter;

import kotlin.jvm.functions.Function1;
import app.tracking.AdTracker;

public final class AdCloseListener extends LambdaAdAdapter.OnAdapterClose {
    public final BaseADNativeView adView;

    public AdCloseListener(BaseADNativeView baseADNativeView) {
        this.adView = baseADNativeView;
    }

    @Override
    public final void onClose(Object obj, int i) {
        // The adapter object is cast up front, so any other type throws ClassCastException before
        // the superclass sees it.
        LAdMultipleAdapter lAdMultipleAdapter = (LAdMultipleAdapter) obj;
        super.onClose(lAdMultipleAdapter, i);
        BaseADNativeView baseADNativeView = this.adView;
        if (i == 10) {
            Function1 showingCallback = baseADNativeView.getShowingCallback();
            if (showingCallback != null) {
                showingCallback.invoke(i);
            }
            baseADNativeView.setShow(true);
        } else if (i == 14) {
            baseADNativeView.setHasClick(true);
            Activity resolveCurrentActivity = AdManager.resolveCurrentActivity();
            // With no current activity the click is not tracked, but the click flag and the
            // callback still run.
            if (resolveCurrentActivity != null) {
                AdTracker.track(resolveCurrentActivity, lAdMultipleAdapter.getName());
            }
            Function1 showingCallback2 = baseADNativeView.getShowingCallback();
            if (showingCallback2 != null) {
                showingCallback2.invoke(i);
            }
        }
    }

    @Override
    public final void onLoad(Object obj, int i) {
        LAdMultipleAdapter lAdMultipleAdapter = (LAdMultipleAdapter) obj;
        super.onLoad(lAdMultipleAdapter, i);
        if (i == 5) {
            BaseADNativeView baseADNativeView = this.adView;
            if (!baseADNativeView.getShow()) {
                baseADNativeView.showNative(lAdMultipleAdapter);
            }
        }
    }
}
