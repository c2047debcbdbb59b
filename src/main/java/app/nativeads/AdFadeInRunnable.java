/*
 * Runs one of two steps of a delayed ad reveal, chosen by selector. Step 0 animates the view back
 * to full scale over 150 ms and then schedules step 1 as the end action. Step 1 posts a
 * DelayedAdShow with code 5 to run one second later.
 */
package app.nativeads;

import android.view.View;

import com.c2f.ad.view.BaseADNativeView;

import tasks.DelayedAdShow;

public final class AdFadeInRunnable implements Runnable {
    public final int selector;
    public final View view;
    public final BaseADNativeView adView;
    public final View relatedView;

    public AdFadeInRunnable(View view, BaseADNativeView adView, View relatedView, int i) {
        this.selector = i;
        this.view = view;
        this.adView = adView;
        this.relatedView = relatedView;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        View relatedView = this.relatedView;
        BaseADNativeView adView = this.adView;
        View view = this.view;
        // Any selector other than 0 takes the delayed-show branch.
        switch (selector) {
            case 0:
                // scale back to full size, then run the delayed step
                view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150L).withEndAction(new AdFadeInRunnable(view, adView, relatedView, 1));
                return;
            default:
                view.postDelayed(new DelayedAdShow(adView, 5, relatedView), 1000L);
                return;
        }
    }
}
