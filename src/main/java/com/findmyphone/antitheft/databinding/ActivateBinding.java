package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.ad.view.ADNativeBigView;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

/** View binding of layout/layout_activate.xml (hand-written; only the views the code reads). */
public final class ActivateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView statusIv;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final RobotoTextView tv2;
    @NonNull
    public final ImageView deactivateIv;
    @NonNull
    public final ADNativeBigView nativeAdView;

    public ActivateBinding(@NonNull FrameLayout rootView, ImageView backIv, ImageView statusIv, TextView statusTv, RobotoTextView tv2, ImageView deactivateIv, ADNativeBigView nativeAdView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.statusIv = statusIv;
        this.statusTv = statusTv;
        this.tv2 = tv2;
        this.deactivateIv = deactivateIv;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_activate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivateBinding bind(@NonNull View rootView) {
        ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
        if (backIv == null) throw missing(rootView, R.id.backIv);
        ImageView statusIv = ViewBindings.findChildViewById(rootView, R.id.statusIv);
        if (statusIv == null) throw missing(rootView, R.id.statusIv);
        TextView statusTv = ViewBindings.findChildViewById(rootView, R.id.statusTv);
        if (statusTv == null) throw missing(rootView, R.id.statusTv);
        RobotoTextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
        if (tv2 == null) throw missing(rootView, R.id.tv2);
        ImageView deactivateIv = ViewBindings.findChildViewById(rootView, R.id.deactivateIv);
        if (deactivateIv == null) throw missing(rootView, R.id.deactivateIv);
        ADNativeBigView nativeAdView = ViewBindings.findChildViewById(rootView, R.id.nativeAdView);
        if (nativeAdView == null) throw missing(rootView, R.id.nativeAdView);
        return new ActivateBinding((FrameLayout) rootView, backIv, statusIv, statusTv, tv2, deactivateIv, nativeAdView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
