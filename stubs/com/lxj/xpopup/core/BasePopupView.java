/* Stand-in for the XPopup dialog library (com.lxj.xpopup, not served by the registries here): the base of every
 * popup. A popup is a full-size FrameLayout that show() lays over the Activity's content view (optionally dimmed),
 * with the subclass's layout (getImplLayoutId()) inflated into an inner container. It is also a LifecycleOwner:
 * CREATED when shown, RESUMED once shown, DESTROYED when dismissed, so lifecycleScope work stops with the popup.
 * Back press and taps outside the content dismiss it unless PopupInfo turns that off. */
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Shadow colour behind the popup: black at 50%. */
    private static final int SHADOW_COLOR = 0x80000000;

    /** Options; set before show(). Never null when show() reads it (a default one is made if needed). */
    public PopupInfo popupInfo = new PopupInfo();
    /** Where the popup is in its life. Dismiss before the first show(). Volatile: background polls read it. */
    public volatile PopupStatus popupStatus = PopupStatus.Dismiss;

    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FrameLayout container;
    private View implView;
    private boolean created;
    private ValueAnimator animator;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backCallback;
    private Lifecycle observedHost;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            finishDismiss(false); // host gone: remove at once, no animation
        }
    };
    private float downX;
    private float downY;
    /** Last applied animation fraction: 0 = fully hidden, 1 = fully shown. */
    private float lastFraction = 1f;

    public BasePopupView(Context context) {
        super(context);
    }

    // ---- what subclasses provide / override ----

    /** Layout resource inflated into the popup's container; 0 = none. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Called once per instance, after the layout is inflated, during the first show(). */
    protected void onCreate() {}

    /** Called on every show(), before the show animation. */
    protected void beforeShow() {}

    /** Called when the popup is fully shown. */
    protected void onShow() {}

    /** Called when the popup has been removed from the screen. */
    protected void onDismiss() {}

    /** Layout params of the container that holds the inflated layout. Default: the whole popup. */
    protected FrameLayout.LayoutParams getContainerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Animation used when popupInfo.popupAnimation is null. */
    protected PopupAnimation getDefaultAnimation() {
        PopupPosition position = popupInfo == null ? null : popupInfo.popupPosition;
        if (position == null) {
            return PopupAnimation.ScaleAlphaFromCenter;
        }
        switch (position) {
            case Top:
                return PopupAnimation.TranslateFromTop;
            case Left:
                return PopupAnimation.TranslateFromLeft;
            case Right:
                return PopupAnimation.TranslateFromRight;
            default:
                return PopupAnimation.TranslateFromBottom;
        }
    }

    // ---- what callers read ----

    /** The root view inflated from getImplLayoutId(); null before the first show(). */
    public View getPopupImplView() {
        return implView;
    }

    /** The Activity behind this popup's Context (unwrapping ContextWrappers), or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** True when the popup is not on screen (never shown, or dismissed). */
    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    /** True while the popup is on screen and not being dismissed (show animation included). */
    public boolean isShow() {
        return popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    // ---- show ----

    /**
     * Lays the popup over the Activity's content and runs the show animation. Does nothing if the popup is already
     * on screen or the Activity is finishing. Throws IllegalStateException if the Context has no Activity.
     */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        if (popupStatus != PopupStatus.Dismiss) {
            return this;
        }
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("XPopup stand-in: the popup's Context is not an Activity");
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content == null) {
            throw new IllegalStateException("XPopup stand-in: the Activity has no content view yet");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this); // left over from an Activity that went away
        }
        popupStatus = PopupStatus.Showing;
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

        setBackground(isTrue(popupInfo.hasShadowBg) ? new ColorDrawable(SHADOW_COLOR) : null);
        setClickable(true);
        setFocusableInTouchMode(true);
        content.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressedInPopup();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.hostLifecycle != null) {
            observedHost = popupInfo.hostLifecycle;
            observedHost.addObserver(hostObserver);
        }

        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            container = new FrameLayout(getContext());
            addView(container, getContainerLayoutParams());
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, container, true);
            }
            implView = container.getChildCount() > 0 ? container.getChildAt(0) : null;
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        } else {
            container.setLayoutParams(getContainerLayoutParams());
        }
        if (popupStatus != PopupStatus.Showing) {
            return this; // onCreate() dismissed it already
        }
        beforeShow();
        if (callback != null) {
            callback.beforeShow();
        }
        animate(true, this::finishShow);
        return this;
    }

    private void finishShow() {
        if (popupStatus != PopupStatus.Showing) {
            return;
        }
        popupStatus = PopupStatus.Show;
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onShow();
        }
    }

    // ---- dismiss ----

    /** Runs the dismiss animation, then removes the popup. Does nothing if it is not on screen. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        if (popupStatus != PopupStatus.Showing && popupStatus != PopupStatus.Show) {
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.beforeDismiss();
        }
        animate(false, () -> finishDismiss(false));
    }

    /**
     * Dismisses, then runs the runnable once the popup is gone (after onDismiss and the callback). If the popup is
     * already dismissed, the runnable runs at once.
     */
    public void dismissWith(Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> dismissWith(runnable));
            return;
        }
        if (popupStatus == PopupStatus.Dismiss) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        dismissWithRunnable = runnable;
        dismiss();
    }

    /** Removes the popup and reports it. fromDetach: the view is already leaving its parent (Activity gone). */
    private void finishDismiss(boolean fromDetach) {
        if (popupStatus == PopupStatus.Dismiss) {
            return;
        }
        popupStatus = PopupStatus.Dismiss;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (observedHost != null) {
            observedHost.removeObserver(hostObserver);
            observedHost = null;
        }
        if (!fromDetach && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        onDismiss();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) {
            callback.onDismiss();
        }
        Runnable then = dismissWithRunnable;
        dismissWithRunnable = null;
        if (then != null) {
            then.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removed by someone else (e.g. the Activity was destroyed): finish the bookkeeping without animation.
        if (popupStatus != PopupStatus.Dismiss && Looper.myLooper() == Looper.getMainLooper()) {
            finishDismiss(true);
        }
    }

    // ---- back press and outside taps ----

    private void onBackPressedInPopup() {
        if (isTrue(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
        // Otherwise the back press is swallowed while the popup shows.
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupStatus != PopupStatus.Dismiss) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && isShow()) {
                onBackPressedInPopup();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isShow() && isTrue(popupInfo.isDismissOnTouchOutside)
                        && isOutsideContent(downX, downY) && isOutsideContent(event.getX(), event.getY())) {
                    dismiss();
                }
                break;
            default:
                break;
        }
        return true; // the popup blocks touches to what lies beneath it
    }

    private boolean isOutsideContent(float x, float y) {
        View content = implView != null ? implView : container;
        if (content == null) {
            return true;
        }
        Rect rect = new Rect();
        content.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(content, rect);
        return !rect.contains((int) x, (int) y);
    }

    // ---- animation ----

    /** Animates the shadow and the container in (or out), then runs end. No animation: end runs at once. */
    private void animate(boolean in, Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        PopupAnimation type = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
        int duration = popupInfo.animationDuration;
        if (type == PopupAnimation.NoAnimation || duration <= 0) {
            applyFraction(type, 1f);
            end.run();
            return;
        }
        float from = in ? 0f : lastFraction;
        float to = in ? 1f : 0f;
        ValueAnimator a = ValueAnimator.ofFloat(from, to);
        a.setDuration(duration);
        a.addUpdateListener(va -> applyFraction(type, (Float) va.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == animation) {
                    animator = null;
                    end.run();
                }
            }
        });
        animator = a;
        applyFraction(type, from);
        a.start();
    }

    /** fraction 0 = fully hidden, 1 = fully shown. */
    private void applyFraction(PopupAnimation type, float fraction) {
        lastFraction = fraction;
        if (getBackground() != null) {
            getBackground().setAlpha((int) (255 * fraction));
        }
        if (container == null) {
            return;
        }
        float hidden = 1f - fraction;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        container.setAlpha(1f);
        container.setScaleX(1f);
        container.setScaleY(1f);
        container.setTranslationX(0f);
        container.setTranslationY(0f);
        switch (type) {
            case ScaleAlphaFromCenter:
                container.setAlpha(fraction);
                container.setScaleX(0.8f + 0.2f * fraction);
                container.setScaleY(0.8f + 0.2f * fraction);
                break;
            case TranslateFromBottom:
                container.setTranslationY(hidden * height);
                break;
            case TranslateFromTop:
                container.setTranslationY(-hidden * height);
                break;
            case TranslateFromLeft:
                container.setTranslationX(-hidden * width);
                break;
            case TranslateFromRight:
                container.setTranslationX(hidden * width);
                break;
            default:
                break;
        }
    }

    private static boolean isTrue(Boolean value) {
        return !Boolean.FALSE.equals(value);
    }
}
