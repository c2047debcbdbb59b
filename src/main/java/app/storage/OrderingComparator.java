/*
 * Comparator whose behaviour is chosen by mode, with source and key holding either a file map or a
 * comparison function and its context. In mode 1, undefined expression values sort last and the
 * rest are ordered by the function when present, or by comparing their zzi() results. Mode 0
 * orders files by the Long each one maps to in a HashMap held in source.
 */
package app.storage;

import util.Unboxing;

import com.google.android.gms.internal.measurement.ExpressionFunction;
import com.google.android.gms.internal.measurement.ExpressionValue;
import com.google.android.gms.internal.measurement.UndefinedValue;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import expression.ExpressionContext;

/**
 * Orders files by a mapped Long or orders ExpressionValue values. The only constructor sets mode 1.
 */
public final class OrderingComparator implements Comparator {
    /**
     * 0 selects file ordering and any other value selects expression-value ordering. The only
     * constructor sets 1.
     */
    public final int mode;
    public final Object source;
    public final Object key;

    public OrderingComparator(ExpressionFunction compareFunction, ExpressionContext context) {
        this.mode = 1;
        this.source = compareFunction;
        this.key = context;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0 -> {
                // A file missing from the map gives a null Long, and unboxing it throws. The
                // difference is reduced to its sign, for example 5 and 3 give 2 and then 1.
                long l = ((Long) ((HashMap) this.source).get(((File) o1))) -
                        ((Long) ((HashMap) this.source).get(((File) o2)));
                if (l < 0) {
                    return -1;
                } else if (l <= 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
            default -> {
                ExpressionValue first = (ExpressionValue) o1;
                boolean firstIsUndefined = first instanceof UndefinedValue;
                ExpressionValue second = (ExpressionValue) o2;
                // Values of type UndefinedValue sort after all others; two of them compare equal.
                if (firstIsUndefined) {
                    return (second instanceof UndefinedValue) ? 0 : 1;
                }
                if (second instanceof UndefinedValue) {
                    return -1;
                }
                ExpressionFunction compareFunction = (ExpressionFunction) this.source;
                if (compareFunction == null) {
                    // Without a comparison function, the two values' zzi() results are compared
                    // with compareTo.
                    return first.zzi().compareTo(second.zzi());
                }
                // The function's result is read through zzh(), unboxed as a double and truncated
                // to int. So 0.7 becomes 0 (equal) and -1.5 becomes -1, and any result strictly
                // between -1 and 1 counts as equal.
                return (int) Unboxing.unboxDouble(compareFunction.apply((ExpressionContext) this.key,
                        Arrays.asList(new ExpressionValue[]{first, second})).zzh());
            }
        }
    }
}
