/*
 * Exposes the children of layout_guide_page, rooted in a FrameLayout, as final fields: one
 * ImageView, four TextViews, four more ImageViews and two FrameLayouts. inflate produces the root
 * and hands it to bind, which looks up each child in turn and either builds the binding with all
 * of them or throws. The fields are set once and never change afterwards. Callers that already
 * hold an inflated page can call bind directly.
 */
package com.findmyphone.antitheft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.findmyphone.antitheft.R;

/** View binding of layout/layout_guide_page.xml (hand-written; only the views the code reads). */
public final class GuidePageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView nextTv;
    @NonNull
    public final TextView adSkipTv;
    @NonNull
    public final ImageView dot1;
    @NonNull
    public final ImageView dot2;
    @NonNull
    public final ImageView dot3;
    @NonNull
    public final ImageView dot4;
    @NonNull
    public final FrameLayout nextFl;
    @NonNull
    public final FrameLayout adFl;

    public GuidePageBinding(@NonNull FrameLayout rootView, ImageView guideImage, TextView titleTv, TextView contentTv, TextView nextTv, TextView adSkipTv, ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4, FrameLayout nextFl, FrameLayout adFl) {
        this.rootView = rootView;
        this.guideImage = guideImage;
        this.titleTv = titleTv;
        this.contentTv = contentTv;
        this.nextTv = nextTv;
        this.adSkipTv = adSkipTv;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.nextFl = nextFl;
        this.adFl = adFl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidePageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root rather than the
        // parent, while a non-null parent still supplies the root's LayoutParams. With
        // attachToParent true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidePageBinding bind(@NonNull View rootView) {
        // Lookups run in field order and each one throws at once, so when several IDs are absent
        // only the first absent one in this order is named in the exception.
        ImageView guideImage = ViewBindings.findChildViewById(rootView, R.id.guideImage);
        if (guideImage == null) throw missing(rootView, R.id.guideImage);
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.titleTv);
        if (titleTv == null) throw missing(rootView, R.id.titleTv);
        TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
        if (contentTv == null) throw missing(rootView, R.id.contentTv);
        TextView nextTv = ViewBindings.findChildViewById(rootView, R.id.nextTv);
        if (nextTv == null) throw missing(rootView, R.id.nextTv);
        TextView adSkipTv = ViewBindings.findChildViewById(rootView, R.id.adSkipTv);
        if (adSkipTv == null) throw missing(rootView, R.id.adSkipTv);
        ImageView dot1 = ViewBindings.findChildViewById(rootView, R.id.dot1);
        if (dot1 == null) throw missing(rootView, R.id.dot1);
        ImageView dot2 = ViewBindings.findChildViewById(rootView, R.id.dot2);
        if (dot2 == null) throw missing(rootView, R.id.dot2);
        ImageView dot3 = ViewBindings.findChildViewById(rootView, R.id.dot3);
        if (dot3 == null) throw missing(rootView, R.id.dot3);
        ImageView dot4 = ViewBindings.findChildViewById(rootView, R.id.dot4);
        if (dot4 == null) throw missing(rootView, R.id.dot4);
        FrameLayout nextFl = ViewBindings.findChildViewById(rootView, R.id.nextFl);
        if (nextFl == null) throw missing(rootView, R.id.nextFl);
        FrameLayout adFl = ViewBindings.findChildViewById(rootView, R.id.adFl);
        if (adFl == null) throw missing(rootView, R.id.adFl);
        // The cast fails with ClassCastException when the layout's root is not a FrameLayout, for
        // example if the XML root is changed to another ViewGroup type.
        return new GuidePageBinding((FrameLayout) rootView, guideImage, titleTv, contentTv, nextTv, adSkipTv, dot1, dot2, dot3, dot4, nextFl, adFl);
    }

    /**
     * Builds the exception rather than throwing it, so each call site reads as a throw statement.
     * The message carries the full resource name looked up from the root's Resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
