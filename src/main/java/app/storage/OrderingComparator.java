package app.storage;

import util.LifecycleOwnerKt;

import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.r;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import expression.ExpressionContext;

/**
 * Orders files by a mapped Long or orders n_2 values. The only constructor sets mode 1.
 */
public final class OrderingComparator implements Comparator {
    public final int mode;
    public final Object source;
    public final Object key;

    public OrderingComparator(h_2 compareFunction, ExpressionContext context) {
        this.mode = 1;
        this.source = compareFunction;
        this.key = context;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0 -> {
                // A file missing from the map unboxes null and throws NullPointerException. Only
                // the sign of the difference is returned.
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
                n_2 first = (n_2) o1;
                boolean firstIsR = first instanceof r;
                n_2 second = (n_2) o2;
                // Values of type r sort after all others; two of them compare equal.
                if (firstIsR) {
                    return (second instanceof r) ? 0 : 1;
                }
                if (second instanceof r) {
                    return -1;
                }
                h_2 compareFunction = (h_2) this.source;
                // With no compare function, the results of zzi() decide the order.
                if (compareFunction == null) {
                    return first.zzi().compareTo(second.zzi());
                }
                // The function gets both values as a list, first then second. Its result is cast
                // to int.
                return (int) LifecycleOwnerKt.unwrapInt(compareFunction.c((ExpressionContext) this.key,
                        Arrays.asList(new n_2[]{first, second})).zzh());
            }
        }
    }
}
