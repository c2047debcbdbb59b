/*
 * Binds dialog_use_hint, a ConstraintLayout root with three RobotoTextViews exposed as tvCount,
 * tvDes and tvTitle. inflate creates the tree and delegates to bind, which looks up the snake_case
 * IDs tv_count, tv_des and tv_title in that order. It throws NullPointerException for the first
 * absent one, so a binding from bind holds all three.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

/** View binding of layout/dialog_use_hint.xml (hand-written; only the views the code reads). */
public final class UseHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RobotoTextView tvCount;
    @NonNull
    public final RobotoTextView tvDes;
    @NonNull
    public final RobotoTextView tvTitle;

    public UseHintBinding(@NonNull ConstraintLayout rootView, RobotoTextView tvCount, RobotoTextView tvDes, RobotoTextView tvTitle) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UseHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseHintBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and the parent only lends layout parameters. addView runs
        // afterwards when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_use_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseHintBinding bind(@NonNull View rootView) {
        // Field names are camelCase forms of the IDs. With tv_count and tv_title both absent, the
        // message names tv_count, since checking stops at the first failure.
        RobotoTextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
        if (tvCount == null) throw missing(rootView, R.id.tv_count);
        RobotoTextView tvDes = ViewBindings.findChildViewById(rootView, R.id.tv_des);
        if (tvDes == null) throw missing(rootView, R.id.tv_des);
        RobotoTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) throw missing(rootView, R.id.tv_title);
        // ClassCastException arises here if the layout root is not a ConstraintLayout.
        return new UseHintBinding((ConstraintLayout) rootView, tvCount, tvDes, tvTitle);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
