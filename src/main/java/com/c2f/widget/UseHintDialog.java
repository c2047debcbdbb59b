/*
 * A full-screen popup that shows a hint for the given ClapType and starts a countdown. onCreate
 * looks up four child views in a fixed order and builds a UseHintBinding from three of them. It
 * sets the title and description strings according to the mode, then hands the binding and the
 * dialog to UseHintCountdownTimer. The hint callback is stored in a field when the dialog is
 * constructed.
 */
package com.c2f.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.UseHintCountdownTimer;

import kotlin.jvm.functions.Function0;


import com.findmyphone.antitheft.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

import androidx.viewbinding.ViewBindings;

import config.ClapType;

import com.findmyphone.antitheft.databinding.UseHintBinding;

public final class UseHintDialog extends FullScreenPopupView {

    public final Function0 callback;
    public final ClapType mode;

    public UseHintDialog(Context context, ClapType clapType, Function0 hintCallback) {
        super(context);
        this.mode = clapType;
        this.callback = hintCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_use_hint;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.lav;
        // lav is only checked for presence; it is not passed into the binding.
        if (((ImageView) ViewBindings.findChildViewById(popupImplView, R.id.lav)) != null) {
            missingId = R.id.tv_count;
            View countTv = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_count);
            if (countTv != null) {
                missingId = R.id.tv_des;
                RobotoTextView desTv = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_des);
                if (desTv != null) {
                    missingId = R.id.tv_title;
                    RobotoTextView titleTv = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.tv_title);
                    if (titleTv != null) {
                        UseHintBinding useHintBinding = new UseHintBinding(
                                (ConstraintLayout) popupImplView, (RobotoTextView) countTv, (RobotoTextView) desTv, (RobotoTextView) titleTv);
                        // Only POCKET gets the pocket texts; any other mode, null included, gets
                        // the not-touch texts.
                        if (this.mode == ClapType.POCKET) {
                            ((RobotoTextView) titleTv).setText(R.string.use_pocket_title);
                            ((RobotoTextView) desTv).setText(R.string.use_pocket_hint);
                        } else {
                            ((RobotoTextView) titleTv).setText(R.string.use_not_touch_title);
                            ((RobotoTextView) desTv).setText(R.string.use_not_touch_hint);
                        }
                        // Started only after both texts are set, and only when all four views were
                        // found.
                        new UseHintCountdownTimer(useHintBinding, this).start();
                        // Returning here skips the throw below.
                        return;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
