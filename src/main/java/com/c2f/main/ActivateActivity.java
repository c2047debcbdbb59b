/*
 * Shows the feature's on/off status page, choosing its icon, text, hint visibility, ad placement
 * and analytics mode from the boolean in AppState.stateLiveData. Both onCreate and onNewIntent run
 * updateUi, and updateUi sets the activated field. trackReturnClick and navigateHome then read
 * that field to name their event mode and interstitial placement, so they reflect the state as of
 * the last updateUi call.
 */
package com.c2f.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ads.AdManager;
import app.analytics.EventTracker;
import app.alarm.AppState;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.c2f.utils.KtxKt;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

import base.BaseActivity;

import java.util.LinkedHashMap;

import com.findmyphone.antitheft.databinding.ActivateBinding;

import activate.ActivateClickListener;
import app.ads.AfterAdCallback;
import activate.ActivateBackCallback;

/**
 * Page showing whether the feature is on. `updateUi` rebuilds it from `AppState.stateLiveData` each
 * time the activity is created or receives a new intent.
 */
public final class ActivateActivity extends BaseActivity<ActivateBinding> {
    public static final int defaultCode = 0;
    /**
     * Starts true but is overwritten on every updateUi call, then read by the click tracking and
     * navigation methods to pick the activate or deactivate names.
     */
    public boolean activated = true;

    @Override
    public final ActivateBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivateBinding.bind(layoutInflater.inflate(R.layout.layout_activate, null, false));
    }

    public final void updateUi() {
        // Only an exact Boolean.TRUE counts as activated; a null or false value in the live data
        // takes the deactivated branch.
        if (Intrinsics.areEqual(AppState.stateLiveData.getValue(), Boolean.TRUE)) {
            getBinding().statusIv.setImageResource(R.drawable.ic_feature_activated);
            getBinding().statusTv.setText(getString(R.string.feature_activated));
            RobotoTextView robotoTextView = getBinding().tv2;
            Intrinsics.checkNotNullExpressionValue(robotoTextView, "tv2");
            KtxKt.gone(robotoTextView);
            this.activated = true;
        } else {
            getBinding().statusIv.setImageResource(R.drawable.ic_feature_deactivated);
            getBinding().statusTv.setText(getString(R.string.feature_deactivated));
            RobotoTextView robotoTextView2 = getBinding().tv2;
            Intrinsics.checkNotNullExpressionValue(robotoTextView2, "tv2");
            KtxKt.visible(robotoTextView2);
            this.activated = false;
        }
        getBinding().nativeAdView.setBtnJump(true);
        // Both the native ad placement and the logged mode follow the field just set, for example
        // dact_nat and deactivate when the state is off.
        getBinding().nativeAdView.showPlacement(this.activated ? "act_nat" : "dact_nat");
        Bundle bundle = new Bundle();
        bundle.putString("mode", this.activated ? "activate" : "deactivate");
        EventTracker.logEvent("featurePageView", bundle);
        // These listeners and the back callback are set again on each updateUi call, including the
        // one that follows onNewIntent.
        KtxKt.noDoubleClick(getBinding().backIv, new ActivateClickListener(this, 0));
        KtxKt.noDoubleClick(getBinding().deactivateIv, new ActivateClickListener(this, 1));
        BaseActivity.registerCallback(this, new ActivateBackCallback(this, 0));
    }

    /**
     * Logs featurePageClick with pos return and the mode from the last updateUi call.
     */
    public final void trackReturnClick(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("mode", this.activated ? "activate" : "deactivate");
        bundle.putString("pos", "return");
        EventTracker.logEvent("featurePageClick", bundle);
    }

    public final void navigateHome(Function0 booleanFunction) {
        AdManager adManager = AdManager.INSTANCE;
        // The placement follows the current state, so it is act_to_home when activated;
        // booleanFunction is wrapped in AfterAdCallback with code 0 and passed as the after-ad
        // callback.
        AdManager.showAdWithLoading(this, this.activated ? "act_to_home" : "dact_to_home", null, new AfterAdCallback(0, booleanFunction));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        updateUi();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the page when the activity is reused with a new intent, so a state change since
        // creation is shown.
        updateUi();
    }
}
