/*
 * Frame that inflates a single-choice layout holding one icon and tracks a selected flag.
 * setSelectStatus swaps the icon between the selected and unselected drawables and updates the
 * flag, while setSelect changes only the flag. Taps on the whole frame go through a
 * no-double-click handler.
 */
package com.c2f.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import com.c2f.utils.KtxKt;
import com.findmyphone.antitheft.R;

import androidx.viewbinding.ViewBindings;

import app.nativeads.ViewActionHandler;

import com.findmyphone.antitheft.databinding.SingleChoiceBinding;

public final class SingleChoiceButton extends FrameLayout {
  public Function1 clickListener;
  public final SingleChoiceBinding viewBinding;
  public boolean selected;

  public final Function1 getClickListener()
  {
    return this.clickListener;
  }

  public final void setClickListener(Function1 listener)
  {
    this.clickListener = listener;
  }

  public final SingleChoiceBinding getViewBinding()
  {
    return this.viewBinding;
  }

  public final void setSelect(boolean select)
  {
    this.selected = select;
  }

  /**
   * @param context context
   * @param attr    attr
   */
  public SingleChoiceButton(Context context, AttributeSet attr) {
    super(context, attr);
    // Inflating with attachToRoot false returns the inflated root itself, which the binding below
    // needs; addView then puts it in as this frame's single child.
    View inflate = LayoutInflater.from(context).inflate(R.layout.layout_single_choice, this, false);
    this.addView(inflate);
    int id = R.id.singleChoiceIv;
    ImageView singleChoiceIv = (ImageView) ViewBindings.findChildViewById(inflate, R.id.singleChoiceIv);
    // A missing icon throws a NullPointerException naming singleChoiceIv, so construction fails
    // rather than leaving viewBinding half-built.
    if (singleChoiceIv == null) {
      String resourceName = inflate.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    viewBinding = new SingleChoiceBinding((ConstraintLayout) inflate, singleChoiceIv);
    KtxKt.noDoubleClick(this, new ViewActionHandler(this, 6));
    // Starts true, but the icon is not set here, so the drawable shown is whatever the layout
    // defines until setSelectStatus runs.
    selected = true;
  }

  public final void setSelectStatus(boolean select) {
    viewBinding.iconView.setImageResource(select ? R.drawable.ic_single_choice_select : R.drawable.ic_single_choice_noselect);
    selected = select;
  }
}
