package app.startup;

public abstract class StyleableAttrs {

    public static final int[] singleAttrIds = { 2130969699 };
    /**
     * Final fixes only the array references; their elements can still be reassigned.
     */
    public static final int[] attrIds = { 2130968681, 2130969019, 2130969078, 2130969469, 2130969584, 2130969799 };
}
