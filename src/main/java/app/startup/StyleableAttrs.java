/*
 * Attribute id arrays used to read styled attributes. The position of each id in its array is the
 * index used to read that attribute's value.
 */
package app.startup;

import com.findmyphone.antitheft.R;

public abstract class StyleableAttrs {

    public static final int[] singleAttrIds = { R.attr.fontName };
    public static final int[] attrIds = { R.attr.timing_trackColor, R.attr.timing_progressColor, R.attr.timing_strokeWidth, R.attr.timing_reserved,
            R.attr.timing_baseColor, R.attr.timing_barWidth };
}
