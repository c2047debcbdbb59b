/*
 * Full-screen loading popup whose setup only confirms that the layout contains the lav_load
 * animation view, failing fast with a NullPointerException naming that view if it is absent.
 */
package com.c2f.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import androidx.viewbinding.ViewBindings;

public final class LoadingDialog extends FullScreenPopupView {

  /**
   * @param context context
   */
  public LoadingDialog(Context context) {
    super(context);
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_loading;
  }

  @Override
  public final void onCreate() {
    View popupImplView = getPopupImplView();
    if ((LottieAnimationView) ViewBindings.findChildViewById(popupImplView, R.id.lav_load) == null) {
      String resourceName = popupImplView.getResources().getResourceName(R.id.lav_load);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    LinearLayout root = (LinearLayout) popupImplView;
  }
}
