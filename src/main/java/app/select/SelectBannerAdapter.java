/*
 * Shows a loaded banner ad in a given container, acting as the load callback of an ad adapter for
 * one activity. onLoad first forwards to the parent callback. It shows the banner only for ad type
 * 5, only when ActivityStack.INSTANCE.isInBackstage() is false, and only when the activity is
 * neither finishing nor destroyed.
 */
package app.select;

import android.app.Activity;
import android.widget.FrameLayout;

import com.c2f.utils.ActivityStack;
import com.lambda.adlib.LambdaAdAdapter;
import com.lambda.adlib.adapter.LAdMultipleAdapter;

public final class SelectBannerAdapter extends LambdaAdAdapter.OnAdapterClose {
    public final Activity activity;
    public final FrameLayout bannerContainer;

    public SelectBannerAdapter(Activity selectActivity, FrameLayout frameLayout) {
        this.activity = selectActivity;
        this.bannerContainer = frameLayout;
    }

    @Override
    public final void onLoad(Object adapter, int adType) {
        // The cast throws ClassCastException for any other adapter type.
        LAdMultipleAdapter lAdMultipleAdapter = (LAdMultipleAdapter) adapter;
        super.onLoad(lAdMultipleAdapter, adType);
        if (adType == 5 && !ActivityStack.INSTANCE.isInBackstage()) {
            Activity selectActivity = this.activity;
            if (!selectActivity.isFinishing() && !selectActivity.isDestroyed()) {
                lAdMultipleAdapter.showBanner(this.bannerContainer);
            }
        }
    }
}
