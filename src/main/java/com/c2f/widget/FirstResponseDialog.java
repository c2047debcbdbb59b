/*
 * Centered guide popup that checks its layout for the description text, close icon, animation view
 * and next button, then attaches click listeners to the close icon and the next button.
 */
package com.c2f.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.click.FirstResponseDialogListener;

import androidx.viewbinding.ViewBindings;

/**
 * 首次引导弹窗
 */
public final class FirstResponseDialog extends CenterPopupView {

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_response_guide;
  }

  /**
   * Each nested check moves id forward before its lookup, so a failure throws a
   * NullPointerException naming the first missing view. descTv and lav are only checked, not kept.
   */
  @Override
  public final void onCreate() {
    View popupImplView = getPopupImplView();
    int id = R.id.descTv;
    if ((RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.descTv) != null) {
      id = R.id.iv_close;
      View ivClose = (ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_close);
      if (ivClose != null) {
        id = R.id.lav;
        if ((LottieAnimationView) ViewBindings.findChildViewById(popupImplView, R.id.lav) != null) {
          id = R.id.nextTv;
          View nextTv = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.nextTv);
          if (nextTv != null) {
            ConstraintLayout root = (ConstraintLayout) popupImplView;
            // Index 0 goes to the close icon and index 1 to the next button; each listener
            // receives the dialog itself.
            ivClose.setOnClickListener(new FirstResponseDialogListener(this, 0));
            nextTv.setOnClickListener(new FirstResponseDialogListener(this, 1));
            return;
          }
        }
      }
    }
    String resourceName = popupImplView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public FirstResponseDialog(Context context) {
    super(context);
  }
}
