/*
 * Binds layout_switch_button, a FrameLayout root with one ImageView found under the ID switchIv
 * and exposed as icon. Both inflate overloads end in bind, which throws NullPointerException
 * naming switchIv if it is absent and otherwise casts the root to FrameLayout.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.findmyphone.antitheft.R;

/** View binding of layout/layout_switch_button.xml (hand-written; only the views the code reads). */
public final class SwitchButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    public SwitchButtonBinding(@NonNull FrameLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root. attachToParent true then
        // attaches it through addView, which fails for a null parent.
        View root = inflater.inflate(R.layout.layout_switch_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchButtonBinding bind(@NonNull View rootView) {
        // The field is named icon while the layout ID is switchIv, so the lookup and the error
        // both use the ID, not the field name.
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.switchIv);
        if (icon == null) throw missing(rootView, R.id.switchIv);
        return new SwitchButtonBinding((FrameLayout) rootView, icon);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
