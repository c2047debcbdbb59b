/*
 * Shows the clap response screen. inflateBinding builds the view binding by looking up each
 * required child in turn and fails with the resource name of the first missing one. onCreate makes
 * the status bar transparent and light, sets the visibility of the close icon, the hint text and
 * the native ad, and wires the close click.
 */
package com.c2f.response;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.c2f.ad.view.ADNativeBigView;
import com.c2f.utils.KtxKt;
import com.c2f.utils.StatusBarUtil;
import com.c2f.widget.RobotoTextView;
import com.findmyphone.antitheft.R;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.findmyphone.antitheft.databinding.ClapResponseBinding;

import listeners.ClapClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ClapResponseActivity extends BaseActivity<ClapResponseBinding> {
    public static final int defaultCode = 0;

    @Override
    public final ClapResponseBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the returned root is unattached
        // and becomes the binding's root.
        View inflate = layoutInflater.inflate(R.layout.activity_clap_response, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.backIv;
        // The lookups run in a fixed order: back, close, native ad, toolbar, hint. backIv must
        // exist, but it is not passed to the binding.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.backIv)) != null) {
            missingId = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
            if (imageView != null) {
                missingId = R.id.nativeAdAv;
                ADNativeBigView aDNativeBigView = (ADNativeBigView) ViewBindings.findChildViewById(inflate, R.id.nativeAdAv);
                if (aDNativeBigView != null) {
                    missingId = R.id.toolbarFl;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.toolbarFl);
                    if (frameLayout != null) {
                        missingId = R.id.tv_tab_hint;
                        RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(inflate, R.id.tv_tab_hint);
                        if (robotoTextView != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // of that type or this throws ClassCastException.
                            return new ClapResponseBinding((ConstraintLayout) inflate, imageView, aDNativeBigView, frameLayout, robotoTextView);
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed; if nativeAdAv is absent, for example,
        // the message carries its full resource name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtil statusBarUtil = StatusBarUtil.INSTANCE;
        // The status bar is made transparent before light mode is set on the same window.
        statusBarUtil.transparencyBar(this);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        statusBarUtil.setStatusBarLightMode(window);
        ImageView imageView = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
        KtxKt.gone(imageView);
        RobotoTextView robotoTextView = getBinding().tvTabHint;
        Intrinsics.checkNotNullExpressionValue(robotoTextView, "tvTabHint");
        KtxKt.gone(robotoTextView);
        ImageView imageView2 = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivClose");
        // The close icon and hint are hidden and then shown again, so after onCreate both end up
        // visible.
        KtxKt.visible(imageView2);
        RobotoTextView robotoTextView2 = getBinding().tvTabHint;
        Intrinsics.checkNotNullExpressionValue(robotoTextView2, "tvTabHint");
        KtxKt.visible(robotoTextView2);
        ADNativeBigView aDNativeBigView = getBinding().nativeAdAv;
        Intrinsics.checkNotNullExpressionValue(aDNativeBigView, "nativeAdAv");
        // The native ad view stays hidden, and no placement is requested for it in this activity.
        KtxKt.gone(aDNativeBigView);
        // The close click goes to ClapClickListener, built with this activity and code 0.
        getBinding().ivClose.setOnClickListener(new ClapClickListener(this, 0));
    }
}
