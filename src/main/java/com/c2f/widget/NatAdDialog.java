/*
 * Full-screen native ad popup. onCreate checks the close icon, ad view and count text, and stores
 * them in binding. It then loads the "dual_nat_int" placement, registers a dismiss callback on the
 * ad view, and wires the close icon through a no-double-click handler.
 */
package com.c2f.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.c2f.ad.view.ADNativeFullView;
import com.c2f.ad.view.BaseADNativeView;
import com.c2f.utils.KtxKt;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import androidx.viewbinding.ViewBindings;

import app.nativeads.ViewActionHandler;

import com.findmyphone.antitheft.databinding.LayoutNatBinding;

import kotlin.Unit;

public final class NatAdDialog extends FullScreenPopupView {
  /**
   * Null until onCreate runs; it is set there only after all three child views are found.
   */
  public LayoutNatBinding binding;
  public boolean shown;

  public NatAdDialog(Activity activity) {
    super(activity);
  }

  public final LayoutNatBinding getBinding() {
    return this.binding;
  }

  public final void setBinding(LayoutNatBinding binding) {
    this.binding = binding;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.layout_nat;
  }

  @Override
  public final void onCreate() {
    View popupImplView = getPopupImplView();
    // The root is passed as the binding's first two arguments, so this cast requires the layout
    // root to be a FrameLayout.
    FrameLayout root = (FrameLayout) popupImplView;
    int id = R.id.closeIv;
    ImageView closeIv = (ImageView) ViewBindings.findChildViewById(popupImplView, R.id.closeIv);
    if (closeIv != null) {
      id = R.id.nativeAdAv;
      ADNativeFullView nativeAdAv = (ADNativeFullView) ViewBindings.findChildViewById(popupImplView, R.id.nativeAdAv);
      if (nativeAdAv != null) {
        id = R.id.numTv;
        TextView numTv = (TextView) ViewBindings.findChildViewById(popupImplView, R.id.numTv);
        if (numTv != null) {
          this.binding = new LayoutNatBinding(root, root, closeIv, nativeAdAv, numTv);
          nativeAdAv.showPlacement("dual_nat_int");
          LayoutNatBinding current = this.binding;
          if (current != null) {
            BaseADNativeView nativeAdView = current.nativeAdAv;
            if (nativeAdView != null) {
              // The registered callback dismisses this popup; it returns Unit to satisfy the
              // Kotlin function type.
              nativeAdView.setHideByClickAdCb(() -> { dismiss(); return Unit.INSTANCE; });
            }
          }
          LayoutNatBinding current2 = this.binding;
          // closeIv is passed as null only if binding were null, which cannot happen right after
          // its assignment above.
          KtxKt.noDoubleClick(current2 != null ? current2.closeIv : null, new ViewActionHandler(this, 5));
          return;
        }
      }
    }
    String resourceName = popupImplView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
