package com.c2f.widget;

import app.alarm.AppState;

import com.c2f.utils.KtxKt;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.nativeads.ViewActionHandler;

import bindings.ActivateBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * 弹窗
 */
public final class ActivateDialog extends FullScreenPopupView {

  @Override
  public int getImplLayoutId() {
    return R.layout.layout_activate;
  }

  @Override
  public final void onCreate() {
    ActivateBinding viewBinding = ActivateBinding.bind(getPopupImplView());
    // A null or missing value counts as not activated, because only an exact match with true
    // passes.
    boolean activated = Intrinsics.areEqual(AppState.activated.value(), true);
    RobotoTextView tv2 = viewBinding.secondaryText;
    // The secondary text is shown only in the deactivated state.
    if (activated) {
      viewBinding.iconView.setImageResource(R.drawable.ic_feature_activated);
      viewBinding.statusText.setText(getContext() == null ? null : getContext().getString(R.string.feature_activated));
      KtxKt.gone(tv2);
    } else {
      viewBinding.iconView.setImageResource(R.drawable.ic_feature_deactivated);
      viewBinding.statusText.setText(getContext() == null ? null : getContext().getString(R.string.feature_deactivated));
      KtxKt.visible(tv2);
    }
    // The ad placement follows the same flag as the icon and status text.
    String name = activated ? "act_nat" : "dact_nat";
    viewBinding.adView.showPlacement(name);
    KtxKt.noDoubleClick(viewBinding.closeButton, new ViewActionHandler(this, 4));
  }

  protected ActivateDialog() {
    super(null);
  }
}
