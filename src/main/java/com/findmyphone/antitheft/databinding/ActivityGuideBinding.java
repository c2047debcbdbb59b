package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.c2f.ad.view.ADNativeBigView;
import com.c2f.widget.ControlScrollViewPager;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_guide.xml (hand-written; only the views the code reads). */
public final class ActivityGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerLl;
    @NonNull
    public final FrameLayout guideFl;
    @NonNull
    public final LottieAnimationView guideSlide;
    @NonNull
    public final ControlScrollViewPager guideVp;
    @NonNull
    public final ADNativeBigView nativeAdAv;

    public ActivityGuideBinding(@NonNull ConstraintLayout rootView, LinearLayout containerLl, FrameLayout guideFl, LottieAnimationView guideSlide, ControlScrollViewPager guideVp, ADNativeBigView nativeAdAv) {
        this.rootView = rootView;
        this.containerLl = containerLl;
        this.guideFl = guideFl;
        this.guideSlide = guideSlide;
        this.guideVp = guideVp;
        this.nativeAdAv = nativeAdAv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        LinearLayout containerLl = ViewBindings.findChildViewById(rootView, R.id.containerLl);
        if (containerLl == null) throw missing(rootView, R.id.containerLl);
        FrameLayout guideFl = ViewBindings.findChildViewById(rootView, R.id.guideFl);
        if (guideFl == null) throw missing(rootView, R.id.guideFl);
        LottieAnimationView guideSlide = ViewBindings.findChildViewById(rootView, R.id.guide_slide);
        if (guideSlide == null) throw missing(rootView, R.id.guide_slide);
        ControlScrollViewPager guideVp = ViewBindings.findChildViewById(rootView, R.id.guideVp);
        if (guideVp == null) throw missing(rootView, R.id.guideVp);
        ADNativeBigView nativeAdAv = ViewBindings.findChildViewById(rootView, R.id.nativeAdAv);
        if (nativeAdAv == null) throw missing(rootView, R.id.nativeAdAv);
        return new ActivityGuideBinding((ConstraintLayout) rootView, containerLl, guideFl, guideSlide, guideVp, nativeAdAv);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
