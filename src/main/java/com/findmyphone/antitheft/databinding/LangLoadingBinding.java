/*
 * Binds dialog_loading_lang, a LinearLayout root holding a TimingProgressView and a
 * RobotoTextView, both exposed as final fields. inflate creates the view tree and passes it to
 * bind, which looks up both children by ID and throws NullPointerException naming the first absent
 * one before any binding exists.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.splash.view.TimingProgressView;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

/** View binding of layout/dialog_loading_lang.xml (hand-written; only the views the code reads). */
public final class LangLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TimingProgressView progressTv;
    @NonNull
    public final RobotoTextView tv;

    public LangLoadingBinding(@NonNull LinearLayout rootView, TimingProgressView progressTv, RobotoTextView tv) {
        this.rootView = rootView;
        this.progressTv = progressTv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LangLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LangLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent only provides layout parameters. addView
        // runs afterwards when attachToParent is true, and it then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangLoadingBinding bind(@NonNull View rootView) {
        // The progressTv field holds a TimingProgressView, not a TextView, so the generic return
        // type of the lookup is inferred from this declaration. A different view class under that
        // ID would fail with ClassCastException.
        TimingProgressView progressTv = ViewBindings.findChildViewById(rootView, R.id.progressTv);
        if (progressTv == null) throw missing(rootView, R.id.progressTv);
        RobotoTextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
        if (tv == null) throw missing(rootView, R.id.tv);
        return new LangLoadingBinding((LinearLayout) rootView, progressTv, tv);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
