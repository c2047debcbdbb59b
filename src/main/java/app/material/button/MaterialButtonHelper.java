package app.material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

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
  public MaterialShapeDrawable materialShapeDrawable;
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
  public final Shapeable getRippleLayer() {
    // Layer 0 is the inset content and the mask follows it. With three or more layers the mask is
    // taken from index 2, else from index 1. Returns null before a background is built.
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
      return rippleDrawable.getNumberOfLayers() > 2
          ? (Shapeable) rippleDrawable.getDrawable(2)
          : (Shapeable) rippleDrawable.getDrawable(1);
    }
    return null;
  }

  /**
   * Returns the ShapeDrawable of the background for the button: the primary shape, or the
   * secondary shape (transparent, drawn below the primary one) when secondary is true.
   *
   * @param secondary Boolean to determine whether to return the primary of secondary shape.
   */
  public final MaterialShapeDrawable getMaterialShape(boolean secondary) {
    // Index 0 of the inner LayerDrawable is the secondary shape and 1 is the primary, matching the
    // order in updateButtonBackground. The casts assume that structure.
    if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
      return (MaterialShapeDrawable)
          ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
              .getDrawable(secondary ? 0 : 1);
    }
    return null;
  }

  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
    this.shapeAppearance = shapeAppearance;

    // All three shapes get the new model so fill, stroke and mask keep one outline. Before a
    // background exists, only the field changes.
    MaterialShapeDrawable materialShape = getMaterialShape(false);
    if (materialShape != null) {
      materialShape.setShapeAppearanceModel(shapeAppearance);
    }
    MaterialShapeDrawable secondaryMaterialShape = getMaterialShape(true);
    if (secondaryMaterialShape != null) {
      secondaryMaterialShape.setShapeAppearanceModel(shapeAppearance);
    }
    Shapeable rippleShape = getRippleLayer();
    if (rippleShape != null) {
      rippleShape.setShapeAppearanceModel(shapeAppearance);
    }
  }
}
