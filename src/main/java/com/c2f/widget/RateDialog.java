/*
 * Centered rating popup with five star images, a close icon and a save button. After checking
 * every required view, it gives one shared Ref.IntRef to both the star listener and the save
 * listener, so both work on the same rating value. The close icon uses ClapClickListener.
 */
package com.c2f.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import com.findmyphone.antitheft.R;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.jvm.internal.Ref;

import app.click.RateDialogClickListener;
import app.click.RatingStarsListener;

import androidx.viewbinding.ViewBindings;


import listeners.ClapClickListener;

/**
 * 评价弹窗
 */
public final class RateDialog extends CenterPopupView {

  /**
   * Callback from the caller; kept unchanged and exposed through getSubmit.
   */
  public final Function0 submit;

  public RateDialog(Context context, Function0 clickCallback) {
    super(context);
    this.submit = clickCallback;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_rate;
  }

  public final Function0 getSubmit() {
    return this.submit;
  }

  @Override
  public final void onCreate() {
    View popupImplView = this.getPopupImplView();
    int id = R.id.iv_1;
    // The five star checks differ from the other lookups: id starts as iv_1, and iv_2 to iv_5 are
    // assigned only in the else branch when that star is missing. With iv_3 absent, for example,
    // id becomes R.id.iv_3. Past the stars, id is advanced before each lookup.
    if ((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_1) != null) {
      if ((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_2) != null) {
        if ((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_3) != null) {
          if ((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_4) != null) {
            if ((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_5) != null) {
              id = R.id.iv_close;
              View ivClose = (ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_close);
              if (ivClose != null) {
                id = R.id.iv_top;
                if ((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.iv_top) != null) {
                  id = R.id.lly_rating;
                  if ((LinearLayoutCompat) ViewBindings.findChildViewById(popupImplView, R.id.lly_rating) != null) {
                    id = R.id.tv_content;
                    if ((RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_content) != null) {
                      id = R.id.tv_save;
                      View tvSave = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_save);
                      if (tvSave != null) {
                        ConstraintLayout root = (ConstraintLayout) popupImplView;
                        // A mutable int box starting at 0, letting the listeners created here read
                        // and change one shared value after onCreate returns.
                        Ref.IntRef ratingHolder = new Ref.IntRef();
                        ivClose.setOnClickListener(new ClapClickListener(this, 2));
                        tvSave.setOnClickListener(new RateDialogClickListener(ratingHolder, 0, this));
                        // Star ids in display order; the same array goes to RatingStarsListener,
                        // so index i in the loop matches the i-th star.
                        Integer[] rateStrs = new Integer[]{R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5};
                        RatingStarsListener listener = new RatingStarsListener(rateStrs, this, ratingHolder);
                        for (int i = 0; i < 5; ++i) {
                          // Looks up through the dialog's findViewById; every star gets the same
                          // listener instance.
                          ImageView imageView = (ImageView) this.findViewById(rateStrs[i]);
                          imageView.setOnClickListener((View.OnClickListener) listener);
                        }
                        return;
                      }
                    }
                  }
                }
              }
            } else {
              id = R.id.iv_5;
            }
          } else {
            id = R.id.iv_4;
          }
        } else {
          id = R.id.iv_3;
        }
      } else {
        id = R.id.iv_2;
      }
    }
    String resourceName = popupImplView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
