/*
 * Centered popup that checks its layout for the top image, the content text and two buttons. Once
 * all are found, it logs a networkDialogShow event and wires retry and connect-now to
 * NoNetworkDialogClickListener with indexes 0 and 1.
 */
package com.c2f.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.DeferredCall;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.EventTracker;

import kotlin.jvm.functions.Function0;

import com.findmyphone.antitheft.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.click.NoNetworkDialogClickListener;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

/**
 * 网络弹窗
 */
public final class NoNetworkDialog extends CenterPopupView {

  /**
   * Arrives as a DeferredCall in the constructor, so that type must implement Function0; it is
   * stored unchanged and exposed through getSubmit.
   */
  public final Function0 submit;

  public NoNetworkDialog(BaseActivity context, DeferredCall clickCallback) {
    super(context);
    this.submit = clickCallback;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_no_network;
  }

  public final Function0 getSubmit() {
    return this.submit;
  }

  @Override
  public final void onCreate() {
    View popupImplView = this.getPopupImplView();
    // id tracks the lookup in progress, so the final exception names the first missing view; for
    // example, it names R.id.tv_content when only that text view is absent.
    int id = R.id.iv_top;
    if ((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_top) != null) {
      id = R.id.tv_connect_now;
      View tvConnectNow = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_connect_now);
      if (tvConnectNow != null) {
        id = R.id.tv_content;
        if ((RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_content) != null) {
          id = R.id.tv_retry;
          View tvRetry = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_retry);
          if (tvRetry != null) {
            ConstraintLayout root = (ConstraintLayout) popupImplView;
            Bundle bundle = new Bundle();
            // The event is logged only after every required view is found, so a broken layout
            // throws without logging anything.
            EventTracker.logEvent("networkDialogShow", bundle);
            tvRetry.setOnClickListener(new NoNetworkDialogClickListener(this, 0));
            tvConnectNow.setOnClickListener(new NoNetworkDialogClickListener(this, 1));
            return;
          }
        }
      }
    }
    String resourceName = popupImplView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
