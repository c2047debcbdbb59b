/*
 * Binds layout_single_choice, whose ConstraintLayout root holds one ImageView looked up under the
 * ID singleChoiceIv and stored as iconView. inflate produces the tree and bind resolves that ID,
 * throwing NullPointerException with its resource name when it is absent.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.findmyphone.antitheft.R;

/** View binding of layout/layout_single_choice.xml (hand-written; only the views the code reads). */
public final class SingleChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    public SingleChoiceBinding(@NonNull ConstraintLayout rootView, ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout parameters here. attachToParent true adds the
        // root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleChoiceBinding bind(@NonNull View rootView) {
        // The field name differs from the layout ID, so renaming singleChoiceIv in the XML must be
        // matched both in this lookup and in the ID passed to missing.
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.singleChoiceIv);
        if (iconView == null) throw missing(rootView, R.id.singleChoiceIv);
        return new SingleChoiceBinding((ConstraintLayout) rootView, iconView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
