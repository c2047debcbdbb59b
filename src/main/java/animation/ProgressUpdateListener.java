package animation;

import android.animation.ValueAnimator;

import com.c2f.splash.view.TimingProgressView;

import kotlin.jvm.functions.Function0;

/**
 * Frame listener of TimingProgressView.animateProgress: draws the animated fraction and calls the tick
 * callback on each frame.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final TimingProgressView view;
    private final Function0 callback;

    public ProgressUpdateListener(TimingProgressView view, int kind, Function0 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
        if (callback != null) callback.invoke();
    }
}
