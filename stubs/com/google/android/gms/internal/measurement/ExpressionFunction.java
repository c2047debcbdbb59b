/* Stand-in for a Google Play services measurement internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/storage. A function of the expression engine, called with a context and its arguments. */
package com.google.android.gms.internal.measurement;

import expression.ExpressionContext;

import java.util.List;

public interface ExpressionFunction {
    ExpressionValue apply(ExpressionContext context, List arguments);
}
