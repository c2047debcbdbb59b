/*
 * Full-screen popup that reads AppState.stateLiveData and shows a matching status icon and text,
 * hides or shows the tv2 hint, and loads the native ad placement for that state. The back icon is
 * wired through a no-double-click handler.
 */
package com.c2f.widget;

import app.alarm.AppState;

import com.c2f.utils.KtxKt;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import app.nativeads.ViewActionHandler;

import com.findmyphone.antitheft.databinding.ActivateBinding;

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
    // areEqual against true makes a null or unset LiveData value count as deactivated.
    boolean activated = Intrinsics.areEqual(AppState.stateLiveData.getValue(), true);
    RobotoTextView tv2 = viewBinding.tv2;
    if (activated) {
      viewBinding.statusIv.setImageResource(R.drawable.ic_feature_activated);
      viewBinding.statusTv.setText(getContext() == null ? null : getContext().getString(R.string.feature_activated));
      KtxKt.gone(tv2);
    } else {
      viewBinding.statusIv.setImageResource(R.drawable.ic_feature_deactivated);
      viewBinding.statusTv.setText(getContext() == null ? null : getContext().getString(R.string.feature_deactivated));
      KtxKt.visible(tv2);
    }
    // The placement name follows the same flag, so the ad always matches the status shown.
    String name = activated ? "act_nat" : "dact_nat";
    viewBinding.nativeAdView.showPlacement(name);
    KtxKt.noDoubleClick(viewBinding.backIv, new ViewActionHandler(this, 4));
  }

  protected ActivateDialog() {
    super(null);
  }
}
