// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// A banner view. loadAd posts to the main looper; then it shows a plain placeholder TextView
// child and calls AdListener.onAdLoaded, onAdImpression and the paid listener. An empty ad unit
// id fails with LoadAdError code 1. Tapping the placeholder calls AdListener.onAdClicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.standin.StandIn;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The real AdView throws when the size is set a second time; this stub just overwrites it.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** Null until a load succeeds. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The real loadAd throws IllegalStateException unless ad size and ad unit id are set first;
     * this stub checks neither, reports a blank id through onAdFailedToLoad and lets a missing
     * size wrap the placeholder.
     */
    public void loadAd(AdRequest adRequest) {
        final String unitId = adUnitId;
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (StandIn.isBlank(unitId)) {
                AdListener l = adListener;
                if (l != null) {
                    l.onAdFailedToLoad(StandIn.invalidRequest());
                }
                return;
            }
            responseInfo = StandIn.newResponseInfo();
            showPlaceholder();
            AdListener l = adListener;
            if (l != null) {
                l.onAdLoaded();
                l.onAdImpression();
            }
            OnPaidEventListener p = onPaidEventListener;
            if (p != null) {
                p.onPaidEvent(StandIn.paidValue());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    private void showPlaceholder() {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(StandIn.BANNER_TEXT);
        text.setContentDescription(StandIn.BANNER_TEXT);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.DKGRAY);
        text.setBackgroundColor(Color.LTGRAY);
        text.setOnClickListener(v -> {
            AdListener l = adListener;
            if (l != null) {
                l.onAdClicked();
            }
        });
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (adSize != null && adSize.getHeight() > 0) {
            height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
        }
        addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
