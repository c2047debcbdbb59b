/*
 * Centered popup that checks its layout for the ad view, the title and both buttons, then logs an
 * exitDialogShow event and loads the "exit_nat" native placement. It wires back and exit to
 * ExitAppDialogListener with indexes 0 and 1, passing the dialog, which exposes submit.
 */
package com.c2f.widget;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.EventTracker;

import kotlin.jvm.functions.Function0;

import com.c2f.ad.view.ADNativeBigView;
import com.c2f.ad.view.BaseADNativeView;
import com.c2f.main.MainActivity;
import com.findmyphone.antitheft.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.click.ExitAppDialogListener;

import androidx.viewbinding.ViewBindings;


/**
 * 离开app弹窗
 */
public final class ExitAppDialog extends CenterPopupView {

  /**
   * Callback supplied by the caller; kept unchanged for the dialog's lifetime and exposed through
   * getSubmit.
   */
  public final Function0 submit;

  public ExitAppDialog(MainActivity mainActivity, Function0 listener) {
    super(mainActivity);
    this.submit = listener;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_exit_app;
  }

  public final Function0 getSubmit() {
    return this.submit;
  }

  @Override
  public final void onCreate() {
    View popupImplView = this.getPopupImplView();
    // id always holds the view currently being looked up, so if any lookup returns null the
    // exception below names that exact view; a missing tv_exit, for example, leaves id =
    // R.id.tv_exit.
    int id = R.id.nativeAdAv;
    BaseADNativeView nativeAdAv = (ADNativeBigView) ViewBindings.findChildViewById(popupImplView, R.id.nativeAdAv);
    if (nativeAdAv != null) {
      id = R.id.tv_back;
      View tvBack = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_back);
      if (tvBack != null) {
        id = R.id.tv_exit;
        View tvExit = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_exit);
        if (tvExit != null) {
          id = R.id.tv_title;
          // The title is only checked for presence and is not kept or used afterwards.
          if ((RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_title) != null) {
            ConstraintLayout root = (ConstraintLayout) popupImplView;
            Bundle bundle = new Bundle();
            EventTracker.logEvent("exitDialogShow", bundle);
            nativeAdAv.showPlacement("exit_nat");
            tvBack.setOnClickListener(new ExitAppDialogListener(this, 0));
            tvExit.setOnClickListener(new ExitAppDialogListener(this, 1));
            return;
          }
        }
      }
    }
    String resourceName = popupImplView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
