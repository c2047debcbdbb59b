/*
 * Collects the eighteen views of activity_select that code reads: a native ad view and an ad
 * frame, a DragProgressView, a RecyclerView, a control icon with play text, four duration
 * TextViews, three SwitchButtons, back and sound-logo icons, and next and title text views.
 * inflate builds the tree and optionally attaches it. bind then resolves every id below the root,
 * throwing a NullPointerException that names the first missing one, and passes the views to the
 * constructor in a fixed order. A successful bind therefore yields eighteen non-null fields plus
 * the FrameLayout root.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.ad.view.ADNativeBigView;
import com.c2f.widget.DragProgressView;
import com.c2f.widget.SwitchButton;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_select.xml (hand-written; only the views the code reads). */
public final class ActivitySelectBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot, which returns it typed as
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout containerCl;
    @NonNull
    public final ADNativeBigView nativeAdAv;
    @NonNull
    public final DragProgressView progressPv;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView controlIv;
    @NonNull
    public final TextView duration1Tv;
    @NonNull
    public final TextView duration2Tv;
    @NonNull
    public final TextView duration3Tv;
    @NonNull
    public final TextView duration4Tv;
    @NonNull
    public final SwitchButton soundSc;
    @NonNull
    public final SwitchButton flashLightSc;
    @NonNull
    public final SwitchButton verticalSc;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final TextView nextTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView soundLogoIv;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final TextView playText;

    /**
     * The nineteen positional parameters include long runs of the same type, such as four
     * TextViews in a row and three SwitchButtons in a row. An argument swapped in bind compiles
     * silently and binds fields to the wrong views, so keep this parameter list and the call in
     * bind in the same order.
     */
    public ActivitySelectBinding(@NonNull FrameLayout rootView, ConstraintLayout containerCl, ADNativeBigView nativeAdAv, DragProgressView progressPv, RecyclerView rv, ImageView controlIv, TextView duration1Tv, TextView duration2Tv, TextView duration3Tv, TextView duration4Tv, SwitchButton soundSc, SwitchButton flashLightSc, SwitchButton verticalSc, ImageView backIv, TextView nextTv, TextView titleTv, ImageView soundLogoIv, FrameLayout flAd, TextView playText) {
        this.rootView = rootView;
        this.containerCl = containerCl;
        this.nativeAdAv = nativeAdAv;
        this.progressPv = progressPv;
        this.rv = rv;
        this.controlIv = controlIv;
        this.duration1Tv = duration1Tv;
        this.duration2Tv = duration2Tv;
        this.duration3Tv = duration3Tv;
        this.duration4Tv = duration4Tv;
        this.soundSc = soundSc;
        this.flashLightSc = flashLightSc;
        this.verticalSc = verticalSc;
        this.backIv = backIv;
        this.nextTv = nextTv;
        this.titleTv = titleTv;
        this.soundLogoIv = soundLogoIv;
        this.flAd = flAd;
        this.playText = playText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root layout params from that parent
        // without adding it; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_select, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException
            // before any view lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectBinding bind(@NonNull View rootView) {
        // Lookups start below rootView, so an id placed on the root element itself would not be
        // found and would be reported as missing.
        ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, R.id.containerCl);
        if (containerCl == null) throw missing(rootView, R.id.containerCl);
        ADNativeBigView nativeAdAv = ViewBindings.findChildViewById(rootView, R.id.nativeAdAv);
        if (nativeAdAv == null) throw missing(rootView, R.id.nativeAdAv);
        DragProgressView progressPv = ViewBindings.findChildViewById(rootView, R.id.progressPv);
        if (progressPv == null) throw missing(rootView, R.id.progressPv);
        RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
        if (rv == null) throw missing(rootView, R.id.rv);
        ImageView controlIv = ViewBindings.findChildViewById(rootView, R.id.controlIv);
        if (controlIv == null) throw missing(rootView, R.id.controlIv);
        // The four duration ids are checked in numeric order, so if several are absent only the
        // lowest-numbered one is reported.
        TextView duration1Tv = ViewBindings.findChildViewById(rootView, R.id.duration1Tv);
        if (duration1Tv == null) throw missing(rootView, R.id.duration1Tv);
        TextView duration2Tv = ViewBindings.findChildViewById(rootView, R.id.duration2Tv);
        if (duration2Tv == null) throw missing(rootView, R.id.duration2Tv);
        TextView duration3Tv = ViewBindings.findChildViewById(rootView, R.id.duration3Tv);
        if (duration3Tv == null) throw missing(rootView, R.id.duration3Tv);
        TextView duration4Tv = ViewBindings.findChildViewById(rootView, R.id.duration4Tv);
        if (duration4Tv == null) throw missing(rootView, R.id.duration4Tv);
        SwitchButton soundSc = ViewBindings.findChildViewById(rootView, R.id.soundSc);
        if (soundSc == null) throw missing(rootView, R.id.soundSc);
        SwitchButton flashLightSc = ViewBindings.findChildViewById(rootView, R.id.flashLightSc);
        if (flashLightSc == null) throw missing(rootView, R.id.flashLightSc);
        SwitchButton verticalSc = ViewBindings.findChildViewById(rootView, R.id.verticalSc);
        if (verticalSc == null) throw missing(rootView, R.id.verticalSc);
        ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
        if (backIv == null) throw missing(rootView, R.id.backIv);
        TextView nextTv = ViewBindings.findChildViewById(rootView, R.id.nextTv);
        if (nextTv == null) throw missing(rootView, R.id.nextTv);
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
        if (titleTv == null) throw missing(rootView, R.id.titleTv);
        ImageView soundLogoIv = ViewBindings.findChildViewById(rootView, R.id.soundLogoIv);
        if (soundLogoIv == null) throw missing(rootView, R.id.soundLogoIv);
        FrameLayout flAd = ViewBindings.findChildViewById(rootView, R.id.flAd);
        if (flAd == null) throw missing(rootView, R.id.flAd);
        TextView playText = ViewBindings.findChildViewById(rootView, R.id.playText);
        if (playText == null) throw missing(rootView, R.id.playText);
        // The FrameLayout cast comes only after all eighteen lookups succeed. A layout with a
        // different root class therefore passes every id check and then fails with
        // ClassCastException.
        return new ActivitySelectBinding((FrameLayout) rootView, containerCl, nativeAdAv, progressPv, rv, controlIv, duration1Tv, duration2Tv, duration3Tv, duration4Tv, soundSc, flashLightSc, verticalSc, backIv, nextTv, titleTv, soundLogoIv, flAd, playText);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The exception is returned rather than thrown, so each check reads as throw missing(...).
        // getResourceName turns the id into its package:type/entry name and itself throws
        // Resources.NotFoundException for an id these resources lack.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
