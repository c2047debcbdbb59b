/*
 * Binds fragment_setting, a FrameLayout root with eleven child views: an ADNativeSmallView, five
 * FrameLayouts, three SingleChoiceButtons and two SwitchButtons. Both inflate overloads go through
 * bind, which checks each ID in field order and throws NullPointerException naming the first
 * absent one. Only when all eleven are found does it cast the root and construct the binding.
 * Views that share a name prefix are not linked by the binding; each is an independent field.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c2f.ad.view.ADNativeSmallView;
import com.c2f.widget.SingleChoiceButton;
import com.c2f.widget.SwitchButton;
import com.findmyphone.antitheft.R;

/** View binding of layout/fragment_setting.xml (hand-written; only the views the code reads). */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ADNativeSmallView adNativeAv;
    @NonNull
    public final FrameLayout defaultModeFl;
    @NonNull
    public final SingleChoiceButton defaultModeSb;
    @NonNull
    public final FrameLayout discoModeFl;
    @NonNull
    public final SingleChoiceButton discoModeSb;
    @NonNull
    public final SwitchButton flashLightSc;
    @NonNull
    public final FrameLayout languageFl;
    @NonNull
    public final FrameLayout rateUsFl;
    @NonNull
    public final FrameLayout sosModeFl;
    @NonNull
    public final SingleChoiceButton sosModeSb;
    @NonNull
    public final SwitchButton verticalSc;

    public SettingsBinding(@NonNull FrameLayout rootView, ADNativeSmallView adNativeAv, FrameLayout defaultModeFl, SingleChoiceButton defaultModeSb, FrameLayout discoModeFl, SingleChoiceButton discoModeSb, SwitchButton flashLightSc, FrameLayout languageFl, FrameLayout rateUsFl, FrameLayout sosModeFl, SingleChoiceButton sosModeSb, SwitchButton verticalSc) {
        this.rootView = rootView;
        this.adNativeAv = adNativeAv;
        this.defaultModeFl = defaultModeFl;
        this.defaultModeSb = defaultModeSb;
        this.discoModeFl = discoModeFl;
        this.discoModeSb = discoModeSb;
        this.flashLightSc = flashLightSc;
        this.languageFl = languageFl;
        this.rateUsFl = rateUsFl;
        this.sosModeFl = sosModeFl;
        this.sosModeSb = sosModeSb;
        this.verticalSc = verticalSc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, the root gets no
        // LayoutParams from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout root, not the parent, is returned for bind. When
        // attachToParent is true the root is then added with addView, which requires a non-null
        // parent and a root that has no parent yet.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Each findChildViewById searches the descendants of the root, and a failed lookup throws
        // immediately. If both adNativeAv and verticalSc are absent, only adNativeAv appears in
        // the message.
        ADNativeSmallView adNativeAv = ViewBindings.findChildViewById(rootView, R.id.adNativeAv);
        if (adNativeAv == null) throw missing(rootView, R.id.adNativeAv);
        FrameLayout defaultModeFl = ViewBindings.findChildViewById(rootView, R.id.defaultModeFl);
        if (defaultModeFl == null) throw missing(rootView, R.id.defaultModeFl);
        SingleChoiceButton defaultModeSb = ViewBindings.findChildViewById(rootView, R.id.defaultModeSb);
        if (defaultModeSb == null) throw missing(rootView, R.id.defaultModeSb);
        FrameLayout discoModeFl = ViewBindings.findChildViewById(rootView, R.id.discoModeFl);
        if (discoModeFl == null) throw missing(rootView, R.id.discoModeFl);
        SingleChoiceButton discoModeSb = ViewBindings.findChildViewById(rootView, R.id.discoModeSb);
        if (discoModeSb == null) throw missing(rootView, R.id.discoModeSb);
        SwitchButton flashLightSc = ViewBindings.findChildViewById(rootView, R.id.flashLightSc);
        if (flashLightSc == null) throw missing(rootView, R.id.flashLightSc);
        FrameLayout languageFl = ViewBindings.findChildViewById(rootView, R.id.languageFl);
        if (languageFl == null) throw missing(rootView, R.id.languageFl);
        FrameLayout rateUsFl = ViewBindings.findChildViewById(rootView, R.id.rateUsFl);
        if (rateUsFl == null) throw missing(rootView, R.id.rateUsFl);
        FrameLayout sosModeFl = ViewBindings.findChildViewById(rootView, R.id.sosModeFl);
        if (sosModeFl == null) throw missing(rootView, R.id.sosModeFl);
        SingleChoiceButton sosModeSb = ViewBindings.findChildViewById(rootView, R.id.sosModeSb);
        if (sosModeSb == null) throw missing(rootView, R.id.sosModeSb);
        SwitchButton verticalSc = ViewBindings.findChildViewById(rootView, R.id.verticalSc);
        if (verticalSc == null) throw missing(rootView, R.id.verticalSc);
        // The cast requires the layout root to be a FrameLayout and otherwise throws
        // ClassCastException, after all child lookups have passed.
        return new SettingsBinding((FrameLayout) rootView, adNativeAv, defaultModeFl, defaultModeSb, discoModeFl, discoModeSb, flashLightSc, languageFl, rateUsFl, sosModeFl, sosModeSb, verticalSc);
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads as a throw statement.
     * getResourceName yields the full package:type/entry name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
