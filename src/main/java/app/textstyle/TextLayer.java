/*
 * Carries the text, font, spacing, colour, shadow and offset settings of one text layer, with a
 * hash built from some of them.
 */
package app.textstyle;

import android.graphics.PointF;

import common.HashUtil;

import support.IntCodes;

public final class TextLayer {
    public String fontName;
    public String label;
    public float letterSpacing;
    public float lineSpacing;
    public boolean bold;
    public int maxLines;
    public int color;
    public int shadowColor;
    public float shadowRadius;
    public float shadowDx;
    public int shadowDy;

    public PointF offsetStart;
    public PointF offsetEnd;

    public TextLayer(String label, String fontName, float letterSpacing, int color, int shadowColor, float shadowRadius, float shadowDx, int shadowDy, int maxLines, float lineSpacing, boolean bold, PointF offsetStart, PointF offsetEnd) {
        this.label = label;
        this.fontName = fontName;
        this.letterSpacing = letterSpacing;
        this.color = color;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.bold = bold;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
    }

    // Only label, font, letter spacing, colours, shadow radius and shadow dy take part in the hash.
    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before mixing in the next field, so field
        // order changes the result.
        int result = this.label.hashCode() * 31;
        // The letter spacing is added as a float and the sum cut back to int, so a fraction is
        // dropped: a running value of 10 plus spacing 0.5 gives 10.
        int withFont = (int) (HashUtil.hash(this.fontName, result, 31) + this.letterSpacing) * 31;
        int withColors = (IntCodes.code(this.color) + withFont) * 31 + this.shadowColor;
        // The shadow radius enters through its raw float bits, folded from long to int.
        long radiusBits = Float.floatToRawIntBits(this.shadowRadius);
        return (withColors * 31 + (int) (radiusBits ^ radiusBits >>> 32)) * 31 + this.shadowDy;
    }
}
