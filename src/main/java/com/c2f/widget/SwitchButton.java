/*
 * A toggle button that inflates a layout holding one image, keeps it in a binding and shows an
 * open or closed icon. Clicks are routed through KtxKt.noDoubleClick with a ViewActionHandler, and
 * clickListener receives a Boolean. The open flag starts true. setOpenStatus updates both the icon
 * and the flag, while setOpen changes only the flag.
 */
package com.c2f.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.c2f.utils.KtxKt;
import com.findmyphone.antitheft.R;

import androidx.viewbinding.ViewBindings;

import app.nativeads.ViewActionHandler;

import com.findmyphone.antitheft.databinding.SwitchButtonBinding;

public final class SwitchButton extends FrameLayout {

    public final SwitchButtonBinding binding;
    public Function1<? super Boolean, Unit> clickListener;
    public boolean open;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this frame's single child.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_switch_button, this, false);
        addView(view);
        ImageView iconIv = (ImageView) ViewBindings.findChildViewById(view, R.id.switchIv);
        // Throws a NullPointerException naming the resource if the layout has no switchIv view.
        if (iconIv == null) {
            String resourceName = view.getResources().getResourceName(R.id.switchIv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new SwitchButtonBinding((FrameLayout) view, iconIv);
        KtxKt.noDoubleClick(this, new ViewActionHandler(this, 7));
        // Only the flag is set here; the icon keeps whatever the layout declares until
        // setOpenStatus runs.
        this.open = true;
    }

    public final Function1<? super Boolean, Unit> getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(Function1<? super Boolean, Unit> adCloseListener) {
        this.clickListener = adCloseListener;
    }

    public final boolean isOpen() {
        return this.open;
    }

    /**
     * Changes only the flag; the icon is left as it was.
     */
    public final void setOpen(boolean z) {
        this.open = z;
    }

    public final void setOpenStatus(boolean z) {
        ImageView icon = (ImageView) this.binding.icon;
        int i5 = R.drawable.ic_switch_open;
        // For example, setOpenStatus(false) swaps to ic_switch_close and then stores false.
        if (!z) {
            i5 = R.drawable.ic_switch_close;
        }
        icon.setImageResource(i5);
        this.open = z;
    }
}
