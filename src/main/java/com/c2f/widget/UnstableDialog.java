/*
 * A centered popup that inflates dialog_unstable and, on creation, attaches a ClapClickListener
 * bound to this dialog to its nextTv text view. If the layout lacks nextTv, creation fails with a
 * NullPointerException naming that id.
 */
package com.c2f.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.findmyphone.antitheft.R;
import com.lxj.xpopup.core.CenterPopupView;

import androidx.viewbinding.ViewBindings;

import listeners.ClapClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class UnstableDialog extends CenterPopupView {

    public UnstableDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_unstable;
    }

    @Override
    public final void onCreate() {
        // The popup's inflated content, in which nextTv is looked up.
        View popupImplView = getPopupImplView();
        View iv = (RobotoTextView) ViewBindings.findChildViewById(popupImplView, R.id.nextTv);
        if (iv == null) {
            String resourceName = popupImplView.getResources().getResourceName(R.id.nextTv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        View view = (LinearLayout) popupImplView;
        ((RobotoTextView) iv).setOnClickListener(new ClapClickListener(this, 3));
    }
}
