/*
 * Gives typed access to the five views of activity_language that code uses: a container, a list, a
 * native ad view, a save text view and a progress bar. A binding is made through inflate or bind.
 * bind checks the views in declaration order and throws before building anything if one is absent,
 * so a returned binding never holds a null view. The root view is private and reachable only
 * through getRoot.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.ad.view.ADNativeBigView;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_language.xml (hand-written; only the views the code reads). */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout containerCl;
    @NonNull
    public final RecyclerView languageRv;
    @NonNull
    public final ADNativeBigView nativeAdAv;
    @NonNull
    public final TextView saveTv;
    @NonNull
    public final ProgressBar loadingPb;

    public ActivityLanguageBinding(@NonNull FrameLayout rootView, ConstraintLayout containerCl, RecyclerView languageRv, ADNativeBigView nativeAdAv, TextView saveTv, ProgressBar loadingPb) {
        this.rootView = rootView;
        this.containerCl = containerCl;
        this.languageRv = languageRv;
        this.nativeAdAv = nativeAdAv;
        this.saveTv = saveTv;
        this.loadingPb = loadingPb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller
        // attaches it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches below rootView, not rootView itself, so these
        // ids must sit inside the root element.
        ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, R.id.containerCl);
        if (containerCl == null) throw missing(rootView, R.id.containerCl);
        RecyclerView languageRv = ViewBindings.findChildViewById(rootView, R.id.languageRv);
        if (languageRv == null) throw missing(rootView, R.id.languageRv);
        ADNativeBigView nativeAdAv = ViewBindings.findChildViewById(rootView, R.id.nativeAdAv);
        if (nativeAdAv == null) throw missing(rootView, R.id.nativeAdAv);
        TextView saveTv = ViewBindings.findChildViewById(rootView, R.id.saveTv);
        if (saveTv == null) throw missing(rootView, R.id.saveTv);
        ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, R.id.loadingPb);
        if (loadingPb == null) throw missing(rootView, R.id.loadingPb);
        // The cast assumes the layout's root element is a FrameLayout. Binding a view of any other
        // class throws ClassCastException here, after all the id checks have passed.
        return new ActivityLanguageBinding((FrameLayout) rootView, containerCl, languageRv, nativeAdAv, saveTv, loadingPb);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the layout id. An id unknown to these resources makes that call throw
        // Resources.NotFoundException instead.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
