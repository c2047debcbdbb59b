package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.findmyphone.antitheft.R;
import com.google.android.material.button.MaterialButton;

import drawablecompat.DrawableCompat;

import java.util.WeakHashMap;

import ripple.RippleUtils;

import shape.RippleShape;
import shape.ShapeAppearanceModel;
import shape.ShapeDrawable;
import shape.ShapeState;

import support.DelayKt;

import viewcompat.ViewCompat;
import viewcompat.ViewCompatTags;

/**
 * Builds the button background and keeps it in step. The background is a RippleDrawable whose
 * content is an InsetDrawable around a LayerDrawable (secondary shape, then primary), with a white
 * shape as mask.
 */
public final class MaterialButtonHelper {
  public final MaterialButton button;
  public ShapeAppearanceModel shapeAppearance;
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  public boolean useSurfaceColor = false;
  public int cornerRadius;
  public int strokeWidth;
  public int rippleAlpha;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public ShapeDrawable materialShapeDrawable;
  public RippleDrawable rippleDrawable;
  // When set, updateInsets does not rebuild the background.
  public boolean updatingPadding = false;
  public boolean checkable = false;
  public boolean toggleCheckedStateOnClick = true;
  public boolean checked;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearance = shapeAppearanceModel;
  }

  /**
   * Returns the mask layer of the ripple background, if present.
   */
  public final RippleShape getRippleLayer() {
    // Layer 0 is the inset content and the mask follows it. With three or more layers the mask is
    // taken from index 2, else from index 1. Returns null before a background is built.
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
      return rippleDrawable.getNumberOfLayers() > 2
          ? (RippleShape) rippleDrawable.getDrawable(2)
          : (RippleShape) rippleDrawable.getDrawable(1);
    }
    return null;
  }

  /**
   * Returns the ShapeDrawable of the background for the button: the primary shape, or the
   * secondary shape (transparent, drawn below the primary one) when secondary is true.
   *
   * @param secondary Boolean to determine whether to return the primary of secondary shape.
   */
  public final ShapeDrawable getMaterialShape(boolean secondary) {
    // Index 0 of the inner LayerDrawable is the secondary shape and 1 is the primary, matching the
    // order in updateButtonBackground. The casts assume that structure.
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      return (ShapeDrawable)
          ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
              .getDrawable(secondary ? 0 : 1);
    }
    return null;
  }

  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;

    // All three shapes get the new model so fill, stroke and mask keep one outline. Before a
    // background exists, only the field changes.
    ShapeDrawable materialShape = getMaterialShape(false);
    if (materialShape != null) {
      materialShape.setShapeAppearanceModel(shapeAppearance);
    }
    ShapeDrawable secondaryMaterialShape = getMaterialShape(true);
    if (secondaryMaterialShape != null) {
      secondaryMaterialShape.setShapeAppearanceModel(shapeAppearance);
    }
    RippleShape rippleShape = getRippleLayer();
    if (rippleShape != null) {
      rippleShape.setShapeAppearanceModel(shapeAppearance);
    }
  }


  /**
   * Updates the inset values of the background's drawable. This will also reposition the padding of
   * the MaterialButton (which holds this helper) to account for its shadow inset.
   */
  public final void updateInsets(int top, int bottom) {
    WeakHashMap tagMap = ViewCompatTags.tagMap;
    int materialPaddingStart = ViewCompat.getPaddingStart(button);
    int materialPaddingTop = button.getPaddingTop();
    int materialPaddingEnd = ViewCompat.getPaddingEnd(button);
    int materialPaddingBottom = button.getPaddingBottom();
    // Old insets are kept so the padding moves by the difference only: top padding 10 with the
    // inset going from 4 to 6 becomes 12.
    int oldTopInset = insetTop;
    int oldBottomInset = insetBottom;
    insetBottom = bottom;
    insetTop = top;
    // With updatingPadding set, the new insets are stored and padding still moves. The background
    // keeps its old insets until the next rebuild.
    if (!updatingPadding) {
      updateButtonBackground();
    }
    ViewCompat.setPaddingRelative(
        button,
        materialPaddingStart,
        materialPaddingTop + top - oldTopInset,
        materialPaddingEnd,
        materialPaddingBottom + bottom - oldBottomInset);
  }

  /**
   * Updates the button's background by first updating the primary shape background (that dictates
   * the button's color), then updating the secondary shape background (that dictates the button's
   * animated visual effect when button is pressed).
   */
  public final void updateButtonBackground() {
    ShapeDrawable materialShape = new ShapeDrawable(shapeAppearance);
    materialShape.initializeElevationOverlay(button.getContext());
    DrawableCompat.setTintList(materialShape, backgroundTint);

    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(materialShape, backgroundTintMode);
    }

    // Stroke width and stroke color of the primary shape.
    materialShape.state.strokeWidth = strokeWidth;
    materialShape.invalidateSelf();
    ShapeState state = materialShape.state;
    // Compared by reference, so any new list object triggers a state refresh even if its colors
    // match.
    if (state.strokeColor != strokeColor) {
      state.strokeColor = strokeColor;
      materialShape.onStateChange(materialShape.getState());
    }

    ShapeDrawable secondaryMaterialShape = new ShapeDrawable(shapeAppearance);
    secondaryMaterialShape.setTint(Color.TRANSPARENT);

    // The secondary stroke is transparent unless useSurfaceColor is set.
    int surfaceStrokeColor =
        useSurfaceColor
            ? DelayKt.resolveColor(button, R.attr.colorSurface)
            : Color.TRANSPARENT;
    secondaryMaterialShape.state.strokeWidth = strokeWidth;
    secondaryMaterialShape.invalidateSelf();
    ColorStateList surfaceStrokeList = ColorStateList.valueOf(surfaceStrokeColor);
    ShapeState secondaryState = secondaryMaterialShape.state;
    if (secondaryState.strokeColor != surfaceStrokeList) {
      secondaryState.strokeColor = surfaceStrokeList;
      secondaryMaterialShape.onStateChange(secondaryMaterialShape.getState());
    }

    // White shape used as the mask of the RippleDrawable.
    materialShapeDrawable = new ShapeDrawable(shapeAppearance);
    DrawableCompat.setTint(materialShapeDrawable, 0xFFFFFFFF);

    ColorStateList rippleColor = RippleUtils.sanitizeRippleColor(this.rippleColor);

    // Insets apply to both shapes. The primary is drawn last, over the secondary.
    InsetDrawable insetLayerBackground =
        new InsetDrawable(
            new LayerDrawable(new Drawable[] {secondaryMaterialShape, materialShape}),
            insetLeft,
            insetTop,
            insetRight,
            insetBottom);
    rippleDrawable =
        new RippleDrawable(rippleColor, insetLayerBackground, materialShapeDrawable);

    button.setInternalBackground(rippleDrawable);

    // A new drawable does not yet carry the button's drawable state. The primary shape gets the
    // current state here, along with rippleAlpha as its fill alpha.
    ShapeDrawable rippleLayer = getMaterialShape(false);
    if (rippleLayer != null) {
      rippleLayer.setFillAlpha(rippleAlpha);
      rippleLayer.setState(button.getDrawableState());
    }
  }

  /**
   * Updates the stroke width and stroke colors of the background shapes.
   */
  public final void updateStrokeColors() {
    ShapeDrawable materialShape = getMaterialShape(false);
    ShapeDrawable secondaryMaterialShape = getMaterialShape(true);
    // Does nothing before updateButtonBackground has run. The secondary is only updated alongside
    // the primary.
    if (materialShape != null) {
      materialShape.state.strokeWidth = strokeWidth;
      materialShape.invalidateSelf();
      ShapeState state = materialShape.state;
      if (state.strokeColor != strokeColor) {
        state.strokeColor = strokeColor;
        materialShape.onStateChange(materialShape.getState());
      }
      if (secondaryMaterialShape != null) {
        int surfaceStrokeColor =
            useSurfaceColor
                ? DelayKt.resolveColor(button, R.attr.colorSurface)
                : Color.TRANSPARENT;
        secondaryMaterialShape.state.strokeWidth = strokeWidth;
        secondaryMaterialShape.invalidateSelf();
        ColorStateList surfaceStrokeList = ColorStateList.valueOf(surfaceStrokeColor);
        ShapeState secondaryState = secondaryMaterialShape.state;
        if (secondaryState.strokeColor != surfaceStrokeList) {
          secondaryState.strokeColor = surfaceStrokeList;
          secondaryMaterialShape.onStateChange(secondaryMaterialShape.getState());
        }
      }
    }
  }

}
