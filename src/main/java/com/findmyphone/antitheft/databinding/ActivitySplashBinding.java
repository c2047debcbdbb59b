/*
 * Binds activity_splash, whose only code-facing view is a TimingProgressView under a FrameLayout
 * root; bind throws a NullPointerException naming progressTv if it is absent.
 * ActivityUninstallBinding also runs this bind on its splashPage view, so that view must likewise
 * be a FrameLayout containing progressTv.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.splash.view.TimingProgressView;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_splash.xml (hand-written; only the views the code reads). */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TimingProgressView progressTv;

    public ActivitySplashBinding(@NonNull FrameLayout rootView, TimingProgressView progressTv) {
        this.rootView = rootView;
        this.progressTv = progressTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        TimingProgressView progressTv = ViewBindings.findChildViewById(rootView, R.id.progressTv);
        if (progressTv == null) throw missing(rootView, R.id.progressTv);
        // A root that is not a FrameLayout throws ClassCastException here. When this class is used
        // as a nested binding, that exception comes out of ActivityUninstallBinding.bind as well.
        return new ActivitySplashBinding((FrameLayout) rootView, progressTv);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
