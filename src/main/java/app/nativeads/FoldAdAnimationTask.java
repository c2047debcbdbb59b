/*
 * Chains two 150 ms scale animations on target. Mode 0 scales target back to 1.0 and, when that
 * ends, runs a mode-1 copy of itself with the same fields. Any other mode scales to scale and then
 * hands target, adView and anchor to AdFadeInRunnable in its mode 0.
 */
package app.nativeads;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.c2f.ad.view.BaseADNativeView;

public final class FoldAdAnimationTask implements Runnable {

    // 0: scale back to normal size, then run mode 1; 1: scale to [scale], then fade in
    public final int mode;

    public final View target;

    /**
     * Scale factor used on both axes in the second step; for example 0.8 shrinks target to 80%
     * before the fade-in starts.
     */
    public final float scale;

    public final BaseADNativeView adView;

    public final View anchor;

    public FoldAdAnimationTask(View view, float f, BaseADNativeView baseADNativeView, View view2, int i) {
        this.mode = i;
        this.target = view;
        this.scale = f;
        this.adView = baseADNativeView;
        this.anchor = view2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = BaseADNativeView.NO_VALUE;
                // The end action runs only when this animation finishes without being cancelled,
                // so cancelling it here also stops the scale and fade steps that follow.
                this.target.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).withEndAction(new FoldAdAnimationTask(this.target, this.scale, this.adView, this.anchor, 1));
                return;
            default:
                int i2 = BaseADNativeView.NO_VALUE;
                ViewPropertyAnimator animator = this.target.animate();
                animator.scaleX(this.scale).scaleY(this.scale).setDuration(150L).withEndAction(new AdFadeInRunnable(this.target, this.adView, this.anchor, 0));
                return;
        }
    }
}
