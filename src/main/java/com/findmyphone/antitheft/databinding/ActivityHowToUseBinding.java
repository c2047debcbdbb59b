/*
 * Wraps the inflated activity_how_to_use layout so callers get typed references to its five
 * code-facing views instead of calling findViewById themselves. Both inflate overloads end in
 * bind. bind resolves each id once and throws a NullPointerException naming the first id it cannot
 * find; only if all are found does it pass the views to the constructor. The fields are final, so
 * one binding describes one inflated tree for its whole life, and a fresh tree needs a fresh
 * inflate.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_how_to_use.xml (hand-written; only the views the code reads). */
public final class ActivityHowToUseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout containerCl;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ViewPager vp;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final FrameLayout flAd;

    /**
     * Parameters are positional and must stay in the same order as the call at the end of bind.
     * Only rootView is annotated; the others are non-null because bind has already checked each
     * one.
     */
    public ActivityHowToUseBinding(@NonNull FrameLayout rootView, ConstraintLayout containerCl, ImageView backIv, ViewPager vp, TabLayout tab, FrameLayout flAd) {
        this.rootView = rootView;
        this.containerCl = containerCl;
        this.backIv = backIv;
        this.vp = vp;
        this.tab = tab;
        this.flAd = flAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from that parent
        // without adding the view, so the root's size attributes are kept; the adding is done just
        // below.
        View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true. The one-argument
            // overload passes null with false, so it never reaches this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowToUseBinding bind(@NonNull View rootView) {
        ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, R.id.containerCl);
        if (containerCl == null) throw missing(rootView, R.id.containerCl);
        ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
        if (backIv == null) throw missing(rootView, R.id.backIv);
        ViewPager vp = ViewBindings.findChildViewById(rootView, R.id.vp);
        if (vp == null) throw missing(rootView, R.id.vp);
        TabLayout tab = ViewBindings.findChildViewById(rootView, R.id.tab);
        if (tab == null) throw missing(rootView, R.id.tab);
        FrameLayout flAd = ViewBindings.findChildViewById(rootView, R.id.flAd);
        if (flAd == null) throw missing(rootView, R.id.flAd);
        return new ActivityHowToUseBinding((FrameLayout) rootView, containerCl, backIv, vp, tab, flAd);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
