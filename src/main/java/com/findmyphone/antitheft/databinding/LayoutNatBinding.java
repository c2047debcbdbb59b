/*
 * Holds the views of the native ad dialog layout, passed in already resolved through the
 * constructor. There is no inflate or bind here, so whoever builds it must supply each view.
 * getRoot returns the root field, which is distinct from the rootView field.
 */
package com.findmyphone.antitheft.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.c2f.ad.view.ADNativeFullView;

/** View binding of R.layout.layout_nat (NatAdDialog, the dual native ad dialog). */
public final class LayoutNatBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout rootView;
    public final ImageView closeIv;
    public final ADNativeFullView nativeAdAv;
    public final TextView numTv;

    public LayoutNatBinding(FrameLayout root, FrameLayout rootView, ImageView closeIv, ADNativeFullView nativeAdAv, TextView numTv) {
        this.root = root;
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.nativeAdAv = nativeAdAv;
        this.numTv = numTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
