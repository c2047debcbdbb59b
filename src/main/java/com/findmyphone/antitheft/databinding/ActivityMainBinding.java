/*
 * Binds activity_main, whose code-facing views are a container FrameLayout and a folding native ad
 * view under a FrameLayout root. bind looks up both ids and throws a NullPointerException naming a
 * missing one; only then does it build the binding. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.ad.view.ADNativeFoldView;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_main.xml (hand-written; only the views the code reads). */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerFl;
    @NonNull
    public final ADNativeFoldView nativeAdAv;

    public ActivityMainBinding(@NonNull FrameLayout rootView, FrameLayout containerFl, ADNativeFoldView nativeAdAv) {
        this.rootView = rootView;
        this.containerFl = containerFl;
        this.nativeAdAv = nativeAdAv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and attached by hand below, so a null parent only
        // fails when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Checks run in field order, so when both views are missing the exception names only
        // containerFl.
        FrameLayout containerFl = ViewBindings.findChildViewById(rootView, R.id.containerFl);
        if (containerFl == null) throw missing(rootView, R.id.containerFl);
        ADNativeFoldView nativeAdAv = ViewBindings.findChildViewById(rootView, R.id.nativeAdAv);
        if (nativeAdAv == null) throw missing(rootView, R.id.nativeAdAv);
        return new ActivityMainBinding((FrameLayout) rootView, containerFl, nativeAdAv);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds the exception for the caller to throw, which keeps each check in bind to a single
        // line.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
