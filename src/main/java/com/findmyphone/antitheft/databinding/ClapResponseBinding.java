/*
 * Binds the activity_clap_response layout, whose root is a ConstraintLayout rather than the
 * FrameLayout the other bindings here use. It exposes a close icon, a native ad view, a toolbar
 * frame and a hint text. bind resolves the four ids in order and throws a NullPointerException
 * naming the first missing one; only then does it build the binding. The inflate overloads inflate
 * the layout and pass its root to bind.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.ad.view.ADNativeBigView;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_clap_response.xml (hand-written; only the views the code reads). */
public final class ClapResponseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ADNativeBigView nativeAdAv;
    @NonNull
    public final FrameLayout toolbarFl;
    @NonNull
    public final RobotoTextView tvTabHint;

    public ClapResponseBinding(@NonNull ConstraintLayout rootView, ImageView ivClose, ADNativeBigView nativeAdAv, FrameLayout toolbarFl, RobotoTextView tvTabHint) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.nativeAdAv = nativeAdAv;
        this.toolbarFl = toolbarFl;
        this.tvTabHint = tvTabHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type is narrowed to ConstraintLayout, so callers can use constraint-specific
        // methods on the root without a cast.
        return rootView;
    }

    @NonNull
    public static ClapResponseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClapResponseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clap_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClapResponseBinding bind(@NonNull View rootView) {
        // Snake_case ids map to camelCase fields: iv_close becomes ivClose and tv_tab_hint becomes
        // tvTabHint. Renaming a layout id means updating both the lookup and the matching missing
        // call.
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) throw missing(rootView, R.id.iv_close);
        ADNativeBigView nativeAdAv = ViewBindings.findChildViewById(rootView, R.id.nativeAdAv);
        if (nativeAdAv == null) throw missing(rootView, R.id.nativeAdAv);
        FrameLayout toolbarFl = ViewBindings.findChildViewById(rootView, R.id.toolbarFl);
        if (toolbarFl == null) throw missing(rootView, R.id.toolbarFl);
        RobotoTextView tvTabHint = ViewBindings.findChildViewById(rootView, R.id.tv_tab_hint);
        if (tvTabHint == null) throw missing(rootView, R.id.tv_tab_hint);
        // Casting to ConstraintLayout means this bind cannot accept a FrameLayout-rooted layout,
        // unlike the other bindings here.
        return new ClapResponseBinding((ConstraintLayout) rootView, ivClose, nativeAdAv, toolbarFl, tvTabHint);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
