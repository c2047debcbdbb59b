/*
 * Holds typed references to the ten views of activity_permission_open that code uses: an ad view,
 * a back icon, a container, next and tip text views, two permission frames, two SwitchButtons and
 * a toolbar frame. Callers get it from inflate, which inflates the layout and optionally attaches
 * it, or from bind on an already inflated tree. bind resolves each id in turn and throws on the
 * first one that is absent. It then passes the results positionally to the constructor, whose
 * parameter order must match that call.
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
import com.c2f.widget.SwitchButton;
import com.findmyphone.antitheft.R;

/** View binding of layout/activity_permission_open.xml (hand-written; only the views the code reads). */
public final class ActivityPermissionOpenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ADNativeBigView adNativeAv;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ConstraintLayout containerCl;
    @NonNull
    public final RobotoTextView nextTv;
    @NonNull
    public final FrameLayout permissionFl;
    @NonNull
    public final FrameLayout permissionNotification;
    @NonNull
    public final SwitchButton notificationSwitch;
    @NonNull
    public final SwitchButton audioSwitch;
    @NonNull
    public final RobotoTextView tipTv;
    @NonNull
    public final FrameLayout toolbarFl;

    /**
     * Several arguments share a type (three FrameLayouts, two SwitchButtons and two
     * RobotoTextViews). Swapping same-typed arguments still compiles but wires fields to the wrong
     * views.
     */
    public ActivityPermissionOpenBinding(@NonNull FrameLayout rootView, ADNativeBigView adNativeAv, ImageView backIv, ConstraintLayout containerCl, RobotoTextView nextTv, FrameLayout permissionFl, FrameLayout permissionNotification, SwitchButton notificationSwitch, SwitchButton audioSwitch, RobotoTextView tipTv, FrameLayout toolbarFl) {
        this.rootView = rootView;
        this.adNativeAv = adNativeAv;
        this.backIv = backIv;
        this.containerCl = containerCl;
        this.nextTv = nextTv;
        this.permissionFl = permissionFl;
        this.permissionNotification = permissionNotification;
        this.notificationSwitch = notificationSwitch;
        this.audioSwitch = audioSwitch;
        this.tipTv = tipTv;
        this.toolbarFl = toolbarFl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionOpenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission_open, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the parent is left
            // holding the inflated tree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionOpenBinding bind(@NonNull View rootView) {
        ADNativeBigView adNativeAv = ViewBindings.findChildViewById(rootView, R.id.adNativeAv);
        if (adNativeAv == null) throw missing(rootView, R.id.adNativeAv);
        ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
        if (backIv == null) throw missing(rootView, R.id.backIv);
        ConstraintLayout containerCl = ViewBindings.findChildViewById(rootView, R.id.containerCl);
        if (containerCl == null) throw missing(rootView, R.id.containerCl);
        RobotoTextView nextTv = ViewBindings.findChildViewById(rootView, R.id.nextTv);
        if (nextTv == null) throw missing(rootView, R.id.nextTv);
        FrameLayout permissionFl = ViewBindings.findChildViewById(rootView, R.id.permissionFl);
        if (permissionFl == null) throw missing(rootView, R.id.permissionFl);
        FrameLayout permissionNotification = ViewBindings.findChildViewById(rootView, R.id.permissionNotification);
        if (permissionNotification == null) throw missing(rootView, R.id.permissionNotification);
        // The two switch fields do not follow their ids: notificationSwitch comes from
        // sb_notification and audioSwitch from switchSc. Renaming either id in the layout means
        // changing the R.id references here, not the field.
        SwitchButton notificationSwitch = ViewBindings.findChildViewById(rootView, R.id.sb_notification);
        if (notificationSwitch == null) throw missing(rootView, R.id.sb_notification);
        SwitchButton audioSwitch = ViewBindings.findChildViewById(rootView, R.id.switchSc);
        if (audioSwitch == null) throw missing(rootView, R.id.switchSc);
        RobotoTextView tipTv = ViewBindings.findChildViewById(rootView, R.id.tipTv);
        if (tipTv == null) throw missing(rootView, R.id.tipTv);
        FrameLayout toolbarFl = ViewBindings.findChildViewById(rootView, R.id.toolbarFl);
        if (toolbarFl == null) throw missing(rootView, R.id.toolbarFl);
        // The cast requires the inflated root to be a FrameLayout. Any other root class fails with
        // ClassCastException even though every id was found.
        return new ActivityPermissionOpenBinding((FrameLayout) rootView, adNativeAv, backIv, containerCl, nextTv, permissionFl, permissionNotification, notificationSwitch, audioSwitch, tipTv, toolbarFl);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the id's full resource name in package:type/entry form.
        // getResourceName itself throws Resources.NotFoundException if the id is not in these
        // resources.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
