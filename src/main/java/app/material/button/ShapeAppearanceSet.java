/*
 * Immutable record of four corner sizes, with a shared zero-size corner constant.
 */
package app.material.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeAppearanceSet {
    public static final AbsoluteCornerSize NO_CORNER = new AbsoluteCornerSize(0.0f);
    public final CornerSize topLeft;
    public final CornerSize topRight;
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;

    /**
     * The parameter order is top-left, bottom-right, top-right, bottom-left, which differs from
     * the field order, so callers must pass the corners in this order.
     */
    public ShapeAppearanceSet(
            CornerSize topLeft,
            CornerSize bottomRight,
            CornerSize topRight,
            CornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
