// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Shared state and show logic of the stand-in full-screen ads (not an SDK class). show(Activity)
// posts to the main looper, calls onAdShowedFullScreenContent and the paid listener, then adds a
// full-screen placeholder ("Ad" text and a "Close" button) to the activity's android.R.id.content.
// Tapping "Ad" calls onAdClicked. Close removes it, gives the reward (rewarded ads) and calls
// onAdDismissedFullScreenContent. A second show calls onAdFailedToShowFullScreenContent.
package com.google.android.gms.ads.standin;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class FullScreenPresenter {

    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    public FullScreenPresenter(ResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** @param onClosed run when the placeholder is closed, before the dismiss callback; may be null */
    public void show(Activity activity, Runnable onClosed) {
        if (shown) {
            failToShow(StandIn.ERROR_CODE_AD_REUSED, "The ad has already been shown.");
            return;
        }
        if (activity == null) {
            failToShow(StandIn.ERROR_CODE_NO_ACTIVITY, "No activity to show the ad in.");
            return;
        }
        shown = true;
        // Unlike the real SDK, which opens its own full-screen activity, this stub draws the ad as
        // a view over the given activity's content, and it never calls onAdImpression, which the
        // real FullScreenContentCallback receives when the ad makes an impression.
        StandIn.post(() -> {
            View root = activity.getWindow() == null ? null
                    : activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (!(root instanceof ViewGroup) || activity.isFinishing() || activity.isDestroyed()) {
                reportFailure(StandIn.ERROR_CODE_NO_ACTIVITY, "No activity to show the ad in.");
                return;
            }
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
            }
            OnPaidEventListener paid = onPaidEventListener;
            if (paid != null) {
                paid.onPaidEvent(StandIn.paidValue());
            }
            ((ViewGroup) root).addView(buildOverlay(activity, onClosed),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    private View buildOverlay(Activity activity, Runnable onClosed) {
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.WHITE);
        overlay.setClickable(true); // keeps touches away from the app underneath
        overlay.setElevation(1000f);
        overlay.setContentDescription(StandIn.FULL_SCREEN_TEXT);

        TextView text = new TextView(activity);
        text.setText(StandIn.FULL_SCREEN_TEXT);
        text.setTextSize(32f);
        text.setTextColor(Color.BLACK);
        text.setOnClickListener(v -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (cb != null) {
                cb.onAdClicked();
            }
        });
        overlay.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Button close = new Button(activity);
        close.setText(StandIn.CLOSE_TEXT);
        close.setContentDescription(StandIn.CLOSE_TEXT);
        boolean[] closed = {false};
        close.setOnClickListener(v -> {
            if (closed[0]) {
                return;
            }
            closed[0] = true;
            ViewParent parent = overlay.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(overlay);
            }
            // The reward is given only when the placeholder is closed, always just before
            // dismissal, whereas real rewarded ads call the reward listener once the user has
            // earned it, which can happen before the ad is closed.
            if (onClosed != null) {
                onClosed.run();
            }
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return overlay;
    }

    private void failToShow(int code, String message) {
        StandIn.post(() -> reportFailure(code, message));
    }

    private void reportFailure(int code, String message) {
        FullScreenContentCallback cb = fullScreenContentCallback;
        if (cb != null) {
            cb.onAdFailedToShowFullScreenContent(new AdError(code, message, StandIn.ERROR_DOMAIN));
        }
    }
}
