/*
 * Collects twelve child views of fragment_home under a FrameLayout root: a RecyclerView, six
 * ImageViews, a LinearLayout, a DragProgressView, a RobotoTextView, a ConstraintLayout and a
 * FrameLayout. Both inflate paths end in bind, which resolves every ID against the given root and
 * throws NullPointerException naming the first absent one, so a binding built by bind holds all
 * twelve. getRoot returns the same root that was passed to bind.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.widget.DragProgressView;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

/** View binding of layout/fragment_home.xml (hand-written; only the views the code reads). */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView clapHand;
    @NonNull
    public final ImageView pocket;
    @NonNull
    public final ImageView notTouch;
    @NonNull
    public final ImageView howToPlayIv;
    @NonNull
    public final ImageView setIv;
    @NonNull
    public final ImageView soundLogoIv;
    @NonNull
    public final LinearLayout controlLl;
    @NonNull
    public final DragProgressView soundSensitivityDv;
    @NonNull
    public final RobotoTextView modeDes;
    @NonNull
    public final ConstraintLayout clDefault;
    @NonNull
    public final FrameLayout adContainer;

    public HomeBinding(@NonNull FrameLayout rootView, RecyclerView rv, ImageView clapHand, ImageView pocket, ImageView notTouch, ImageView howToPlayIv, ImageView setIv, ImageView soundLogoIv, LinearLayout controlLl, DragProgressView soundSensitivityDv, RobotoTextView modeDes, ConstraintLayout clDefault, FrameLayout adContainer) {
        this.rootView = rootView;
        this.rv = rv;
        this.clapHand = clapHand;
        this.pocket = pocket;
        this.notTouch = notTouch;
        this.howToPlayIv = howToPlayIv;
        this.setIv = setIv;
        this.soundLogoIv = soundLogoIv;
        this.controlLl = controlLl;
        this.soundSensitivityDv = soundSensitivityDv;
        this.modeDes = modeDes;
        this.clDefault = clDefault;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root gets no LayoutParams from a parent
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
        // layout root itself, which bind needs. Attaching is done by parent.addView next, and that
        // call requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants by ID, and each result is checked
        // before the next lookup. A layout missing both rv and adContainer therefore reports only
        // rv.
        RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
        if (rv == null) throw missing(rootView, R.id.rv);
        ImageView clapHand = ViewBindings.findChildViewById(rootView, R.id.clapHand);
        if (clapHand == null) throw missing(rootView, R.id.clapHand);
        ImageView pocket = ViewBindings.findChildViewById(rootView, R.id.pocket);
        if (pocket == null) throw missing(rootView, R.id.pocket);
        ImageView notTouch = ViewBindings.findChildViewById(rootView, R.id.notTouch);
        if (notTouch == null) throw missing(rootView, R.id.notTouch);
        ImageView howToPlayIv = ViewBindings.findChildViewById(rootView, R.id.howToPlayIv);
        if (howToPlayIv == null) throw missing(rootView, R.id.howToPlayIv);
        ImageView setIv = ViewBindings.findChildViewById(rootView, R.id.setIv);
        if (setIv == null) throw missing(rootView, R.id.setIv);
        ImageView soundLogoIv = ViewBindings.findChildViewById(rootView, R.id.soundLogoIv);
        if (soundLogoIv == null) throw missing(rootView, R.id.soundLogoIv);
        LinearLayout controlLl = ViewBindings.findChildViewById(rootView, R.id.controlLl);
        if (controlLl == null) throw missing(rootView, R.id.controlLl);
        DragProgressView soundSensitivityDv = ViewBindings.findChildViewById(rootView, R.id.soundSensitivityDv);
        if (soundSensitivityDv == null) throw missing(rootView, R.id.soundSensitivityDv);
        RobotoTextView modeDes = ViewBindings.findChildViewById(rootView, R.id.modeDes);
        if (modeDes == null) throw missing(rootView, R.id.modeDes);
        ConstraintLayout clDefault = ViewBindings.findChildViewById(rootView, R.id.clDefault);
        if (clDefault == null) throw missing(rootView, R.id.clDefault);
        FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
        if (adContainer == null) throw missing(rootView, R.id.adContainer);
        // The root cast requires the layout's top element to be a FrameLayout; any other type
        // throws ClassCastException here, after all child lookups have succeeded.
        return new HomeBinding((FrameLayout) rootView, rv, clapHand, pocket, notTouch, howToPlayIv, setIv, soundLogoIv, controlLl, soundSensitivityDv, modeDes, clDefault, adContainer);
    }

    /**
     * getResourceName turns the numeric ID into its package:type/entry name so the exception
     * message identifies the view. The exception is returned for the caller to throw.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
